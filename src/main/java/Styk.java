/*
 * Decides whether a guard raises the alarm on seeing a target. trevoga handles only guard 1:
 * within a 120-pixel box it samples points on the line of sight and sets trev[1] to 1 if no
 * obstacle covers any of them. init resets that flag; once set, nothing here clears it.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Styk {
	int width,height;
	String adprith, adbond, adohrana, type;
	boolean left, right, up, down, dvig;
	Sprite ohrana1, ohrana2, ohrana3, ohrana4, ohrana5, ohrana6;
	Sprite ohrana7, ohrana8, ohrana9, ohrana10, ohrana11, ohrana12, ohrana13;
	int napr, koloh, prx, pry;
	int klj,p,k, kp, pp, pk;
	int peremfonx, peremfony;
	int fonx, fony;
	int ogrkol,pov,pov1;
	String[] adim = new String [20];
	int bw=16;
	int bh=32;
	int[] por;
	int[] porl;
	Image imet1;	
	int bx,by,ohx,ohy,kx,ky,tx,ty,px,py;
	int ohkol;
    boolean dvbond,qwer;
    boolean dvleft,dvright,dvup,dvdown,dvfire;
    boolean atant,atant1;
    int[] trev=new int [20];
    int[][]ohprovx=new int[20][20];
    int[][]ohprovy=new int[20][20];
    int[][]ogr=new int[20][20];
	public Sprite bond;

	void init(int ogrk,int[][] ogr11)
	{
	
		ogrkol=ogrk;
		ogr=ogr11;
		
		for (int h=1;h<2;h++)
		{
			trev[h]=0;
		}
	
	}
	
	void trevoga(int bx,int by,int ohx,int ohy,int kx,int ky)
	{
		this.bx=bx;
		this.by=by;
		this.ohx=ohx;
		this.ohy=ohy;
		this.kx=kx;
		this.ky=ky;
	
		for (int h=1;h<2;h++)
		{
			tx=this.bx-this.ohx;
			ty=this.by-this.ohy;
			// Distances are checked on each axis separately, so this is a square range rather than
			// a circle.
			if (		(tx<120)&(ty<120)&(tx>-120)&(ty>-120)&(trev[h]==0)
				)
			{
				// the alarm is raised only if no obstacle lies on the line of sight
				boolean visible=true;
				for (int u=1;u<10;u++)
				{
					// Nine points at tenths of the way: tx=100, ty=-50 gives (ohx+10, ohy-5) up to
					// (ohx+90, ohy-45); the endpoints themselves are not tested.
					ohprovx[h][u]=this.ohx+(tx*u)/10;
					ohprovy[h][u]=this.ohy+(ty*u)/10;
					for (int j=1;j<=ogrkol;j++)
					{
						if (		(ohprovx[h][u]-this.kx-ogr[j][3]<0) & (ohprovx[h][u]-this.kx-ogr[j][1]>0) & (ohprovy[h][u]-this.ky-ogr[j][2]>0)& (ohprovy[h][u]-this.ky-ogr[j][4]<0)
							)
						{
							visible=false;
						}
					}
				}
				if (visible==true)
				{
					trev[h]=1;
				}
			}
				
			
		}
	}

	
	void run1(int x, int y,int bx, int by)
	{
	}

	void prov(int ohx,int ohy,int x1,int y1)
	{
		
	}

}
