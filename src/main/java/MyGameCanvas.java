import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MyGameCanvas extends GameCanvas
    implements Runnable {
boolean running, dvbond;
Image im, im1, im2;
int etap=10;
boolean dostup=false;
Etap0 etap0;
Etap1 etap1;
boolean perek=true;
int prx, pry;
    public MyGameCanvas() throws IOException {
        // false keeps key events reaching keyPressed and keyReleased, which is how stages get
        // input.
        super(false); 
    }
 
    public void start() {
        running = true;
        new Thread(this).start();
    }
 
    /**
     * The loop checks running only between ticks, so the current tick finishes.
     */
    public void stop() {
        running = false;
    }
    
    /**
     * When perek is raised, the first switch picks the next stage: 10 goes to 1 at start, and 1
     * goes to 0 once the menu's first entry is chosen.
     */
    public void run() {
        Graphics g = getGraphics();
        while (running) {
            // переход между этапами
            switch(etap){
           case 1:
           if(perek){
           etap=0;
           }
           break;
           case 10:
           if(perek){
           etap=1;
           }
           break;
          }
            switch(etap){
            case 0:
            // dostup must be true before paint0, which only then forwards the screen size. init
            // follows so the stage can centre its sprites.
            if(perek){
            etap0=new Etap0();
            dostup=true;
            paint0(g);
            etap0.init();
            perek=false;
            }
            etap0.run1();
            // The stage's perek decides whether the next tick changes stage.
            perek=etap0.perek;
            break;
            case 1:
            if(perek){
            etap1=new Etap1();
            dostup=true;
            paint0(g);
            etap1.init();
            perek=false;
            }
            etap1.run1();
            perek=etap1.perek;
            break;
                  }
                  paint1(g);
            // задержка (регулирует скорость анимации)
            try {
                // 50 ms between ticks caps the loop near 20 ticks per second.
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }
    
        public void paint1(Graphics g) {

        g.setColor( 0xFFFFFF );
        g.fillRect(0, 0, getWidth(), getHeight());

        if(dostup){
        switch(etap){
        case 0:
            etap0.paint1(g);
            break;
            case 1:
            etap1.paint1(g);
            break;
        }
}
        // Отобразить данные на экране
        flushGraphics(); 
    }
        
        public void paint0(Graphics g) {
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        if(dostup){
        switch(etap){
        case 0:
        etap0.paint0(g, cw, ch);
        break;
        case 1:
        etap1.paint0(g, cw, ch);
        break;
        }
        }
        flushGraphics();
    }
   
/**
 * While etap is 10, no stage exists and keys are ignored; so are keys after etap changes and
 * before the loop creates that stage.
 */
protected void keyPressed(int keyCode) {
switch(etap){
        case 0:
            if(etap0!=null) etap0.keyPressed(keyCode);
            break;
            case 1:
            if(etap1!=null) etap1.keyPressed(keyCode);
            break;
}
}

protected void keyReleased(int keyCode) {
switch(etap){
        case 0:
            if(etap0!=null) etap0.keyReleased(keyCode);
            break;
            case 1:
            if(etap1!=null) etap1.keyReleased(keyCode);
            break;
}
}
}
