/*
 * Pairs the time a note was written with its text, as stored, saved and restored by Station.
 */
package solnetor.subway;

import java.util.Date;

public class Note
{
	Date date;
	String text;

	public Note(Date date, String text)
	{
		this.date = date;
		this.text = text;
	}
	
	public Date getDate()
	{
		return date;
	}

	public String getText()
	{
		return text;
	}
}
