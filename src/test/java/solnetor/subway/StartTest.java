/*
 * Starts the MIDlet in a JVM of its own and follows it from the splash, with no lines yet, through
 * the wait alert to the menu.
 */
package solnetor.subway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class StartTest
{
	@Test
	public void aKeyOnTheSplashBuildsTheMapBehindAWaitAlertThenTheMenu() throws Exception
	{
		Displayable splash = Phone.start();
		assertTrue(splash instanceof SplashCanvas);
		assertEquals(0, Phone.midlet.lineList.size());

		Alert wait = (Alert) Phone.key(splash, Canvas.KEY_NUM1);
		assertEquals("Ждите, генерация карты...", wait.getString());
		// The key press alone builds all 11 lines.
		assertEquals(11, Phone.midlet.lineList.size());

		assertTrue(Phone.fire(wait, Alert.DISMISS_COMMAND) instanceof MenuCanvas);
	}
}
