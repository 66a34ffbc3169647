/*
 * Runs one playfield tick. It owns the hero (Hero), the guard (Ohrana), the alarm check (Styk) and
 * a 14x14 target marker, priz. width and height must be set before init, which builds these
 * objects. run1 lets Hero pick its facing, moves the marker, hero and guard by the held keys,
 * walks the hero to the stored target and updates the guard's alarm state. The key handlers only
 * set flags that run1 reads.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class Dvig {
int width, height;
String adprith, adbond, adohrana,  type;
boolean left, right, up, down, dvig;
int napr, koloh, prx, pry, klj, p, k, kp, pp, pk, peremfonx,
peremfony, fonx, fony, bx, by, ogrkol, ohkol, pov, pov1;
String[] adim = new String[20];
int bw = 16, bh = 32;
int[] por;
int[] porl;
boolean dvbond, qwer, dvleft, dvright, dvup, dvdown, dvfire, atant, atant1;
int ogr[][]; 
int ohrasp[][]; 
Image imet; 
Hero hero;
Ohrana ohrana;
Styk styk;
public Sprite priz, priz1, bond;
int peremohx, peremohy;
TiledLayer fonPole;
LayerManager lm;
	void init(int bx, int by, int ogrkol, int ogr[][],int ohkol, int ohrasp[][]){
		hero=new Hero();
		ohrana=new Ohrana();
		styk=new Styk();
		// Copied before hero.init, which centres the hero on these values; if they are still zero,
		// the hero lands at the top-left.
		hero.width=width;
		hero.height=height;
		hero.init(bx, by, ogrkol, ogr);
		ohrana.init( ohkol, ohrasp, ogrkol, ogr);
		styk.init(ogrkol, ogr);
		this.bx=bx;
		this.by=by;
		this.ogrkol=ogrkol;
		this.ogr=ogr;
		pov1=50;
		this.ohkol=ohkol;
		this.ohrasp=ohrasp;
		adprith="/prith.png";
		Image[] imet = new Image[5];
		try {
            imet[1] = Image.createImage(adprith);
        } catch (IOException ex) {}
        priz= new Sprite(imet[1], 14, 14);
		priz1= new Sprite(imet[1], 14, 14);
		atant=false;
		atant1=true;
		priz.setPosition( width/2, height/2);
			int[] frame4 = { 
    1, 2, 3, 4
};
hero.bond.setFrameSequence(frame4);
	}
	void run1(int bx, int by){
		// Hero and guard update first, so the facing uses the marker position from before this
		// tick's moves.
		hero.run1(bx, by, priz.getX(), priz.getY());
		ohrana.run1(bx, by, hero.bond.getX(), hero.bond.getY(), styk.trev[1]);
	// The tick's shift is also applied to the guard after the key moves, which keeps it in step
	// with the hero.
	peremfonx=0;
	peremfony=0;
	// Key 4 moves the marker 2 px left and the hero 2 px right; opposite keys held together cancel
	// out.
	if(dvleft){
	priz.move(-2, 0);
	peremfonx=peremfonx+2;
	prx=prx+2;
	hero.bond.move(2, 0);
	}
	if(dvright){
	priz.move(2, 0);
	peremfonx=peremfonx-2;
	prx=prx-2;
	hero.bond.move(-2, 0);
	}
	if(dvup){
	priz.move(0, -2);
	peremfony=peremfony+2;
	pry=pry+2;
	hero.bond.move(0, 2);
	}
	if(dvdown){
	priz.move(0, 2);
	peremfony=peremfony-2;
	pry=pry-2;
	hero.bond.move(0, -2);
	}
	// The marker position becomes the walk target, and it is stored again on each tick the key
	// stays held.
	if(dvfire){
	hero.dvbond=true;
	prx=priz.getX();
	pry=priz.getY();
	}
	ohrana.ohrana1.move(peremfonx, peremfony);
	// Each step moves the hero 1 px toward prx/pry and moves the marker and target 1 px back,
	// closing the gap by 2 px per axis. The hero's direction flags come from Hero.prov.
	if(hero.dvbond){
	peremohx=0;
	peremohy=0;
	if(hero.bond.getX()>prx&hero.left){
	priz.move(1, 0);
	prx++;
	peremfonx+=1;
	peremohx++;
	hero.bond.move(-1, 0);
	}
	if(hero.bond.getX()<prx&hero.right){
	priz.move(-1, 0);
	prx--;
	peremfonx-=1;
	peremohx--;
	hero.bond.move(1, 0);
	}
	if(hero.bond.getY()>pry&hero.up){
	priz.move(0, 1);
	pry++;
	peremfony+=1;
	peremohy++;
	hero.bond.move(0, -1);
	}
	if(hero.bond.getY()<pry&hero.down){
	priz.move(0, -1);
	pry--;
	peremfony-=1;
	peremohy--;
	hero.bond.move(0, 1);
	}
	// The walk stops when both axes are within 1 px: hero x 100 and prx 97 become 99 and 98 after
	// one step.
	if(hero.bond.getY()>=pry-1&hero.bond.getY()<=pry+1&hero.bond.getX()<=prx+1&hero.bond.getX()>=prx-1){
	hero.dvbond=false;
	}
	ohrana.ohrana1.move(peremohx, peremohy);
	}
	styk.trevoga(hero.bond.getX(), hero.bond.getY(), ohrana.ohrana1.getX(), ohrana.ohrana1.getY(), bx, by);
	if(styk.trev[1]==1){
	if(ohrana.ohrana1.getX()>prx&ohrana.left){
	ohrana.ohrana1.move(-1, 0);
	}
	if(ohrana.ohrana1.getX()<prx&ohrana.right){
	ohrana.ohrana1.move(1, 0);
	}
	if(ohrana.ohrana1.getY()>pry&ohrana.up){
	ohrana.ohrana1.move(0, -1);
	}
	if(ohrana.ohrana1.getY()<pry&ohrana.down){
	ohrana.ohrana1.move(0, 1);
	}
	}
	// Within 20 px of the hero while chasing, trev[1] becomes 2 and the chase block is skipped
	// while it stays 2; leaving that square drops it back to 1.
	if(ohrana.ohrana1.getY()>=hero.bond.getY()-20&ohrana.ohrana1.getY()<=hero.bond.getY()+20&ohrana.ohrana1.getX()<=hero.bond.getX()+20&ohrana.ohrana1.getX()>=hero.bond.getX()-20&styk.trev[1]==1){
	styk.trev[1]=2;
	}
	
	if(ohrana.ohrana1.getY()<hero.bond.getY()-20|ohrana.ohrana1.getY()>hero.bond.getY()+20|ohrana.ohrana1.getX()>hero.bond.getX()+20|ohrana.ohrana1.getX()<hero.bond.getX()-20){
	if(styk.trev[1]==2){
	styk.trev[1]=1;
	}
	}
	}
	
	void paint0(Graphics g, int width, int height) {
        this.width = width;
        this.height = height;

    }
	
	void prov(int bx, int by, int dx, int dy){
	hero.prov(bx, by, dx, dy);
	}
	
	protected void keyPressed(int keyCode) {
  switch (keyCode) {
   case Canvas.KEY_NUM4: dvleft=true; break;
   case Canvas.KEY_NUM6: dvright=true; break;
   case Canvas.KEY_NUM2: dvup=true; break;
   case Canvas.KEY_NUM8: dvdown=true; break; 
   case Canvas.KEY_NUM5: dvfire=true; break; 
  }
 }

protected void keyReleased(int keyCode) {
  switch (keyCode) {
   case Canvas.KEY_NUM4: dvleft=false; break;
   case Canvas.KEY_NUM6: dvright=false; break;
   case Canvas.KEY_NUM2: dvup=false; break;
   case Canvas.KEY_NUM8: dvdown=false; break; 
   case Canvas.KEY_NUM5: dvfire=false; break; 
  }
 }
}
