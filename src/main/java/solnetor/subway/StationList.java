/*
 * Guides the user through picking stations in a list: first letter groups, then the stations found
 * for a group, and in route mode the same two levels again for the destination. step holds the
 * level across calls; configure rebuilds the rows for it, and commandAction advances or, on Exit,
 * steps back. stations parallels the list rows index for index. On the last pick, fromStation is
 * shown on the map or on its info screen, depending on fromMain.
 */
package solnetor.subway;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class StationList extends List implements CommandListener
{
  boolean stationMode = true;
  /**
   * Steps 0 and 2 show letter groups for start and destination, and steps 1 and 3 the matching
   * names; stationMode finishes at step 1.
   */
  int step = 0;
  boolean fromMain = true;
  Station fromStation = null;
  Station toStation = null;
  /**
   * Letter group chosen at step 0, kept so that Exit from step 2 can list the start's stations
   * again.
   */
  String fromLetters = null;
  Vector stations = new Vector();

  public StationList()
  {
    super("Поиск станции", Choice.IMPLICIT);
    setCommandListener(this);
    addCommand(new Command("Выход", Command.EXIT, 1));
  }

  /**
   * Clears and retitles the list for the current step; for steps 1 and 3 the list is left empty,
   * and the caller fills it through searchStations.
   */
  public void configure(boolean _fromMain, boolean _stationMode)
  {
    fromMain = _fromMain;
    stationMode = _stationMode;

    clearList();

    switch(step)
    {
      case 0:
        if (stationMode)
          setTitle("Станция");
        else
          setTitle("Откуда");

        append("А, Б", null);
        append("В, Д", null);
        append("К, Л", null);
        append("М, Н", null);
        append("О, П", null);
        append("Р, С", null);
        append("Т, У", null);
        append("Ф, Ц, Ч, Ш", null);
        append("Щ, Э, Ю, Я", null);
        setSelectedIndex(0, true);
        break;

      case 1:
        if (stationMode)
          setTitle("Станция");
        else
          setTitle("Откуда");
        break;

      case 2:
        setTitle("Куда");
        append("А, Б", null);
        append("В, Д", null);
        append("К, Л", null);
        append("М, Н", null);
        append("О, П", null);
        append("Р, С", null);
        append("Т, У", null);
        append("Ф, Ц, Ч, Ш", null);
        append("Щ, Э, Ю, Я", null);
        setSelectedIndex(0, true);
        break;

      case 3:
        setTitle("Куда");
        break;
    }
  }

  private void clearList()
  {
    // удаляем все станции из списка
    while (size() > 0)
      delete(0);
    // Emptied together with the rows, since the two are matched by index.
    stations.removeAllElements();
  }

  public void commandAction(Command c, Displayable s)
  {
    if (c.getCommandType() == Command.EXIT)
    {
      // Exit walks one step back (3 to 2, 2 to 1, 1 to 0); only at step 0 does it leave the
      // screen, passing 0 or 1 depending on fromMain.
      switch (step)
      {
        case 0:
          MIDlet1.instance.handleCommand((fromMain)?0:1);
          break;

        case 1:
          step = 0;
          configure(fromMain, stationMode);
          break;

        case 2:
          step = 1;
          configure(fromMain, stationMode);
          // The start's stations are listed again, from the letter group it was picked in.
          MIDlet1.instance.lineList.searchStations(this, fromLetters, stations);
          sortStations();
          break;

        case 3:
          step = 2;
          configure(fromMain, stationMode);
          break;
      }
      return;
    }

    // обрабатываем нажатие кнопки из стандартного меню
    if (c == SELECT_COMMAND)
    {
      int index = getSelectedIndex();

      switch(step)
      {
        case 0: // мы на 1-м уровне с лесенками букв
          String title = getString(index);
          fromLetters = title;
          clearList();
          MIDlet1.instance.lineList.searchStations(this, title, stations);
          sortStations();
          step = 1;
          break;

        case 1: // мы на 2-м уровне с именами станций
          // The row index also indexes stations, which holds because sortStations swaps both
          // together.
          fromStation = (Station)stations.elementAt(index);

          if (stationMode) // режим центровки на станции
          {
            MIDlet1.instance.lineList.clearHighlights();

            if (fromMain)
            {
              MIDlet1.instance.showStationOnMap(fromStation);
            }
            else
            {
              MIDlet1.instance.showStationInfo(fromStation);
            }
            // step returns to 0 without rebuilding the list; the next configure call shows the
            // letter groups.
            step = 0; // возврат в главное меню опций
          }
          else
          {
            step = 2; // переходим к выбору второй станции
            configure(fromMain, stationMode);
          }
          break;

        case 2: // мы на 1-м уровне с лесенками букв
          title = getString(index);
          clearList();
          MIDlet1.instance.lineList.searchStations(this, title, stations);
          sortStations();
          step = 3;
          break;

        case 3: // мы на 2-м уровне с именами станций
          toStation = (Station)stations.elementAt(index);

          MIDlet1.instance.lineList.findRoute(fromStation, toStation);

          if (fromMain)
          {
            MIDlet1.instance.showStationOnMap(fromStation);
          }
          else
          {
            MIDlet1.instance.showStationInfo(fromStation);
          }
          step = 0; // возврат в главное меню опций
          break;
      }
    }
  }

  /**
   * Bubble sort by row title. Each inner pass runs from the end down to i, swapping neighbours out
   * of order, so the smallest remaining title ends at i-1. Images and station entries are swapped
   * too, keeping rows and stations aligned. Example: Б, А becomes А, Б, since compareTo orders by
   * character codes.
   */
  private void sortStations()
  {
    for (int i = 1; i < size(); i++)
    {
      for (int j = size()-1; j >= i; j--)
      {
        String title1 = getString(j-1);
        String title2 = getString(j);
        Image image1 = getImage(j-1);
        Image image2 = getImage(j);
        Station st1 = (Station)stations.elementAt(j-1);
        Station st2 = (Station)stations.elementAt(j);

        if (title1.compareTo(title2) > 0)
        {
          set(j-1, title2, image2);
          set(j, title1, image1);
          stations.setElementAt(st2, j-1);
          stations.setElementAt(st1, j);
        }
      }
    }
  }
}
