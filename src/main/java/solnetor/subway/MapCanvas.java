/*
 * Draws the subway map on a canvas and turns keys and menu commands into panning, zooming, station
 * selection and moves to other screens. Two modes share the key handlers. Browse mode moves the
 * view by a fixed step, while select mode jumps the view to the neighbouring station found by the
 * shared map in MIDlet1.instance.lineList. offsetX, offsetY and zoom are the view state, and every
 * paint passes them to the map's drawing methods. A timer task calls blink once a second, which
 * flips the shared Station.blinkPhase flag so path stations flash while this canvas is shown.
 */
package solnetor.subway;

import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MapCanvas extends Canvas implements CommandListener
{
  /**
   * View position passed with zoom to each map drawing call; in select mode both are set to the
   * selected station's getX and getY.
   */
  int offsetX;
  int offsetY;
  /**
   * Scale handed to the drawing calls. It starts at 100, and keys 7 and 9 multiply it by 12/10 or
   * 10/12. It also chooses the bottom name strip (90 or less) or line labels (above 90).
   */
  int zoom;

  /**
   * True means the arrows pan the view; false means they step between stations and the selected
   * station gets a marker.
   */
  boolean browseMode = true;

  /**
   * Station under the cursor in select mode; it can be null when no station was chosen before that
   * mode was entered.
   */
  Station selected = null;
  private Image buffer = null;

  private Command findRouteCommand =
    new Command("Найти путь", Command.SCREEN, 1);

  // таймер обновления экрана
  Timer timer = new Timer();

  /**
   * Timer callback that only forwards to blink; it runs on the Timer's thread, and blink only
   * requests a repaint rather than drawing.
   */
  class RepaintTask extends java.util.TimerTask
  {
    MapCanvas canvas;
    RepaintTask(MapCanvas canvas)
    {
      this.canvas = canvas;
    }

    public void run()
    {
      canvas.blink();
    }
  }

  public MapCanvas()
  {
    offsetX = 65 + 10;
    offsetY = 530 + 70;
    zoom = 100;

    buffer = Image.createImage(getWidth(), getHeight());

    try
    {
      addCommands();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // First tick after one second, then one every second, so each blink phase lasts about a
    // second.
    timer.schedule(new RepaintTask(this), 1000, 1000);
  }

  private void addCommands() throws Exception
  {
    this.setCommandListener(this);
    this.addCommand(new Command("Справка", Command.HELP, 1));
    this.addCommand(new Command("Назад", Command.BACK, 1));
    this.addCommand(findRouteCommand);
    this.addCommand(new Command("Найти станцию", Command.ITEM, 1));
    this.addCommand(new Command("Заметки", Command.SCREEN, 1));
  }

  public void commandAction(Command c, Displayable s)
  {
    // Tested by identity before the type tests, because this command is SCREEN type like the notes
    // command and would otherwise fall into the SCREEN branch.
    if (c == findRouteCommand)
    {
      MIDlet1.instance.showStationList(true, false);
    }
    else if (c.getCommandType() == Command.BACK)
    {
      MIDlet1.instance.showMenu();
    }
    else if (c.getCommandType() == Command.ITEM)
    {
      MIDlet1.instance.showStationList(true, true);
    }
    else if (c.getCommandType() == Command.HELP)
    {
      Alert alert;

      alert = new Alert("Справка", "<5>-режимы навигация/выбор, <7>-увеличить, <9>-уменьшить, <0>-центр карты, <Вверх>-вверх по карте/ближайшая станция вверх, <Вниз>-вниз по карте/ближайшая вниз, <Влево>-влево по карте/ближайшая влево, <Вправо>-вправо по карте/ближайшая вправо", null, AlertType.INFO);
      alert.setTimeout(Alert.FOREVER);
      MIDlet1.instance.display.setCurrent(alert, this);
    }
    else if (c.getCommandType() == Command.SCREEN)
    {
      // The SCREEN branch serves the remaining SCREEN command. It needs select mode with a
      // station; otherwise a warning on how to pick one is shown.
      if (selected != null && !browseMode)
      {
        MIDlet1.instance.showSelectedStation(selected);
      }
      else
      {
        Alert alert;

        alert = new Alert("Ошибка", "Для выбора станции нажмите <5> затем используйте стрелки", null, AlertType.WARNING);
        alert.setTimeout(Alert.FOREVER);
        MIDlet1.instance.display.setCurrent(alert, this);
      }
    }
  }

  protected void paint(Graphics graphics)
  {
    // очистим фон
    graphics.setColor(0xffffff);
    graphics.fillRect(0, 0, getWidth(), getHeight());

    // строка состояния
    Font font;

    font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    graphics.setFont(font);

    // Draw order matters: lines, then stations, then the cursor station, then labels, then the
    // blinking highlights of path stations on top.
    MIDlet1.instance.lineList.paintLines(graphics, offsetX, offsetY, zoom);

    MIDlet1.instance.lineList.paintStations(graphics, offsetX, offsetY, zoom);

    if (!browseMode)
    {
      if (selected != null)
      {
        selected.drawMarker(graphics, offsetX, offsetY, zoom);

        // At zoom 90 or below, line labels are not drawn, so the selected name is written on a
        // white strip at the bottom left, sized from the small font.
        if (zoom <= 90)
        {
          int height = font.getHeight();
          int width = font.substringWidth(selected.name, 0, selected.name.length());

          // наименование станции под курсором
          graphics.setColor(0xffffff);
          graphics.fillRect(0, getHeight() - height, width, height);
          graphics.setColor(0x000000);
          graphics.drawString(selected.name,
             0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
        }
      }
    }

    if (zoom > 90)
      MIDlet1.instance.lineList.paintLineLabels(graphics, offsetX, offsetY, zoom);

    // Path stations are drawn only on the blinkPhase half of each one-second cycle, which makes
    // them blink.
    if (MIDlet1.instance.lineList.bestPath != null && Station.blinkPhase)
      MIDlet1.instance.lineList.paintHighlights(graphics, offsetX, offsetY, zoom);
  }

  /**
   * Shows one alert, chosen in this order: the selected station's marker and description in select
   * mode, else the found route's totals, else a warning.
   */
  public void showInfo()
  {
    Alert alert;

    if (selected != null && !browseMode)
    {
      alert = new Alert(selected.name, ""+selected.marker
        + " "+selected.loadDescription(), null, AlertType.INFO);
    }
    else if (MIDlet1.instance.lineList.bestPath != null)
    {
      alert = new Alert("Маршрут", "Время:"+MIDlet1.instance.lineList.bestPath.totalTime
           + " мин, Пересадок:"+MIDlet1.instance.lineList.bestPath.transferCount
           + ", Станций:"+MIDlet1.instance.lineList.bestPath.stopCount, null, AlertType.INFO);
    }
    else
    {
      alert = new Alert("Ошибка", "Для выбора станции нажмите <5> затем используйте стрелки", null, AlertType.WARNING);
    }
    alert.setTimeout(Alert.FOREVER);
    MIDlet1.instance.display.setCurrent(alert, this);
  }

  protected void keyPressed(int keyCode)
  {
    int key;

    // Key codes are mapped to game actions first, and a key with none, such as a digit on many
    // phones, keeps its raw code; the second switch below tests raw key codes, so one key press
    // can be handled by both.
    key = this.getGameAction(keyCode);
    if (key == 0)
      key = keyCode;

    switch(key)
    {
      case Canvas.UP:
      case Canvas.KEY_NUM2:

        if (browseMode)
          offsetY -= 40; // 40 пикселов экранной карты
        else
        {
          // With no station selected, selected is null when passed here and used right after.
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_UP);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;

      case Canvas.LEFT:
      case Canvas.KEY_NUM4:

        if (browseMode)
          offsetX -= 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_LEFT);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;

      case Canvas.RIGHT:
      case Canvas.KEY_NUM6:

        if (browseMode)
          offsetX += 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_RIGHT);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;

      case Canvas.DOWN:
      case Canvas.KEY_NUM8:

        if (browseMode)
          offsetY += 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_DOWN);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;
    }

    // Zoom, centre, info and mode keys are matched on the raw key code, not on the game action.
    switch(keyCode)
    {
      case Canvas.KEY_NUM7:

        // Example: 100 becomes 120, then 144; integer division truncates, and the bound stops
        // growth once zoom reaches 1000, so the largest value stays below 1200.
        if (zoom < 1000)
        {
          zoom = zoom*12/10;
          repaint();
        }
        break;

      case Canvas.KEY_NUM9:

        // Example: 100 becomes 83, and 83 becomes 69; a value of 11 still shrinks to 9, after
        // which this branch is skipped.
        if (zoom > 10)
        {
          zoom = zoom*10/12;
          repaint();
        }
        break;

      case Canvas.KEY_NUM0:

        // Fixed view position for the centre key; zoom is left unchanged.
        offsetX = 290;
        offsetY = 307;
        repaint();
        break;

      case Canvas.KEY_STAR:
        showInfo();
        break;

      case Canvas.KEY_NUM5:
        // Entering select mode takes the station stored on the MIDlet; if that is null, the view
        // stays put and selected becomes null.
        browseMode = !browseMode;

        if (!browseMode)
        {
          selected = MIDlet1.instance.selectedStation;
          if (selected != null)
          {
            offsetX = selected.getX();
            offsetY = selected.getY();
          }
        }
        repaint();
        break;
    }
  }

  /**
   * Repeats only the movement of keyPressed's first switch for held keys, so zoom, centre, info
   * and mode keys do not auto-repeat.
   */
  protected void keyRepeated(int keyCode)
  {
    int key;

    key = this.getGameAction(keyCode);
    if (key == 0)
      key = keyCode;
    switch(key)
    {
      case Canvas.UP:
      case Canvas.KEY_NUM2:

        if (browseMode)
          offsetY -= 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_UP);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;

      case Canvas.LEFT:
      case Canvas.KEY_NUM4:

        if (browseMode)
          offsetX -= 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_LEFT);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;

      case Canvas.RIGHT:
      case Canvas.KEY_NUM6:

        if (browseMode)
          offsetX += 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_RIGHT);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;

      case Canvas.DOWN:
      case Canvas.KEY_NUM8:

        if (browseMode)
          offsetY += 40; // 40 пикселов экранной карты
        else
        {
          selected = MIDlet1.instance.lineList.findNeighbor(selected, SubwayMap.DIR_DOWN);
          offsetX = selected.getX();
          offsetY = selected.getY();
        }

        repaint();
        break;
    }
  }

  /**
   * Forces select mode on the given station and centres the view on it; station must not be null,
   * because its coordinates are read at once.
   */
  public void select(Station station)
  {
    browseMode = false;
    selected = station;
    offsetX = selected.getX();
    offsetY = selected.getY();
    repaint();
  }

  public void blink()
  {
    // если мы на главном экране, то переключим режим мигания
    if (MIDlet1.instance.display.getCurrent() == this)
    {
      Station.blinkPhase = !Station.blinkPhase;
      repaint();
    }
  }
}
