/*
 * Runs the title menu stage. init loads a centred background into a LayerManager and fills four
 * menu labels. paint1 draws the selected label under the background, and keys 4 and 6 cycle the
 * selection. Key 5 on the first item sets etap to 0 and sets perek, so the canvas switches stages.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class Etap1 {
int tekkol=0, kol=3, koloh;
boolean perek;
int etap=1;
int width, height, width1, height1, pov;
Sprite fon;
String[] adim = new String[20];
int prx, pry, fonx, fony;
Dvig dvig;
boolean dvbond, dvleft, dvright, dvup, dvdown, dvfire;
Sprite priz, bond;
TiledLayer fonPole;
LayerManager lm;
String[] punkt=new String[20];
void init(){
adim[0] = "/zagr.png";
Image[] imet = new Image[1];
// tekkol is still 0 here, so adim[0] is loaded; paint0 must have set width and height first for
// centring.
try {imet[0]=Image.createImage(adim[tekkol]);} catch (IOException ex) {}
fon = new Sprite( imet[0]);
fon.setPosition(width/2-fon.getWidth()/2, height/2-fon.getHeight()/2);
lm = new LayerManager();
lm.append(fon);
punkt[0]="новая игра";
punkt[1]="продолжить";
punkt[2]="рекорды";
punkt[3]="выход";
}
void run1(){
}
void paint0(Graphics g, int width, int height){
 this.width=width;
 this.height=height;
 
}
void paint1(Graphics g){
 g.setColor(0, 0, 0);
 g.fillRect(0, 0, 250, 250);
lm.paint(g, 0, 0);
g.setColor(255, 255, 255);
g.drawString(punkt[tekkol], width/2, height/3*2, Graphics.HCENTER|Graphics.TOP);
}

void keyPressed(int keyCode){
System.out.println(keyCode);
  switch (keyCode) {
   // The selection wraps over 0..kol: with kol 3, pressing 6 on item 3 returns to 0, and pressing
   // 4 on item 0 goes to 3.
   case Canvas.KEY_NUM4: if(tekkol==0)tekkol=kol;else tekkol--;break;
   case Canvas.KEY_NUM6: if(tekkol==kol)tekkol=0;else tekkol++;break;
  case Canvas.KEY_NUM5: if(tekkol==0){etap=0;perek=true;}break;
  }
}
void keyReleased(int keyCode){
}
}
