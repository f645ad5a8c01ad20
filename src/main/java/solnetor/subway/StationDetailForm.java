/*
 * Lists a station's notes and lets the user view, add and delete them. Selecting a row shows that
 * note in an alert titled with its time. The add command opens a TextBox whose OK and Cancel
 * commands come back to this same listener. Adding and deleting change station.notes and the list
 * rows at the same index, then persist through saveSettings. Exit returns through handleCommand(0)
 * when fromMain is true and handleCommand(1) otherwise.
 */
package solnetor.subway;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class StationDetailForm extends List implements CommandListener
{
	/**
	 * These two are compared by identity and are attached only to the editor.
	 */
	Command okCommand = new Command("OK", Command.OK, 1);
	Command cancelCommand = new Command("Отмена", Command.CANCEL, 1);

	TextBox editor = null;

	Station station;
	boolean fromMain;

	public StationDetailForm(boolean fromMain, Station station)
	{
		super("Заметки", List.IMPLICIT);

		this.fromMain = fromMain;
		this.station = station;

		try
		{
			buildCommands();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		if(station.notes != null)
		{
			for(int i = 0; i < station.notes.size(); i++)
			{
				Note note = (Note)station.notes.elementAt(i);
				this.append(note.text, null);
			}
		}
	}

	private void buildCommands() throws Exception
	{
		this.setCommandListener(this);
		this.addCommand(new Command("Выход", Command.EXIT, 1));
		this.addCommand(new Command("Добавить", Command.OK, 1));
		this.addCommand(new Command("Удалить", Command.ITEM, 1));
	}

	public String pad2(int i)
	{
		// For example, 7 gives "07" and 12 gives "12".
		if(i < 10)
			return new StringBuffer("0").append(i).toString();
		else
			return new StringBuffer("").append(i).toString();
	}

	public void commandAction(Command c, Displayable d) {

		if(c.getCommandType() == Command.EXIT)
		{
			if(fromMain)
				MIDlet1.instance.handleCommand(0);
			else
				MIDlet1.instance.handleCommand(1);
		}
		else if (c == List.SELECT_COMMAND)
		{
			int selectedIndex = this.getSelectedIndex();

			// A row exists only for a stored note, so notes is non-null here and the row index is
			// the note index.
			Note note = (Note)station.notes.elementAt(selectedIndex);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(note.getDate());

			// Day and hour are left unpadded, while month, minute and second go through pad2.
			// MONTH counts from zero, hence the + 1.
			String title = new StringBuffer("").append(calendar.get(Calendar.DAY_OF_MONTH)).append(".").
				append(pad2(calendar.get(Calendar.MONTH) + 1)).append(".").append(calendar.get(Calendar.YEAR)).
				append(" ").append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").
				append(pad2(calendar.get(Calendar.MINUTE))).append(":").append(pad2(calendar.get(Calendar.SECOND))).toString();

			Alert alert = new Alert(title, note.getText(), null, AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			MIDlet1.instance.display.setCurrent(alert, this);
		}
		else if (c == okCommand)
		{
			station.addNote(editor.getString());
			this.append(editor.getString(), null);
			MIDlet1.instance.display.setCurrent(this);
			MIDlet1.instance.saveSettings();
		}
		else if (c == cancelCommand)
		{
			MIDlet1.instance.display.setCurrent(this);
		}
		else if(c.getCommandType() == Command.OK)
		{
			// Each add makes a new editor that allows at most 160 characters.
			this.editor = new TextBox("Новая заметка", "", 160, TextField.ANY);
			MIDlet1.instance.display.setCurrent(this.editor);
			this.editor.setCommandListener(this);
			this.editor.addCommand(okCommand);
			this.editor.addCommand(cancelCommand);
		}
		else if(c.getCommandType() == Command.ITEM)
		{
			int selectedIndex = this.getSelectedIndex();
			
			// A row is removed only after removeNote succeeds, which keeps the rows and the notes
			// aligned.
			if(!(selectedIndex < 0) && station.removeNote(selectedIndex))
			{
				this.delete(selectedIndex);
				MIDlet1.instance.saveSettings();
			}
		}
	}
}
