import javax.microedition.lcdui.Graphics;

/**
 * The game stage. bx, by is the field's offset on screen; the boxes in ogr are field coordinates.
 */
public class Etap0 {
boolean perek;
int width, height, bx, by, ogrkol, ohkol;
// Rows from 1: left, top, right, bottom of each box. Box 1 stands between the guard and the hero.
int[][] ogr={{}, {0, 44, 58, 68, 82}, {0, 130, 100, 150, 140}};
// Rows from 1: the guard's x and y.
int[][] ohrasp={{}, {0, 24, 30}};
Dvig dvig=new Dvig();
Interf interf=new Interf();
void init(){
bx=0;
by=0;
ogrkol=2;
ohkol=1;
dvig.init(bx, by, ogrkol, ogr, ohkol, ohrasp);
}
void run1(){
dvig.run1(bx, by);
// The boxes scroll with the hero and the guard.
bx=bx+dvig.peremfonx;
by=by+dvig.peremfony;
}
void paint0(Graphics g, int width, int height){
 this.width=width;
 this.height=height;
 dvig.paint0(g, width, height);
}
void paint1(Graphics g){
g.setColor(100, 100, 100);
for(int i=1;i<=ogrkol;i++){
g.fillRect(bx+ogr[i][1], by+ogr[i][2], ogr[i][3]-ogr[i][1], ogr[i][4]-ogr[i][2]);
}
dvig.hero.bond.paint(g);
dvig.ohrana.ohrana1.paint(g);
dvig.priz.paint(g);
interf.run1(g, width, height);
}

void keyPressed(int keyCode){
dvig.keyPressed(keyCode);
}
void keyReleased(int keyCode){
dvig.keyReleased(keyCode);
}
}
