/*
 * Moves and animates a guard sprite toward a target point. init loads one sheet and creates up to
 * four guard sprites, but run1 drives only the first. It picks which of four directions the target
 * lies in, then shows a standing frame when trev is 0 or a walking cycle when trev is 1. When
 * walking it calls prov, which clears the left, right, up and down flags next to obstacles.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Ohrana {
	int width,height;
	String adprith, adbond, adohrana, type;
	boolean left, right, up, down, dvig;
	Sprite ohrana1, ohrana2, ohrana3, ohrana4, ohrana5, ohrana6;
	Sprite ohrana7, ohrana8, ohrana9, ohrana10, ohrana11, ohrana12, ohrana13;
	int napr, koloh, prx, pry;
	int klj,p,k, kp, pp, pk;
	int peremfonx, peremfony;
	int fonx, fony;
	int bx,by,ogrkol,pov,pov1;
	String[] adim = new String [20];
	int bw=16;
	int bh=32;
	int[] porl;
	Image imet1;	
	int ohkol;
	int[] poroh={1,3,10,6};
    boolean dvbond,qwer;
    boolean dvleft,dvright,dvup,dvdown,dvfire;
    boolean atant,atant1;
	int[][] ogr;
	int[][]ohrasp;
	public Sprite bond;
	
	void init(int oh1,int[][] ohra,int ogrk, int[][] ogr11)
	{
		ohkol=oh1;
		ogrkol=ogrk;
		ogr=ogr11;
		pov1=5;
		ohrasp=ohra;
		atant1=true;
		Image[] im=new Image [1];
		try
		{
			im[0] = Image.createImage("/ohrana.png");
			
		}
		catch(IOException e) {}
		if (ohkol>0)
		{
			ohrana1 = new Sprite(im[0],18,33);
			ohrana1.setPosition(ohrasp[1][1],ohrasp[1][2]);
		}
		if (ohkol>1)
		{
		ohrana2 = new Sprite(im[0],18,33);
		ohrana2.setPosition(ohrasp[2][1],ohrasp[2][2]);
		}
		if (ohkol>2)
		{
		ohrana3 = new Sprite(im[0],18,33);
		ohrana3.setPosition(ohrasp[3][1],ohrasp[3][2]);
		}
		if (ohkol>3)
		{
		ohrana4 = new Sprite(im[0],18,33);   
		ohrana4.setPosition(ohrasp[4][1],ohrasp[4][2]);
		}	
	}
	
	void run1(int bx, int by,int bondx, int bondy, int trev)
	{
				
		// When atant changes, the idle sequence poroh is installed; while atant is false the frame
		// advances every sixth call, as pov runs up to pov1+1 before resetting.
		if (atant!=atant1)
		{
			ohrana1.setFrameSequence(poroh);
		}
		pov++;
		if ((atant==false)&(pov>pov1))
		{
			ohrana1.nextFrame();
			pov=0;
		}
		atant1=atant;
		int[] porj1={8,7,6};
		int[] porj3={5,4,3};
		int[] porj2={9,10,11,10};
		int[] porj4={0,1,2,1};
		// kp and p are kept away from zero so the ratio below cannot divide by zero; p is positive
		// when the target is above, since screen y grows downward.
		kp=bondx-ohrana1.getX();
		if (kp==0)
		{
			kp=kp+1;
		}
		p=-bondy+ohrana1.getY();	
		if (p==0)
		{
			p=p+1;
		}
		if 	(p<0)
			{
			pp=-1*p;
			}
		else
			{
			pp=p;
			}
		
		try
		{
			k=kp*10/pp;
		}
		catch(Exception e)
		{
			
		}
		// k is horizontal over vertical distance times ten: kp=30, p=20 gives k=15, so napr 1
		// (target right); kp=5, p=-40 gives k=1 with p negative, so napr 4 (target below).
		if (k>=10)
			{
			napr=1;
			}
		if (k<=-10)
		{
			napr=3;
		}
		if ((k>-10)&(k<10)&(p>0))
		{
			napr=2;
		}
		if ((k>-10)&(k<10)&(p<0))
		{
			napr=4;
		}
		
		dvbond=false;
		if (trev==0)
		{
			int[] poj={0,1,2,3,4,5,6,7,8,9,10,11};
			ohrana1.setFrameSequence(poj);
			if (napr==1)
			{
				ohrana1.setFrame(6);
			}
			if (napr==3)
			{
				ohrana1.setFrame(10);
			}
			if (napr==2)
			{
				ohrana1.setFrame(3);
			}
			if (napr==4)
			{
				ohrana1.setFrame(1);
			}
			// pk=10 matches no direction, so the next call with trev 1 always installs a walking
			// sequence.
			pk=10;
			
		}
	
		if (trev==1)
		{
			// A sequence is installed only when the direction changes, because setFrameSequence
			// restarts the animation at its first frame.
			if ((napr==1)&(pk!=napr))
			{
				ohrana1.setFrameSequence(porj1);
			}
			if ((napr==3)&(pk!=napr))
			{
				ohrana1.setFrameSequence(porj3);
			}
			if ((napr==2)&(pk!=napr))
			{
				ohrana1.setFrameSequence(porj2);
			}
			if ((napr==4)&(pk!=napr))
			{
				ohrana1.setFrameSequence(porj4);
			}
			pk=napr;
			ohrana1.nextFrame();
			
		
			prov(ohrana1.getX(),ohrana1.getY(),bx,by);
		}

	}

	void prov(int ohx,int ohy,int x1,int y1)
	{
		left=true;
		right=true;
		up=true;
		down=true;
		dvbond=true;
			for (int g=1;g<=ogrkol;g++)
			{
			
				// ogr columns 1 to 4 act as left, top, right and bottom of obstacle g, shifted by
				// x1,y1; each test widens it by half the sprite width plus three pixels on the
				// checked side.
				int dlpr=ohx-x1-ogr[g][3];
				int dllv=ohx-x1-ogr[g][1];
				int dlpv=ohy-y1-ogr[g][2];
				int dlsn=ohy-y1-ogr[g][4];
				if (		(( dlpr-3-ohrana1.getWidth()/2<0)&(dllv+ohrana1.getWidth()/2>0)&(dlpv>0)&(dlsn<0))
					)
					{
					left=false;
					dvbond=false;
					}

				if (		(( dlpr-ohrana1.getWidth()/2<0)&(dllv+3+ohrana1.getWidth()/2>0)&(dlpv>0)&(dlsn<0))
					)
					{
					right=false;
					dvbond=false;
					}

				if (		(( dlpr-ohrana1.getWidth()/2<0)&(dllv+ohrana1.getWidth()/2>0)&(dlpv>0)&(dlsn-3<0))
					)
					{
					up=false;
					dvbond=false;
					}

				if (		(( dlpr-ohrana1.getWidth()/2<0)&(dllv+ohrana1.getWidth()/2>0)&(dlpv+3>0)&(dlsn<0))
					)
					{
					down=false;
					dvbond=false;
					}

			}	

	
	}

}
