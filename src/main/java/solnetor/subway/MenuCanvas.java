/*
 * Shows the main menu as an implicit list of four entries plus an Exit command. Choosing an entry
 * passes its zero-based position to MIDlet1.handleCommand, and Exit calls MIDlet1.exitApp.
 */
package solnetor.subway;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MenuCanvas extends List implements CommandListener
{
	public MenuCanvas()
	{
		super("Subway", List.IMPLICIT);

		try
		{
			buildMenu();
		}
		catch(Exception e)
		{
			// A failure is only printed, so the menu can be left with fewer entries or no
			// listener.
			e.printStackTrace();
		}
	}

	private void buildMenu() throws Exception
	{
		this.setCommandListener(this);

		this.addCommand(new Command("Выход", Command.EXIT, 1));
		this.append("Карта", null);
		this.append("Список", null);
		this.append("Ссылки", null);
		this.append("О программе", null);
	}

	public void commandAction(Command c, Displayable d) {

		if(c.getCommandType() == Command.EXIT)
		{
			MIDlet1.exitApp();
		}
		else if (c == List.SELECT_COMMAND)
		{
			// The index follows the append order in buildMenu, so reordering the entries changes
			// which action each one runs.
			MIDlet1.instance.handleCommand(this.getSelectedIndex());
		}
	}
}
