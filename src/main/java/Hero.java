/*
 * Animates the hero sprite and tests it against obstacle boxes. init loads an 18x33 frame sheet
 * and centres it. run1 picks one of four facings from the vector to a target point. It shows a
 * still frame when idle or steps a walk sequence when moving, then calls prov, which clears
 * per-direction flags and dvbond for blocked moves.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hero {
int width, height;
String adprith, adbond, adohrana,  type;
boolean left, right, up, down, dvig;
int napr, koloh, prx, pry, klj, p, k, kp, pp, pk, peremfonx, peremfony, fonx, fony, bx, by, ogrkol, ohkol, pov, pov1;
String[] adim = new String[20];
int bw = 16, bh = 32;
int[] por;
int[] porl;
Image imet1; 
boolean dvbond, qwer, dvleft, dvright, dvup, dvdown, dvfire, atant, atant1;
int ogr[][]; 
int ohrasp[][]; 
public Sprite bond;
	void init(int bx, int by, int ogrkol, int ogr[][]){
		this.bx=bx;
		this.by=by;
		this.ogrkol=ogrkol;
		this.ogr=ogr;
		pov1=50;
		adbond="/frame1.png";
		
Image[] imet = new Image[1];
try{imet[0]=Image.createImage(adbond);}catch (IOException ex) {}
bond= new Sprite(imet[0], 18, 33);
		atant=false;
		atant1=true;
		bond.setPosition( width/2, height/2);
			int[] frame4 = { 
    1, 2, 3, 4
};
bond.setFrameSequence(frame4);
	}
	
	void run1(int bx, int by, int prizx, int prizy){
			int[] frame0 = { 
    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
};
					int[] frame1 = { 
    15, 14, 13
};
						int[] frame3 = { 
    11, 10, 9
};
						int[] frame2 = { 
    7, 5, 7, 6
};
						int[] frame4 = { 
    3, 1, 3, 2
};
// kp is the x offset to the target and p the upward offset; zeros become 1 so the division is
// defined. Target 30 right, 10 up: k=30*10/10=30, napr 1. Target 5 right, 20 down: k=2, p<0, napr
// 4.
kp=prizx-bond.getX();
if(kp==0)kp++;
p=-prizy+bond.getY();
if(p==0)p++;
if(p<0)pp=-1*p;
else pp=p;
try{
k=kp*10/pp;
}catch(Exception ex){}
			if(k>=10)
			napr=1;
			if(k<=-10)
			napr=3;
			if(k>-10&k<10&p>0)
			napr=2;
			if(k>-10&k<10&p<0)
			napr=4;
			if(dvbond==false){
			bond.setFrameSequence(frame0);
			if(napr==1){
			bond.setFrame(12);
			}
			if(napr==3){
			bond.setFrame(8);
			}
			if(napr==2){
			bond.setFrame(4);
			}
			if(napr==4){
			bond.setFrame(0);
			}
				// 10 matches no facing, so the first walking tick always loads a sequence.
				pk=10;
			}
		if(dvbond){
		if(napr==1&pk!=napr)
		bond.setFrameSequence(frame1);
		if(napr==3&pk!=napr)
		bond.setFrameSequence(frame3);
		if(napr==2&pk!=napr)
		bond.setFrameSequence(frame2);
		if(napr==4&pk!=napr)
		bond.setFrameSequence(frame4);
		// Sequences change only when the facing changes, so nextFrame keeps advancing within one
		// walk.
		pk=napr;
		bond.nextFrame();
	prov(bond.getX(), bond.getY(), bx, by);
		}
	}
	
	void prov(int bx, int by, int dx, int dy){
	left=true;
	right=true;
	up=true;
	down=true;
	dvbond=true;
	int i=1;
	// Boxes are read from index 1 to ogrkol. Columns 1 and 3 bound x and columns 2 and 4 bound y,
	// in coordinates offset by dx, dy. Each test widens the box by 3 px on one side, so a
	// direction is blocked just before contact.
	while(i<=ogrkol){
	int x1=bx-dx-ogr[i][3];
	int x2=bx-dx-ogr[i][1];
	int y1=by-dy-ogr[i][2];
	int y2=by-dy-ogr[i][4];
		if(x1-3-bond.getWidth()/2<0&x2+bond.getWidth()/2>0&y1>0&y2<0){
			left=false;
			dvbond=false;
			}
			if(x1-bond.getWidth()/2<0&x2+3+bond.getWidth()/2>0&y1>0&y2<0){
			right=false;
			dvbond=false;
			}
			if(x1-bond.getWidth()/2<0&x2+bond.getWidth()/2>0&y1>0&y2-3<0){
			up=false;
			dvbond=false;
			}
			if(x1-bond.getWidth()/2<0&x2+bond.getWidth()/2>0&y1+3>0&y2<0){
			down=false;
			dvbond=false;
			}
		i++;
		}
				}
}
