/*
 * Draws one subway line and holds its stations in list order. drawRoute strokes the line's
 * polyline, or for a ring an ellipse, on the map around the centre point cx,cy, scaled by zoom as
 * a percentage about the canvas middle. drawStations and drawLabels pass the same view to every
 * Station in turn. drawTrack lays the stations out as a vertical strip 14 px apart. stopsBetween
 * turns two list positions into a stop count.
 */
package solnetor.subway;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every draw loop casts the elements to Station, so only Station objects may be added to this
 * Vector.
 */
public class Line extends Vector
{
	int color, width;
	String name, description, resourceName;

	boolean ring;
	/**
	 * Each point is one index taken from both xs and ys, as Integer map coordinates, so ys needs
	 * at least as many entries as xs. For a ring, entries 0 and 1 are the opposite corners of the
	 * bounding box.
	 */
	Vector xs, ys;
	
	public Image icon = null;
	public Image iconBuffer = null;
	
	public Vector connections = new Vector();

	public Line(String name, String resourceName, String description, boolean ring, int color, int width, Vector xs, Vector ys)
	{
		this.name = name;
		this.resourceName = resourceName;
		this.description = description;
		this.ring = ring;
		this.color = color;
		this.width = width;
		this.xs = xs;
		this.ys = ys;

		this.icon = Image.createImage(16, 10);
		Graphics g = this.icon.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 16, 10);
		
		// MIDP's createImage(Image) gives an immutable image, so iconBuffer is a fixed copy of the
		// coloured 16x10 swatch.
		this.iconBuffer = Image.createImage(this.icon);
	}

	public void drawRoute(Graphics g, int cx, int cy, int zoom)
	{
		// A map value v lands at org + (v - c) * zoom / 100. With zoom 200, a point 10 units right
		// of cx is drawn 20 px right of the canvas middle.
		int orgX = MIDlet1.instance.getCanvasWidth() / 2;
		int orgY = MIDlet1.instance.getCanvasHeight() / 2;
		
		if(ring)
		{
			Integer x0 = (Integer)xs.elementAt(0);
			Integer y0 = (Integer)ys.elementAt(0);

			Integer x1 = (Integer)xs.elementAt(1);
			Integer y1 = (Integer)ys.elementAt(1);

			g.setColor(color);

			// A ring is drawn from its first two points: they bound an ellipse drawn in the line
			// colour, then a white ellipse inset by width is drawn over it, e.g. a box 100 wide
			// with width 4 leaves a 92-wide hole.
			g.fillArc(orgX + ((x0.intValue() - cx) * zoom / 100), orgY + ((y0.intValue() - cy) * zoom / 100), 
				(x1.intValue() - x0.intValue()) * zoom / 100, 
				(y1.intValue() - y0.intValue()) * zoom / 100, 0, 360);

			g.setColor(0xFFFFFF);

			g.fillArc(orgX + ((x0.intValue() + width - cx) * zoom / 100), orgY + ((y0.intValue() + width - cy) * zoom / 100), 
				(x1.intValue() - x0.intValue() - width * 2) * zoom / 100, 
				(y1.intValue() - y0.intValue() - width * 2) * zoom / 100, 0, 360);
		}
		else
		{
			g.setColor(color);

			for(int i = 1; i < xs.size(); i++)
			{
				Integer x0 = (Integer)xs.elementAt(i - 1);
				Integer y0 = (Integer)ys.elementAt(i - 1);

				Integer x1 = (Integer)xs.elementAt(i);
				Integer y1 = (Integer)ys.elementAt(i);

				// A horizontal segment is thickened by drawing one line per pixel row from y0 -
				// width/2 to y0 + width/2. lineShift works out to 0 here because y0 equals y1.
				if(y0.intValue() == y1.intValue())
				{
					int lineStart = (y0.intValue() - width / 2 - cy) * zoom / 100 + orgY;
					int lineEnd =  (y0.intValue() + width / 2 - cy) * zoom / 100 + orgY;
					int lineShift = (y1.intValue() - width / 2 - cy) * zoom / 100 + orgY - lineStart;

					int x0z = (x0.intValue() - cx) * zoom / 100 + orgX;
					int x1z = (x1.intValue() - cx) * zoom / 100 + orgX;
	
					for(int p = lineStart; p <= lineEnd; p++)
						g.drawLine(x0z, p, x1z, p + lineShift);
				}
				else
				{
					// Any other segment, vertical or slanted, is thickened by drawing one line per
					// pixel column around x0. Each line's end is shifted by the scaled x1 - x0.
					// With width 4 and zoom 100 the columns run x0-2 to x0+2, which is 5 lines.
					int lineStart = (x0.intValue() - width / 2 - cx) * zoom / 100 + orgX;
					int lineEnd =  (x0.intValue() + width / 2 - cx) * zoom / 100 + orgX;
					int lineShift = (x1.intValue() - width / 2 - cx) * zoom / 100 + orgX - lineStart;

					int y0z = (y0.intValue() - cy) * zoom / 100 + orgY;
					int y1z = (y1.intValue() - cy) * zoom / 100 + orgY;
	
					for(int p = lineStart; p <= lineEnd; p++)
						g.drawLine(p, y0z, p + lineShift, y1z);
				}
			}
		}
	}
	
	public void drawStations(Graphics g, int cx, int cy, int zoom)
	{
		for(int i = 0; i < size(); i++)
		{
			Station station = (Station)this.elementAt(i);

			station.drawHitTest(g, cx, cy, zoom);
		}
	}
	
	public void drawLabels(Graphics g, int cx, int cy, int zoom)
	{
		for(int i = 0; i < size(); i++)
		{
			Station station = (Station)this.elementAt(i);

			station.drawLabel(g, cx, cy, zoom);
		}
	}
	
	public void drawTrack(Graphics g, int cx, int cy, int zoom)
	{
		g.setColor(color);

		// The bar is width lines wide and runs from (10 - cy) down through (size() - 1) steps of
		// 14, all scaled by zoom. This matches the station spacing in the loop below.
		for(int i = 0; i < width; i++)
			g.drawLine((cx - width / 2 + i) * zoom / 100, (10 - cy) * zoom / 100, (cx - width / 2 + i) * zoom / 100, (10 - cy + (size() - 1) * 14) * zoom / 100);

		for(int i = 0; i < size(); i++)
		{
			Station station = (Station)this.elementAt(i);

			// Index 0 is placed lowest and the last station at the top. The stations get no zoom,
			// unlike the bar.
			station.drawNamedStation(g, cx, 10 - cy + 14 * (size() - i - 1));
		}
	}
	
	public int getHeight()
	{
		// This is a 10 px margin plus 14 px per station, the same spacing drawTrack uses. For
		// example, 12 stations give 178.
		return 10 + 14 * size();
	}

	/**
	 * Stops between two list positions; on the ring the way on past the end of the list is taken
	 * when it has fewer, e.g. 1 stop between the first and the last of 12 stations.
	 */
	public int stopsBetween(int first, int last)
	{
		// The order of first and last does not matter. Off the ring, positions 3 and 7 give 4.
		int stops = Math.abs(last - first);
		return (ring) ? Math.min(stops, size() - stops) : stops;
	}
}
