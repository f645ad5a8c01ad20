package solnetor.subway;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.app.Headless;

/**
 * Runs the MIDlet headless in MicroEmulator, once for each test class (Surefire gives each class a
 * JVM of its own), and works its screens as the emulator does: keys, paint, commands, list picks.
 */
class Phone
{
	interface Action
	{
		void run() throws Exception;
	}

	static MIDlet1 midlet;

	/** Starts the MIDlet and returns the first screen it shows. */
	static Displayable start() throws Exception
	{
		// The system class loader makes the MIDlet1 the emulator runs the same class the tests
		// read instance from.
		Headless.main(new String[] {"--usesystemclassloader", "solnetor.subway.MIDlet1"});
		midlet = MIDlet1.instance;
		// Polls at most 200 × 25 ms = 5 s for the first screen to appear.
		for (int i = 0; i < 200 && (midlet.display == null || midlet.display.getCurrent() == null); i++)
			Thread.sleep(25);
		return midlet.display.getCurrent();
	}

	/** The running MIDlet past the splash, with its map built, on the menu. */
	static synchronized MIDlet1 midlet() throws Exception
	{
		// Only the first call starts the MIDlet: NUM5 leaves the splash and dismissing the wait
		// alert reaches the menu. Later calls share that MIDlet, so a test class's tests see each
		// other's state.
		if (midlet == null)
		{
			Displayable wait = key(start(), Canvas.KEY_NUM5);
			fire(wait, Alert.DISMISS_COMMAND);
		}
		// Every call goes back to the menu, whatever screen the last test left.
		after(midlet::showMenu);
		return midlet;
	}

	/** Runs the action, lets the display handle what it queued, and returns the current screen. */
	static Displayable after(Action action) throws Exception
	{
		action.run();
		// callSerially runs after the events queued before it, so once the latch drops, the
		// display has handled what the action queued.
		CountDownLatch done = new CountDownLatch(1);
		midlet.display.callSerially(done::countDown);
		assertTrue("the display stopped", done.await(5, TimeUnit.SECONDS));
		return midlet.display.getCurrent();
	}

	/**
	 * Only keyPressed is sent, never a release.
	 */
	static Displayable key(Displayable screen, int keyCode) throws Exception
	{
		return after(() -> call(screen, "keyPressed", int.class, keyCode));
	}

	/**
	 * Game actions go through the canvas's own key code for them, as a phone maps them.
	 */
	static Displayable arrow(Canvas canvas, int gameAction) throws Exception
	{
		return key(canvas, canvas.getKeyCode(gameAction));
	}

	/**
	 * Draws into an off-screen image of the screen's size, so its pixels can be checked.
	 */
	static Image paint(Displayable screen) throws Exception
	{
		Image image = Image.createImage(screen.getWidth(), screen.getHeight());
		call(screen, "paint", Graphics.class, image.getGraphics());
		return image;
	}

	static Vector commands(Displayable screen) throws Exception
	{
		return (Vector) call(screen, "getCommands", null, null);
	}

	/**
	 * Labels must match exactly; the first match wins.
	 */
	static Command command(Displayable screen, String label) throws Exception
	{
		Vector commands = commands(screen);
		for (int i = 0; i < commands.size(); i++)
		{
			Command command = (Command) commands.elementAt(i);
			if (command.getLabel().equals(label))
				return command;
		}
		throw new AssertionError(label + " is not among the commands of " + screen.getTitle());
	}

	/** Fires the screen's command with this label, as its soft key or menu does. */
	static Displayable fire(Displayable screen, String label) throws Exception
	{
		return fire(screen, command(screen, label));
	}

	static Displayable fire(Displayable screen, Command command) throws Exception
	{
		// The screen's own listener gets the command, as when the user fires it.
		CommandListener listener = (CommandListener) call(screen, "getCommandListener", null, null);
		return after(() -> listener.commandAction(command, screen));
	}

	/** Selects the first row that starts with text and fires SELECT_COMMAND, as Enter does. */
	static Displayable pick(List list, String text) throws Exception
	{
		// A prefix shared by several rows picks the earliest.
		for (int i = 0; i < list.size(); i++)
		{
			if (list.getString(i).startsWith(text))
			{
				list.setSelectedIndex(i, true);
				return fire(list, List.SELECT_COMMAND);
			}
		}
		fail(text + " is not in " + list.getTitle());
		// fail throws, so this is never reached.
		return null;
	}

	static boolean hasColour(Image image, int rgb)
	{
		// Only the low 24 bits are compared, so rgb is given as 0xRRGGBB and alpha is ignored.
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for (int i = 0; i < pixels.length; i++)
			if ((pixels[i] & 0xffffff) == rgb)
				return true;
		return false;
	}

	static Station station(String lineName, String name)
	{
		for (int i = 0; i < midlet.lineList.size(); i++)
		{
			Line line = (Line) midlet.lineList.elementAt(i);
			// The line name is part of the loop test, so a name found on several lines resolves to
			// the one on lineName.
			for (int j = 0; line.name.equals(lineName) && j < line.size(); j++)
				if (((Station) line.elementAt(j)).name.equals(name))
					return (Station) line.elementAt(j);
		}
		throw new AssertionError(name + " is not on " + lineName);
	}

	/**
	 * The method is looked up on Displayable, not on the target's class, and setAccessible reaches
	 * it though it is not public. A null type means it takes no argument.
	 */
	private static Object call(Object target, String name, Class type, Object arg) throws Exception
	{
		Method method = type == null ? Displayable.class.getDeclaredMethod(name)
			: Displayable.class.getDeclaredMethod(name, type);
		method.setAccessible(true);
		return type == null ? method.invoke(target) : method.invoke(target, arg);
	}
}
