package solnetor.subway;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas { //use canvas to get key events

    Image image = null;

    public SplashCanvas() { //constructor that loads the image
    	
        // When loading fails the image stays null, and paint shows the text fallback instead.
        image = MIDlet1.loadImage("/Advert.png");
    }

    protected void paint(Graphics g) { //paint image
        g.setColor(0, 128, 192); //use blue background
        g.fillRect(0, 0, this.getWidth(), this.getHeight()); //fill whole screen
        g.setColor(255, 255, 255); //use white text
        if(image == null)
        {
        	g.drawString("Subway", 0, 0, Graphics.TOP | Graphics.LEFT ); //draw some message
        	g.drawString("Нажмите любую", 0, 20, Graphics.TOP | Graphics.LEFT ); //draw some message
        	g.drawString("кнопку...", 0, 35, Graphics.TOP | Graphics.LEFT ); //draw some message
        }
        else
        {
        // The image is centred horizontally and aligned to the top edge.
        g.drawImage(image, (this.getWidth() - image.getWidth()) / 2,
            0, Graphics.TOP | Graphics.LEFT ); //draw image
        }
    }
    
    protected void keyPressed(int keyCode)
    {
    	// Any key leaves the splash and drops the image reference before the route map is built.
    	image = null;
    	MIDlet1.instance.buildRouteMap();
    }
}
