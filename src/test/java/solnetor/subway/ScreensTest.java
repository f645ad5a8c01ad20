/*
 * Drives the MIDlet's screens through Phone as keys, soft keys and list picks would, then checks
 * the fields of the map and scheme canvases, the alerts they show and the colours they paint.
 * Every test starts on the menu; map() and schemes() open their canvas and set its view fields to
 * fixed values, so the offsets, zoom and selections below count from those, not from what an
 * earlier test left.
 */
package solnetor.subway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest
{
	MIDlet1 midlet;
	MenuCanvas menu;

	@Before
	public void onTheMenu() throws Exception
	{
		midlet = Phone.midlet();
		menu = (MenuCanvas) midlet.display.getCurrent();
	}

	/**
	 * Opens the map in browse mode at zoom 100 with offsets 75 and 600.
	 */
	MapCanvas map() throws Exception
	{
		MapCanvas map = (MapCanvas) Phone.pick(menu, "Карта");
		map.browseMode = true;
		map.zoom = 100;
		map.offsetX = 75;
		map.offsetY = 600;
		return map;
	}

	/**
	 * Opens the schemes browsing the first line with scrollY at 0.
	 */
	MapCanvas2 schemes() throws Exception
	{
		MapCanvas2 schemes = (MapCanvas2) Phone.pick(menu, "Список");
		schemes.browsing = true;
		schemes.lineIndex = 0;
		schemes.scrollY = 0;
		return schemes;
	}

	@Test
	public void menuItemsOpenTheMapTheSchemesTheLinksAndTheAbout() throws Exception
	{
		// Each screen is left again through showMenu or by dismissing its alert, which brings the
		// menu back.
		assertTrue(Phone.pick(menu, "Карта") instanceof MapCanvas);
		assertSame(menu, Phone.after(midlet::showMenu));
		assertTrue(Phone.pick(menu, "Список") instanceof MapCanvas2);
		assertSame(menu, Phone.after(midlet::showMenu));

		Alert links = (Alert) Phone.pick(menu, "Ссылки");
		assertEquals("Ссылки", links.getTitle());
		assertSame(menu, Phone.fire(links, Alert.DISMISS_COMMAND));

		Alert about = (Alert) Phone.pick(menu, "О программе");
		assertTrue(about.getString().startsWith("Subway Карта Московского метро"));
		assertSame(menu, Phone.fire(about, Alert.DISMISS_COMMAND));
	}

	@Test
	public void theMapDrawsItsLinesPansZoomsAndCentres() throws Exception
	{
		MapCanvas map = map();
		Image image = Phone.paint(map);
		// Colour 0xf52323 is in this view and 0x329748 is not, until 0 moves the view below.
		assertTrue(Phone.hasColour(image, 0xf52323));
		assertFalse(Phone.hasColour(image, 0x329748));

		Phone.arrow(map, Canvas.RIGHT);
		Phone.arrow(map, Canvas.UP);
		// Each arrow pans 40 in browse mode: 75 to 115 and 600 to 560, and back again.
		assertEquals(115, map.offsetX);
		assertEquals(560, map.offsetY);
		Phone.arrow(map, Canvas.LEFT);
		Phone.arrow(map, Canvas.DOWN);
		assertEquals(75, map.offsetX);
		assertEquals(600, map.offsetY);

		Phone.key(map, Canvas.KEY_NUM7);
		Phone.key(map, Canvas.KEY_NUM7);
		// 7 zooms in by a fifth each press, 100 to 120 to 144, and 9 takes 144 back to 120.
		assertEquals(144, map.zoom);
		Phone.key(map, Canvas.KEY_NUM9);
		assertEquals(120, map.zoom);

		Phone.key(map, Canvas.KEY_NUM0);
		assertEquals(290, map.offsetX);
		assertEquals(307, map.offsetY);
		assertTrue(Phone.hasColour(Phone.paint(map), 0x329748));
	}

	@Test
	public void selectModeTakesTheNearestStationStepsToNeighboursAndShowsItsInfo() throws Exception
	{
		MapCanvas map = map();
		Phone.paint(map);
		// 5 selects ФРУНЗЕНСКАЯ, the nearest station, shifting offsetY from 600 to 603; DOWN then
		// steps to СПОРТИВНАЯ and shifts it to 614.
		Phone.key(map, Canvas.KEY_NUM5);
		assertEquals("ФРУНЗЕНСКАЯ", map.selected.name);
		assertEquals(603, map.offsetY);

		Phone.arrow(map, Canvas.DOWN);
		assertEquals("СПОРТИВНАЯ", map.selected.name);
		assertEquals(614, map.offsetY);

		// * on a selected station shows an alert titled with its name, holding its id and
		// description.
		Alert info = (Alert) Phone.key(map, Canvas.KEY_STAR);
		assertEquals("СПОРТИВНАЯ", info.getTitle());
		assertEquals("015 Выход к Лужникам и на улицу Хамовнический Вал.", info.getString());
	}

	@Test
	public void theSchemesSwitchAndWrapLinesShowTheLineAndWalkItsStations() throws Exception
	{
		MapCanvas2 schemes = schemes();
		Phone.arrow(schemes, Canvas.LEFT);
		assertEquals(10, schemes.lineIndex);
		Phone.arrow(schemes, Canvas.RIGHT);
		assertEquals(0, schemes.lineIndex);

		// * while browsing shows the line's name, station count, time and length.
		Alert info = (Alert) Phone.key(schemes, Canvas.KEY_STAR);
		assertEquals("Кольцевая", info.getTitle());
		assertEquals("Станций:12, Время:42 мин Длина: 19.4 км", info.getString());
		Phone.fire(info, Alert.DISMISS_COMMAND);

		Phone.paint(schemes);
		// With the scheme painted, 5 selects ПР-Т МИРА; UP and DOWN walk the line's stations in
		// order.
		Phone.key(schemes, Canvas.KEY_NUM5);
		assertEquals("ПР-Т МИРА", schemes.selected.name);
		Phone.arrow(schemes, Canvas.UP);
		assertEquals("НОВОСЛОБОДСКАЯ", schemes.selected.name);
		Phone.arrow(schemes, Canvas.DOWN);
		Phone.arrow(schemes, Canvas.DOWN);
		assertEquals("КОМСОМОЛЬСКАЯ", schemes.selected.name);
	}

	@Test
	public void routeSearchShowsTheStartMarksTheRouteAndGivesItsTotals() throws Exception
	{
		MapCanvas map = map();
		// Найти путь opens a list titled Откуда, first of letter groups, then of the stations in
		// the group picked.
		StationList list = (StationList) Phone.fire(map, "Найти путь");
		assertEquals("Откуда", list.getTitle());
		Phone.pick(list, "К, Л");
		Phone.pick(list, "КАХОВСКАЯ");
		assertEquals("Куда", list.getTitle());
		// Выход on the Куда step goes back to Откуда with the К, Л stations still listed, so
		// КАХОВСКАЯ is picked without its group.
		Phone.fire(list, "Выход");
		assertEquals("Откуда", list.getTitle());
		Phone.pick(list, "КАХОВСКАЯ");
		Phone.pick(list, "В, Д");
		// The last pick returns to the map, selected on the start, centred on its x, with the
		// route marked.
		assertSame(map, Phone.pick(list, "ДОБРЫНИНСКАЯ"));

		assertEquals("КАХОВСКАЯ", map.selected.name);
		assertEquals(map.selected.getX(), map.offsetX);
		assertTrue(Phone.station("Кольцевая", "ДОБРЫНИНСКАЯ").selected);
		Phone.key(map, Canvas.KEY_NUM5);
		// * now gives the route's totals, the same 22 minutes, 2 transfers and 5 stops that
		// RulesTest finds.
		Alert route = (Alert) Phone.key(map, Canvas.KEY_STAR);
		assertEquals("Время:22 мин, Пересадок:2, Станций:5", route.getString());
	}

	@Test
	public void stationSearchCentresTheMapOrTheSchemeOnTheStationPicked() throws Exception
	{
		MapCanvas map = map();
		StationList list = (StationList) Phone.fire(map, "Найти станцию");
		assertEquals("Станция", list.getTitle());
		Phone.pick(list, "Т, У");
		// The stations of a group come in sorted order.
		for (int i = 1; i < list.size(); i++)
			assertTrue(list.getString(i - 1).compareTo(list.getString(i)) <= 0);
		assertSame(map, Phone.pick(list, "ТВЕРСКАЯ"));
		// Picking a station leaves browse mode and selects it, offsetY becoming 247.
		assertFalse(map.browseMode);
		assertEquals("ТВЕРСКАЯ", map.selected.name);
		assertEquals(247, map.offsetY);

		MapCanvas2 schemes = schemes();
		list = (StationList) Phone.fire(schemes, "Найти станцию");
		Phone.pick(list, "Т, У");
		// On the schemes the pick also switches lineIndex to the station's line.
		assertSame(schemes, Phone.pick(list, "ТУШИНСКАЯ"));
		assertFalse(schemes.browsing);
		assertEquals("ТУШИНСКАЯ", schemes.selected.name);
		assertEquals("Таганско-Краснопресненская", ((Line) midlet.lineList.elementAt(schemes.lineIndex)).name);
	}

	@Test
	public void notesOfTheSelectedStationAreAddedSavedShownAndRemoved() throws Exception
	{
		// While browsing, with no station selected, Заметки gives a warning.
		Alert warning = (Alert) Phone.fire(schemes(), "Заметки");
		assertTrue(warning.getString().startsWith("Для выбора станции"));
		Phone.fire(warning, Alert.DISMISS_COMMAND);

		MapCanvas map = map();
		Phone.paint(map);
		Phone.key(map, Canvas.KEY_NUM5);
		Station station = map.selected;
		StationDetailForm notes = (StationDetailForm) Phone.fire(map, "Заметки");
		assertEquals(0, notes.size());

		TextBox editor = (TextBox) Phone.fire(notes, "Добавить");
		editor.setString("выход к парку");
		// OK adds the note and saves it: clearing the station's notes and reloading the settings
		// brings it back.
		assertSame(notes, Phone.fire(editor, "OK"));
		assertEquals("выход к парку", notes.getString(0));
		station.notes = null;
		midlet.loadSettings();
		assertEquals("выход к парку", ((Note) station.notes.elementAt(0)).getText());

		Alert shown = (Alert) Phone.pick(notes, "выход к парку");
		// A note opens as an alert titled with its date and time and holding its text.
		assertTrue(shown.getTitle().matches("\\d+\\.\\d\\d\\.\\d{4} \\d+:\\d\\d:\\d\\d"));
		assertEquals("выход к парку", shown.getString());
		Phone.fire(shown, Alert.DISMISS_COMMAND);

		// Удалить removes the note, leaving the form empty and the station's notes null.
		Phone.fire(notes, "Удалить");
		assertEquals(0, notes.size());
		assertNull(station.notes);
		assertSame(map, Phone.fire(notes, "Выход"));
	}

	@Test
	public void starOnAStationSelectedOnItsSchemeShowsItsIdAndDescription() throws Exception
	{
		MapCanvas2 schemes = schemes();
		Phone.paint(schemes);
		Phone.key(schemes, Canvas.KEY_NUM5);
		Alert info = (Alert) Phone.key(schemes, Canvas.KEY_STAR);
		assertEquals("ПР-Т МИРА", info.getTitle());
		assertEquals("069 Выход на проспект Мира и Садовое кольцо.", info.getString());
	}
}
