/*
 * Holds a station's map position, drawing style, label placement and user notes, and draws it in
 * several views. On the map, drawHitTest culls, draws and sets visible. In the same pass it
 * records the station nearest the canvas centre in MIDlet1.bestDistance and selectedStation.
 * drawLabel and drawHighlight read visible, so in each frame they must run after drawHitTest.
 * drawNamedStation makes the same nearest-station choice for the vertical strip, by vertical
 * distance only. Notes are written and read by save and load, and loadDescription pulls one text
 * line from the line's resource.
 */
package solnetor.subway;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Station
{
	String name, marker;
	/**
	 * x and y are map coordinates. diameter is the full disc size and ringWidth the white border
	 * inside it. labelAnchor is passed to drawString as Graphics anchor flags.
	 */
	int x, y, labelOffsetX, labelOffsetY, labelAnchor, timeToNext, color, diameter, ringWidth;
	boolean visible;
	public Line line;
	/**
	 * The flag is shared by all stations. While it is set, the selected station is drawn yellow,
	 * so toggling it makes the selection blink.
	 */
	public static boolean blinkPhase = false;

	/**
	 * Stays null until the first note is added, and removeNote sets it back to null after the last
	 * one goes. Readers must check for null.
	 */
	public Vector notes = null;
	public boolean selected = false;

	public Station(Line line, String name, int timeToNext, int x, int y, 
		int labelOffsetX, int labelOffsetY, int labelAnchor, 
		int color, int diameter, int ringWidth, String marker)
	{
		this.line = line;
		this.name = name;
		this.timeToNext = timeToNext;
		this.x = x;
		this.y = y;
		this.labelOffsetX = labelOffsetX;
		this.labelOffsetY = labelOffsetY;
		this.labelAnchor = labelAnchor;
		this.color = color;
		this.diameter = diameter;
		this.ringWidth = ringWidth;
		this.marker = marker;
	}
	
	public void drawHighlight(Graphics g, int cx, int cy, int zoom)
	{
		// The highlight needs visible from this frame's drawHitTest, so it must be drawn after the
		// hit-test pass.
		if(!visible || !selected || !blinkPhase)
			return;

		int orgX = MIDlet1.instance.getCanvasWidth() / 2;
		int orgY = MIDlet1.instance.getCanvasHeight() / 2;

		g.setColor(0xFFFF00);

		g.fillArc(orgX + ((x - diameter / 2 + ringWidth - cx) * zoom / 100), 
			orgY + ((y - diameter / 2 + ringWidth - cy) * zoom / 100), 
			(diameter - ringWidth * 2) * zoom / 100, (diameter - ringWidth * 2) * zoom / 100, 0, 360);
	}
	
	public void drawHitTest(Graphics g, int cx, int cy, int zoom)
	{
		int orgX = MIDlet1.instance.getCanvasWidth() / 2;
		int orgY = MIDlet1.instance.getCanvasHeight() / 2;

		// Stations outside the screen's half-extent are culled and not visible, so they get no
		// label and cannot become the selection.
		if((x - cx) * zoom / 100 < -orgX || (x - cx) * zoom / 100 > orgX || 
			(y - cy) * zoom / 100 < -orgY || (y - cy) * zoom / 100 > orgY)
		{
			visible = false;
			return;
		}

		int dx = (x - cx) * zoom / 100;
		int dy = (y - cy) * zoom / 100;
		
		// This is the squared screen distance from the canvas middle; dx 3 and dy 4 give 25. Only
		// a strictly smaller value replaces the selection, so on a tie the station drawn first
		// keeps it.
		int dist2 = dx * dx + dy * dy;

		if(dist2 < MIDlet1.instance.bestDistance)
		{
			MIDlet1.instance.bestDistance = dist2;
			MIDlet1.instance.selectedStation = this;
		}
		
		// A white disc of full diameter goes down first, then the colour disc inset by ringWidth
		// on each side. With diameter 10 and ringWidth 2 the colour disc is 6 wide inside a 2 px
		// white ring.
		if(ringWidth > 0)
		{
			g.setColor(0xFFFFFF);

			g.fillArc(orgX + ((x - diameter / 2 - cx) * zoom / 100), 
				orgY + ((y - diameter / 2 - cy) * zoom / 100), 
				diameter * zoom / 100, diameter * zoom / 100, 0, 360);
		}
		
		g.setColor(color);

		g.fillArc(orgX + ((x - diameter / 2 + ringWidth - cx) * zoom / 100), 
			orgY + ((y - diameter / 2 + ringWidth - cy) * zoom / 100), 
			(diameter - ringWidth * 2) * zoom / 100, (diameter - ringWidth * 2) * zoom / 100, 0, 360);
		
		visible = true;
	}
	
	public void drawLabel(Graphics g, int cx, int cy, int zoom)
	{
		if(!visible)
			return;

		int orgX = MIDlet1.instance.getCanvasWidth() / 2;
		int orgY = MIDlet1.instance.getCanvasHeight() / 2;
		
		int sx = orgX + ((x + labelOffsetX - cx) * zoom / 100);
		// Moving up half the font height puts the text's middle on the offset point when the
		// anchor includes TOP.
		int sy = orgY + ((y + labelOffsetY - cy) * zoom / 100) - g.getFont().getHeight() / 2;

		g.setColor(0);
		g.drawString(name, sx, sy, labelAnchor);
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}

	public void drawMarker(Graphics g, int cx, int cy, int zoom)
	{
		int orgX = MIDlet1.instance.getCanvasWidth() / 2;
		int orgY = MIDlet1.instance.getCanvasHeight() / 2;
		
		// Halving happens before scaling, so diameter 9 at zoom 150 gives r = 4 * 150 / 100 = 6.
		int r = diameter / 2 * zoom / 100;
		int x1 = orgX + ((x - cx) * zoom / 100) - r;
		int y1 = orgY + ((y - cy) * zoom / 100) - r;

		if(selected && Station.blinkPhase)
			g.setColor(0xFFFF00);
		else
			g.setColor(this.color);

		g.fillArc(x1, y1, 2 * r, 2 * r, 0, 360);

		g.setColor(0);

		g.drawArc(x1, y1, 2 * r, 2 * r, 0, 360);

		// The crosshair reaches 10 px either side of the centre whatever the zoom.
		g.drawLine(x1 + r - 10, y1 + r, x1 + r + 10, y1 + r);
		g.drawLine(x1 + r, y1 + r - 10, x1 + r, y1 + r + 10);
	}

	/**
	 * Draws at the screen point cx,cy as given, with no map transform, at 1.5 times diameter. When
	 * findLinesOf returns links, the disc is split into equal pie slices, one per link, each in
	 * the linked station's colour. With 3 links each slice spans 120 degrees.
	 */
	public void drawStation(Graphics g, int cx, int cy)
	{
		Vector disembarkTo = MIDlet1.instance.lineList.findLinesOf(this);

		if(disembarkTo == null)
		{
			if(this.selected && Station.blinkPhase)
				g.setColor(0xFFFF00);
			else
				g.setColor(color);

			// With diameter 8 and ringWidth 1 the box starts 5 px left of and above cx,cy and is
			// 10 px wide.
			g.fillArc(cx - diameter * 3 / 4 + ringWidth, cy - diameter * 3 / 4 + ringWidth, 
				diameter * 3 * 2 / 4 - ringWidth * 2, diameter * 3 * 2 / 4 - ringWidth * 2, 0, 360);
		}
		else
		{
			int arc = 360 / disembarkTo.size();

			for(int i = 0; i < disembarkTo.size(); i++)
			{
				RouteLink link = (RouteLink)disembarkTo.elementAt(i);

				if(this.selected && Station.blinkPhase)
					g.setColor(0xFFFF00);
				else
					g.setColor(link.getStation().color);
	
				g.fillArc(cx - diameter * 3 / 4 + ringWidth, cy - diameter * 3 / 4 + ringWidth, 
					diameter * 3 * 2 / 4 - ringWidth * 2, diameter * 3 * 2 / 4 - ringWidth * 2, 
					i * arc, arc);
			}
		}

		g.setColor(0);
		g.drawArc(
			cx - diameter * 3 / 4 + ringWidth, 
			cy - diameter * 3 / 4 + ringWidth, 
			diameter * 3 * 2 / 4 - ringWidth * 2, diameter * 3 * 2 / 4 - ringWidth * 2, 0, 360);
	}

	public void drawNamedStation(Graphics g, int cx, int cy)
	{
		// Here cy is already a screen y. Selection compares only the vertical distance to the
		// canvas middle, so the row nearest the middle line wins, and ties keep the earlier
		// station.
		int distance = Math.abs(cy - MIDlet1.instance.getCanvasHeight() / 2);

		if(distance < MIDlet1.instance.bestDistance)
		{
			MIDlet1.instance.bestDistance = distance;
			MIDlet1.instance.selectedStation = this;
		}

		int halfHeight = g.getFont().getHeight() / 2;
		
		g.setColor(0);
		// The name is right-aligned to end at the disc's left edge.
		g.drawString(this.name, cx - diameter / 2, cy - halfHeight, Graphics.TOP | Graphics.RIGHT);

		if(ringWidth > 0)
		{
			g.setColor(0xFFFFFF);
			g.fillArc(cx - diameter / 2, cy - diameter / 2, diameter, diameter, 0, 360);
		}

		Vector disembarkTo = MIDlet1.instance.lineList.findLinesOf(this);

		if(disembarkTo == null)
		{
			if(this.selected && Station.blinkPhase)
				g.setColor(0xFFFF00);
			else
				g.setColor(color);

			g.fillArc(cx - diameter / 2 + ringWidth, cy - diameter / 2 + ringWidth, 
				diameter - ringWidth * 2, diameter - ringWidth * 2, 0, 360);
		}
		else
		{
			int arc = 360 / disembarkTo.size();

			for(int i = 0; i < disembarkTo.size(); i++)
			{
				RouteLink link = (RouteLink)disembarkTo.elementAt(i);

				if(this.selected && Station.blinkPhase)
					g.setColor(0xFFFF00);
				else
					g.setColor(link.getStation().color);
	
				g.fillArc(
					cx - diameter / 2 + ringWidth, cy - diameter / 2 + ringWidth, 
					diameter - ringWidth * 2, 
					diameter - ringWidth * 2, 
					i * arc, arc);
			}
		}
	}
	
	/**
	 * Writes an int count, then for each note its time in milliseconds as a long and its text as
	 * UTF. A null list writes count 0. On an IOException it returns false, and the stream may hold
	 * a partial record.
	 */
	public boolean save(DataOutputStream os)
	{
		try
		{
			if(notes == null)
			{
				os.writeInt(0);
			}
			else
			{
				os.writeInt(notes.size());
			
				for(int i = 0; i < notes.size(); i++)
				{
					Note note = (Note)notes.elementAt(i);
				
					os.writeLong(note.getDate().getTime());
					os.writeUTF(note.getText());
				}
			}
			
		}
		catch(IOException e)
		{
			return false;
		}

		return true;
	}

	/**
	 * Reads the layout save writes. Existing notes are cleared first. With count 0 a non-null list
	 * stays as an empty Vector rather than becoming null. If an IOException occurs, it returns
	 * false after keeping any notes read so far.
	 */
	public boolean load(DataInputStream is)
	{
		try
		{
			int records = is.readInt();

			if(notes != null)
				notes.removeAllElements();

			if(records > 0)
			{
				if(notes == null)
					notes = new Vector();
					
				for(int i = 0; i < records; i++)
				{
					long date = is.readLong();
					String text = is.readUTF();
					
					notes.addElement(new Note(new Date(date), text));
				}
			}
		}
		catch(IOException e)
		{
			return false;
		}

		return true;
	}

	/**
	 * Opens "/" + the line's resourceName + ".S" and scans it byte by byte for this station's
	 * three-character marker. The text after the marker is collected up to the next newline or the
	 * end of the stream. marker must have at least three characters.
	 */
	public String loadDescription()
	{
		String abc     = "abcdefghijklmnopqrstuvwxyz~!@#$%^ABCDEFGHIJKLMNOPQRSTUVWXYZ&*={}[]";
		String abcrus  = "абвгдеёжзийклмнопрстуфхцчшщьыъэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЬЫЪЭЮЯ";

		int state = 0;
		StringBuffer buff = new StringBuffer();

		String description = "Нет сведений";
		InputStream is = getClass().getResourceAsStream(new StringBuffer("/").
			append(this.line.resourceName).append(".S").toString());

		if(is != null)
		{
			try
			{
				while(true)
				{
					int in = is.read();
					if(in == -1)
						break;

					char ch = (char)in;

					if(state == 3 && ch == '\n')
						break;

					// States 0 to 2 count how many marker characters matched in a row. On a
					// mismatch the current character is tested again as a possible first marker
					// character, so the match restarts without skipping it.
					switch(state)
					{
						case 0:
						{
							if(marker.charAt(0) == ch)
								state = 1;
							break;
						}
						case 1:
						{
							if(marker.charAt(1) == ch)
								state = 2;
							else
							{
								state = 0;
								if(marker.charAt(0) == ch)
									state = 1;
							}
							break;
						}
						case 2:
						{
							if(marker.charAt(2) == ch)
							{
								state = 3;
							}
							else
							{
								state = 0;
								if(marker.charAt(0) == ch)
									state = 1;
							}
							break;
						}
						case 3:
						{
							// Each character found in abc is replaced by the character at the same
							// index in abcrus; others are copied as they are.
							int index = abc.indexOf(ch);
							if(index == -1)
								buff.append(ch);
							else
								buff.append(abcrus.charAt(index));

							break;
						}
					}
					
				}
			}
			catch(IOException e)
			{
				
			}

			try
			{
				is.close();
				is = null;
			}
			catch(IOException e)
			{
				
			}
		}

		// trim drops edge whitespace such as a trailing carriage return. If nothing was collected,
		// the default text is returned.
		if(buff.length() > 0)
			description = new String(buff).trim();

		return description;
	}

	public void addNote(String text)
	{
		if(notes == null)
			notes = new Vector();

		// New notes go at the end, so their indexes match the rows StationDetailForm appends.
		notes.addElement(new Note(new Date(System.currentTimeMillis()), text));
	}

	public boolean removeNote(int index)
	{
		if(notes == null)
			return false;

		// A bad index changes nothing and returns false.
		if(index < 0 || index >= notes.size())
			return false;

		notes.removeElementAt(index);

		if(notes.size() == 0)
			notes = null;
	
		return true;
	}
}
