/*
 * Draws the HUD on each call: a life bar and an ammo bar, each 70 by 5 px at the top, and a pistol
 * icon in the bottom-right corner.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Interf {

int height, width, life, lifeob=10, patron;
Image[] imet1 = new Image[2];
int patronob=10;
boolean nachalo;
	void run1(Graphics g, int width, int height){
	this.width=width;
	this.height=height;
	life=4;
	patron=18;
			g.setColor(255, 0, 0);
			g.fillRect(10, 10, 70, 5);
			g.setColor(0, 250, 0);
			// The green fill is 70*(lifeob-life)/lifeob, so life 4 gives 42 px; the ammo bar gives
			// 70*12/30 = 28 px.
			g.fillRect(10, 10, 70*(lifeob-life)/lifeob, 5);
			g.setColor(0, 0, 0);
			g.drawRect(10, 10, 70, 5);
			g.setColor(255, 100, 0);
			g.fillRect(100, 10, 70, 5);
			g.setColor(100, 250, 100);
			g.fillRect(100, 10, 70*(30-patron)/30, 5);
			g.setColor(0, 0, 50);
			g.drawRect(100, 10, 70, 5);
		nachalo=false;
			if(nachalo==false){
            try {
                imet1[1] = Image.createImage("/pistolet.png");
            } catch (IOException ex) {
            } 
        nachalo=true;
            }
            g.drawImage(imet1[1], this.width-15, this.height-15, Graphics.BOTTOM|Graphics.RIGHT);
	}
}
