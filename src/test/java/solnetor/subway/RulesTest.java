/*
 * Checks the map's rules on the running MIDlet's own SubwayMap: times along a line, route search
 * and the stations it marks, neighbour search by direction, notes saved and loaded, and station
 * descriptions. Phone.midlet() starts the MIDlet only on its first call, so every test here shares
 * one map, and the marks and notes a test leaves are still there for the next.
 */
package solnetor.subway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class RulesTest
{
	MIDlet1 midlet;
	SubwayMap map;

	@Before
	public void start() throws Exception
	{
		midlet = Phone.midlet();
		map = midlet.lineList;
	}

	/**
	 * Looks the station up by name on the Сокольническая line; Phone.station throws an
	 * AssertionError if it is not there.
	 */
	Station on1(String name)
	{
		return Phone.station("Сокольническая", name);
	}

	/**
	 * Collects the stations line by line through getStation(i, j), in the map's order.
	 */
	Vector stations()
	{
		Vector stations = new Vector();
		for (int i = 0; i < map.size(); i++)
			for (int j = 0; j < ((Line) map.elementAt(i)).size(); j++)
				stations.addElement(map.getStation(i, j));
		return stations;
	}

	/**
	 * Counts the stations with their selected flag set, which is how the tests see the stretch
	 * findRoute marked.
	 */
	int marked()
	{
		Vector stations = stations();
		int count = 0;
		for (int i = 0; i < stations.size(); i++)
			if (((Station) stations.elementAt(i)).selected)
				count++;
		return count;
	}

	@Test
	public void timeBetweenSumsTheTimesAlongOneLineEitherWay()
	{
		Station southWest = on1("ЮГО-ЗАПАДНАЯ");
		Station university = on1("УНИВЕРСИТЕТ");
		assertEquals(8, MIDlet1.timeBetween(southWest, university));
		assertEquals(8, MIDlet1.timeBetween(university, southWest));
		assertEquals(0, MIDlet1.timeBetween(university, university));
		assertEquals(13, MIDlet1.timeBetween(Phone.station("Каховская", "КАХОВСКАЯ"),
			Phone.station("Каховская", "КАШИРСКАЯ")));
		// Stations on different lines give 0 rather than a route time.
		assertEquals(0, MIDlet1.timeBetween(southWest, Phone.station("Каховская", "КАХОВСКАЯ")));
		// the ring's ends are one hop apart, the way back round being its last station's 3
		assertEquals(3, MIDlet1.timeBetween(Phone.station("Кольцевая", "ДОБРЫНИНСКАЯ"),
			Phone.station("Кольцевая", "ОКТЯБРЬСКАЯ")));
	}

	@Test
	public void findRouteOnOneLineGivesTotalsAndMarksTheStretch()
	{
		// On one line bestPath keeps no stations, yet the totals are set: two stops taking 8
		// minutes in all, and three stations marked, both ends and ПР-Т ВЕРНАДСКОГО between them.
		map.findRoute(on1("УНИВЕРСИТЕТ"), on1("ЮГО-ЗАПАДНАЯ"));
		assertEquals(0, map.bestPath.size());
		assertEquals(8, map.bestPath.totalTime);
		assertEquals(0, map.bestPath.transferCount);
		assertEquals(2, map.bestPath.stopCount);
		assertTrue(on1("ПР-Т ВЕРНАДСКОГО").selected);
		assertEquals(3, marked());

		// on the ring the short way runs on past the end of the list
		map.findRoute(Phone.station("Кольцевая", "ОКТЯБРЬСКАЯ"), Phone.station("Кольцевая", "ПАВЕЛЕЦКАЯ"));
		// Two hops of 3, ОКТЯБРЬСКАЯ to ДОБРЫНИНСКАЯ and on to ПАВЕЛЕЦКАЯ, with the middle one
		// marked as well.
		assertEquals(3 + 3, map.bestPath.totalTime);
		assertEquals(2, map.bestPath.stopCount);
		assertTrue(Phone.station("Кольцевая", "ДОБРЫНИНСКАЯ").selected);
		assertEquals(3, marked());
	}

	@Test
	public void findRouteAcrossLinesTakesTheFastestChainAndMarksItsStretches()
	{
		// This first route marks stations on the Сокольническая line; the assertFalse on
		// СПОРТИВНАЯ below shows the next findRoute clears them.
		map.findRoute(on1("ЮГО-ЗАПАДНАЯ"), on1("СПОРТИВНАЯ"));
		Station kakhovskaya = Phone.station("Каховская", "КАХОВСКАЯ");
		Station dobryninskaya = Phone.station("Кольцевая", "ДОБРЫНИНСКАЯ");
		map.findRoute(kakhovskaya, dobryninskaya);

		// КАХОВСКАЯ -1-> СЕВАСТОПОЛЬСКАЯ, five stops (3+3+4+5+4) to СЕРПУХОВСКАЯ -2-> ДОБРЫНИНСКАЯ
		assertEquals(22, map.bestPath.totalTime);
		assertEquals(2, map.bestPath.transferCount);
		assertEquals(5, map.bestPath.stopCount);
		assertSame(kakhovskaya, map.bestPath.firstElement());
		assertSame(dobryninskaya, map.bestPath.lastElement());
		assertTrue(Phone.station("Серпуховско-Тимирязевская", "НАХИМОВСКИЙ ПР-Т").selected);
		assertFalse(on1("СПОРТИВНАЯ").selected);
		// Eight marked: КАХОВСКАЯ, the six stations from СЕВАСТОПОЛЬСКАЯ to СЕРПУХОВСКАЯ, and
		// ДОБРЫНИНСКАЯ.
		assertEquals(1 + 6 + 1, marked());

		// the first ride takes the ring's short way past the end of its list
		map.findRoute(Phone.station("Кольцевая", "ОКТЯБРЬСКАЯ"),
			Phone.station("Серпуховско-Тимирязевская", "ТУЛЬСКАЯ"));
		// 3 for the ring hop, 2 for the transfer and 4 for one stop on the
		// Серпуховско-Тимирязевская line, so one stop on each line.
		assertEquals(3 + 2 + 4, map.bestPath.totalTime);
		assertEquals(1 + 1, map.bestPath.stopCount);
	}

	@Test
	public void findNeighborTakesTheNearestStationLeaningThatWayElseThePivot()
	{
		// Builds a map of its own with one line of five stations placed round the pivot, apart
		// from the MIDlet's map.
		SubwayMap tiny = new SubwayMap();
		Line line = new Line("Тест", "T", "", false, 0, 4, new Vector(), new Vector());
		tiny.addElement(line);
		Station pivot = new Station(line, "0", 0, 0, 0, 0, 0, 0, 0, 8, 0, "000");
		Station left = new Station(line, "L", 0, -20, 5, 0, 0, 0, 0, 8, 0, "001");
		Station farLeft = new Station(line, "LL", 0, -40, 0, 0, 0, 0, 0, 8, 0, "002");
		Station up = new Station(line, "U", 0, -5, -30, 0, 0, 0, 0, 8, 0, "003");
		Station diagonal = new Station(line, "D", 0, 10, 10, 0, 0, 0, 0, 8, 0, "004");
		line.addElement(pivot);
		line.addElement(left);
		line.addElement(farLeft);
		line.addElement(up);
		line.addElement(diagonal);

		assertSame(left, tiny.findNeighbor(pivot, SubwayMap.DIR_LEFT));
		assertSame(up, tiny.findNeighbor(pivot, SubwayMap.DIR_UP));
		// With no other station taken that way, RIGHT and DOWN give back the pivot itself, D being
		// taken for neither.
		assertSame(pivot, tiny.findNeighbor(pivot, SubwayMap.DIR_RIGHT));
		assertSame(pivot, tiny.findNeighbor(pivot, SubwayMap.DIR_DOWN));
		assertSame(farLeft, tiny.findNeighbor(left, SubwayMap.DIR_LEFT));
	}

	@Test
	public void savedNotesComeBackAndReplaceUnsavedOnes()
	{
		Station lubyanka = on1("ЛУБЯНКА");
		Station sokolniki = on1("СОКОЛЬНИКИ");
		lubyanka.addNote("выход к площади");
		Note note = (Note) lubyanka.notes.elementAt(0);
		assertTrue(midlet.saveSettings());

		// Clearing the notes and adding an unsaved one shows that loadSettings replaces each
		// station's notes with what was saved: ЛУБЯНКА gets its note back with the same date, and
		// СОКОЛЬНИКИ is left with an empty list, not null.
		lubyanka.notes = null;
		sokolniki.addNote("не сохранена");
		assertTrue(midlet.loadSettings());

		assertEquals(1, lubyanka.notes.size());
		Note loaded = (Note) lubyanka.notes.elementAt(0);
		assertEquals("выход к площади", loaded.getText());
		assertEquals(note.getDate(), loaded.getDate());
		assertEquals(0, sokolniki.notes.size());
	}

	@Test
	public void removeNoteTakesOnlyAValidIndexAndDropsAnEmptyList()
	{
		Station station = on1("КРАСНЫЕ ВОРОТА");
		// removeNote returns false when there are no notes, and for an index equal to the count or
		// below zero.
		assertFalse(station.removeNote(0));
		station.addNote("первая");
		station.addNote("вторая");
		assertFalse(station.removeNote(2));
		assertFalse(station.removeNote(-1));

		assertTrue(station.removeNote(0));
		assertEquals("вторая", ((Note) station.notes.elementAt(0)).getText());
		// Removing the last note sets notes to null rather than leaving an empty Vector.
		assertTrue(station.removeNote(0));
		assertNull(station.notes);
	}

	@Test
	public void everyStationFindsADescriptionOfItsOwnInItsLinesFile()
	{
		Vector stations = stations();
		Vector descriptions = new Vector();
		for (int i = 0; i < stations.size(); i++)
		{
			Station station = (Station) stations.elementAt(i);
			String description = station.loadDescription();
			// Each station's description must be found, not the Нет сведений fallback, and differ
			// from every one before it; 165 stations are checked in all.
			assertFalse(station.name, description.equals("Нет сведений") || descriptions.contains(description));
			descriptions.addElement(description);
		}
		assertEquals(165, descriptions.size());
	}
}
