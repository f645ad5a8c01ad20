/*
 * Shows one subway line at a time as a vertical track that can be scrolled, and lets the user step
 * a selected station along it. keyPressed changes lineIndex, scrollY, browsing and selected, and
 * paint reads those same fields. Station i of n is placed at y = 10 - scrollY + 14*(n - i - 1), so
 * the last station sits at the top. Commands and the star key hand off to MIDlet1 screens or
 * alerts. A timer thread calls toggleBlink once a second for as long as the canvas exists.
 */
package solnetor.subway;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MapCanvas2
        extends Canvas
        implements CommandListener
{

    /**
     * Pixels the track is shifted up. The up key never lets it drop below 0, and in browse mode
     * the down key caps it at the line height minus the screen height.
     */
    int scrollY;
    /**
     * Index into MIDlet1.instance.lineList. The left and right keys wrap it, so it stays in
     * 0..size-1.
     */
    int lineIndex;
    /**
     * True while the arrows scroll the view, false while they move the selected station.
     */
    boolean browsing = true;
    /**
     * Drawn, and used by the notes command, only while browsing is false.
     */
    Station selected = null;
    Timer timer = new Timer();

    public MapCanvas2() {
        this.scrollY = 0;
        this.lineIndex = 0;
        try {
            setupCommands();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // The first blink comes after one second, then one every second, on the Timer's own
        // thread.
        timer.schedule(new BlinkTask(this), 1000L, 1000L);
    }

    private void setupCommands() throws Exception
    {
        setCommandListener(this);
        addCommand(new Command("Справка", Command.HELP, 1));
        addCommand(new Command("Назад", Command.BACK, 1));
        addCommand(new Command("Найти станцию", Command.ITEM, 1));
        addCommand(new Command("Заметки", Command.SCREEN, 1));
    }

    public void commandAction(Command command, Displayable displayable)
    {
        // Commands are told apart by type alone, so each of the four types added in setupCommands
        // maps to exactly one action.
        if (command.getCommandType() == Command.ITEM) {
            MIDlet1.instance.showStationList(false, true);
        }
        else if (command.getCommandType() == Command.HELP)
        {
            Alert alert = new Alert("Справка", "<5>-режимы навигация/выбор, <Вверх>-вверх по линии/предыдущая станция, <Вниз>-вниз по линии/следующая станция, <Влево>-предыдущая линия, <Вправо>-следующая линия", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            MIDlet1.instance.display.setCurrent(alert, this);
        }
        else if (command.getCommandType() == Command.SCREEN)
        {
            // Notes need a station picked in select mode. Otherwise a warning stays up until it is
            // dismissed and then returns to this canvas.
            if (selected == null || browsing)
            {
                Alert alert = new Alert("Ошибка", "Для выбора станции нажмите <5> затем используйте стрелки", null, AlertType.WARNING);
                alert.setTimeout(Alert.FOREVER);
                MIDlet1.instance.display.setCurrent(alert, this);
            }
            else
            {
                MIDlet1.instance.showSelectedStation(selected);
            }
        }
        else if (command.getCommandType() == Command.BACK)
        {
            MIDlet1.instance.showMenu();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // The track is drawn 10 pixels left of the right edge. The selected station is drawn after
        // it, on top, with the same x and the shared y formula.
        MIDlet1.instance.lineList.paintLine(g, lineIndex, getWidth() - 10, scrollY);
        if (!browsing && selected != null)
        {
            int stCount = MIDlet1.instance.lineList.getStationCount(lineIndex);
            selected.drawStation(g, getWidth() - 10, 10 - scrollY + 14 * (stCount - MIDlet1.instance.lineList.indexOfStation(lineIndex, selected) - 1));
        }
    }

    public void showInfo()
    {
        String title = null;
        String text = null;
        Alert alert;
        if (selected != null && !browsing)
        {
            title = selected.name;
            text = selected.marker + " " + selected.loadDescription();
            alert = new Alert(title, text, null, AlertType.INFO);
        }
        else
        {
            Line line = (Line)MIDlet1.instance.lineList.elementAt(lineIndex);
            title = line.name;
            // Summed along the list, as timeBetween takes the ring's ends as one hop apart.
            int timeCount = 0;
            // A line with zero or one station reports 0 minutes, because the loop bound size-1 is
            // then at most 0.
            for (int i = 0; i < line.size() - 1; i++)
                timeCount += ((Station)line.elementAt(i)).timeToNext;
            text = "Станций:" + line.size() + ", Время:" + timeCount + " мин " + line.description;
            alert = new Alert(title, text, null, AlertType.INFO);
        }
        alert.setTimeout(Alert.FOREVER);
        MIDlet1.instance.display.setCurrent(alert, this);
    }

    protected void keyPressed(int key)
    {
        // Each arrow game action is paired with a digit key code (4, 6, 2, 8) that does the same
        // thing; a key with no game action is tested by its raw code. Switching lines wraps
        // around at both ends and puts the view back in browse mode.
        int action = getGameAction(key);
        switch ((action != 0) ? action : key)
        {
            case Canvas.LEFT:
            case Canvas.KEY_NUM4:
            {
                browsing = true;
                if (lineIndex > 0) {
                    lineIndex--;
                } else {
                    lineIndex = MIDlet1.instance.lineList.size() - 1;
                }
                scrollY = 0;
                repaint();
                break;
            }
            case Canvas.RIGHT:
            case Canvas.KEY_NUM6:
            {
                browsing = true;
                if (lineIndex < MIDlet1.instance.lineList.size() - 1) {
                    lineIndex++;
                } else {
                    lineIndex = 0;
                }
                scrollY = 0;
                repaint();
                break;
            }
            case Canvas.UP:
            case Canvas.KEY_NUM2:
            {
                if (browsing)
                {
                    scrollY -= 20;
                    if (scrollY < 0) {
                        scrollY = 0;
                    }
                }
                else
                {
                    // When selected is null, indexOfStation gives -1, so up picks station 0 and
                    // down does nothing.
                    int i = MIDlet1.instance.lineList.indexOfStation(lineIndex, selected);
                    int stCount = MIDlet1.instance.lineList.getStationCount(lineIndex);
                    if (i + 1 < stCount)
                    {
                        selected = MIDlet1.instance.lineList.getStation(lineIndex, i + 1);
                        i++;
                        // Up moves to the next higher index, which is drawn 14 pixels higher. If
                        // the station's top edge would go above 0, the view scrolls one step. For
                        // example, with n=10, new i=9, scrollY 20 and diameter 10: y=-10, -15<0,
                        // so scrollY becomes 6 and y becomes 4.
                        if (10 - scrollY + 14 * (stCount - i - 1) - selected.diameter / 2 < 0) {
                            scrollY -= 14;
                        }
                    }
                }
                repaint();
                break;
            }
            case Canvas.DOWN:
            case Canvas.KEY_NUM8:
            {
                if (browsing)
                {
                    scrollY += 20;
                    if (scrollY + getHeight() > MIDlet1.instance.lineList.getLineHeight(lineIndex)) {
                        // For example, height 300, line height 400 and scrollY 90 gives 110, then
                        // 410>400, so scrollY becomes 100 and the screen's bottom meets the line's
                        // bottom.
                        scrollY = MIDlet1.instance.lineList.getLineHeight(lineIndex) - getHeight();
                    }
                }
                else
                {
                    int i = MIDlet1.instance.lineList.indexOfStation(lineIndex, selected);
                    int stCount = MIDlet1.instance.lineList.getStationCount(lineIndex);
                    if (i > 0)
                    {
                        selected = MIDlet1.instance.lineList.getStation(lineIndex, i - 1);
                        i--;
                        // Down moves to the lower index, drawn 14 pixels lower. At index 0 nothing
                        // changes, and the view scrolls 14 only when the station's bottom edge
                        // passes the screen height.
                        if (10 - scrollY + 14 * (stCount - i - 1) + selected.diameter / 2 > getHeight()) {
                            scrollY += 14;
                        }
                    }
                }
                repaint();
                break;
            }
        }
        // Raw key codes are checked after game actions. The 5 key switches between browse and
        // select and takes the selection from the last highlight pass; the star key shows info.
        switch (key)
        {
            case Canvas.KEY_NUM5:
            {
                browsing = !browsing;
                if (!browsing) {
                    // Entering select mode takes MIDlet1.instance.selectedStation, which paintLine
                    // resets to null before each draw of the track.
                    selected = MIDlet1.instance.selectedStation;
                }
                repaint();
                break;
            }
            case Canvas.KEY_STAR:
                showInfo();
        }
    }

    public void selectStation(Station s)
    {
        browsing = false;
        selected = s;
        // s must be on some line, since lineIndexOf returns -1 otherwise and elementAt(-1) throws.
        lineIndex = MIDlet1.instance.lineList.lineIndexOf(selected);
        int i = MIDlet1.instance.lineList.indexOfStation(lineIndex, selected);
        int stCount = MIDlet1.instance.lineList.getStationCount(lineIndex);
        // When s is below the screen, the first assignment puts its centre at -diameter/2, so the
        // second test then fires and leaves its top edge at 0. For example, n=30, i=2, diameter
        // 10, height 200 and scrollY 0 give 393, then 383, with the centre at y 5.
        if (10 - scrollY + 14 * (stCount - i - 1) + selected.diameter / 2 > getHeight()) {
            scrollY = 10 + 14 * (stCount - i - 1) + selected.diameter / 2;
        }
        if (10 - scrollY + 14 * (stCount - i - 1) - selected.diameter / 2 < 0) {
            scrollY = 10 + 14 * (stCount - i - 1) - selected.diameter / 2;
        }
        repaint();
    }

    public void toggleBlink()
    {
        // The shared static phase flips only while this canvas is on screen, so the blink pauses
        // and no repaint is requested while another screen is shown.
        if (MIDlet1.instance.display.getCurrent() == this)
        {
            Station.blinkPhase = !Station.blinkPhase;
            repaint();
        }
    }

    /**
     * Timer callback that only forwards to toggleBlink; it runs on the Timer thread, not the UI
     * thread.
     */
    class BlinkTask
            extends TimerTask {
        MapCanvas2 owner;

        BlinkTask(MapCanvas2 owner)
        {
            this.owner = owner;
        }

        public void run()
        {
            owner.toggleBlink();
        }
    }
}
