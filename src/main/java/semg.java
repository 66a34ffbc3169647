/*
 * Application entry point that builds the game canvas, shows it full screen with an Exit command,
 * and stops it when the application is destroyed.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class semg extends MIDlet implements CommandListener

      {

  private Command exitMidlet = new Command("Выход", Command.EXIT, 0);
  
  private MyGameCanvas mr;

    public semg () {
    }
    
        public void startApp() 
        {
            // Some call in this block declares IOException; if it is thrown, nothing is shown and
            // mr may stay null.
            try
            {
		    mr= new MyGameCanvas();
		    mr.setFullScreenMode(true);
		    mr.start();
		    mr.addCommand(exitMidlet);
		    mr.setCommandListener(this);
		    Display.getDisplay(this).setCurrent(mr);
            }
            catch(IOException e){}
        }


        
            public void pauseApp() {
        }
            public void destroyApp(boolean unconditional) {
            	mr.stop();

            }

          public void commandAction(Command c, Displayable s) {
              if(c == exitMidlet){
              // The canvas is stopped before the platform is told the application has ended.
              destroyApp(false);
              notifyDestroyed();
              }
          }

          
          }
