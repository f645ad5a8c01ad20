package solnetor.subway;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Exit clears MIDlet1.instance and stops the display, so it has a JVM of its own. */
public class ExitTest
{
	/**
	 * Called directly, since Phone.fire would wait on the stopped display and fail.
	 */
	@Test
	public void theMenusExitEndsTheMidlet() throws Exception
	{
		Phone.midlet();
		MenuCanvas menu = (MenuCanvas) Phone.midlet.display.getCurrent();
		menu.commandAction(Phone.command(menu, "Выход"), menu);
		assertNull(MIDlet1.instance);
	}
}
