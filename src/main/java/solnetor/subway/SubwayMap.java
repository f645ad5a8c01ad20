/*
 * Holds the network as a Vector of Line objects and serves both views: map-wide drawing and
 * nearest-station moves for the map, per-line lookups for MapCanvas2, station search, and saving
 * or loading stations in line order. Routes across lines are found by searchPaths, which walks the
 * transfer groups registered by addConnection and starts a thread for each onward transfer. All
 * these threads share bestPath under this object's lock. findRoute waits for them, then marks the
 * winning route's stations. The search appends alighting and boarding stations in turn, so the
 * route is read as pairs.
 */
package solnetor.subway;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

public class SubwayMap extends Vector
{

    /**
     * Direction codes for findNeighbor. UP means a smaller y, as on screen.
     */
    static final byte DIR_LEFT = 0;
    static final byte DIR_RIGHT = 1;
    static final byte DIR_UP = 2;
    static final byte DIR_DOWN = 3;

    /**
     * Each transfer group is kept here once. addConnection also stores the same group in every Line
     * that the group touches.
     */
    private Vector connections = new Vector();

    /**
     * Best route of the last findRoute, or null when none was found. Worker threads read and
     * replace it under synchronized(this), and clearHighlights resets it.
     */
    public Route bestPath = null;
    /**
     * Threads started by searchPaths. findRoute joins them and then empties the list.
     */
    private Vector workers = new Vector();

    public void paintLines(Graphics g, int centerX, int centerY, int scale)
    {
        for(int i = 0; i < this.size(); i++) {
            ((Line)this.elementAt(i)).drawRoute(g, centerX, centerY, scale);
        }
    }

    public void paintHighlights(Graphics g, int centerX, int centerY, int scale)
    {
        for(int i = 0; i < this.size(); i++)
        {
            Vector line = (Line)this.elementAt(i);
            for(int st = 0; st < line.size(); st++) {
                ((Station)line.elementAt(st)).drawHighlight(g, centerX, centerY, scale);
            }
        }
    }

    public void paintStations(Graphics g, int centerX, int centerY, int scale)
    {
        // Clears the shared nearest-station state before the stations are drawn, so a value from
        // an earlier frame is not kept.
        MIDlet1.instance.bestDistance = Integer.MAX_VALUE;
        MIDlet1.instance.selectedStation = null;
        for(int i = 0; i < this.size(); i++) {
            ((Line)this.elementAt(i)).drawStations(g, centerX, centerY, scale);
        }
    }

    public void paintLineLabels(Graphics g, int centerX, int centerY, int scale)
    {
        for(int i = 0; i < this.size(); i++) {
            ((Line)this.elementAt(i)).drawLabels(g, centerX, centerY, scale);
        }
    }

    /**
     * Returns the nearest station lying mostly in the given direction, or pivot itself when there
     * is none. A candidate must be strictly on that side, and its offset along that axis must be
     * strictly larger than its offset across it, so exact diagonals never qualify. Ties keep the
     * first station found. For example, from (0,0), (5,3) counts for RIGHT with distance squared
     * 34, while (3,5) counts only for DOWN.
     */
    public Station findNeighbor(Station pivot, byte direction) {
        Station best = pivot;
        int bestDist2 = Integer.MAX_VALUE;

        for(int lineIdx = 0; lineIdx < this.size(); lineIdx++)
        {
            Vector line = (Line)this.elementAt(lineIdx);
            for(int stIdx = 0; stIdx < line.size(); stIdx++)
            {
                Station candidate = (Station)line.elementAt(stIdx);
                if (candidate != pivot) {
                    int ax = Math.abs(candidate.getX() - pivot.getX());
                    int ay = Math.abs(candidate.getY() - pivot.getY());
                    int dist2 = ax * ax + ay * ay;
                    switch (direction) {
                        case DIR_LEFT:
                            if (candidate.getX() >= pivot.getX()) { break; }
                            if (ax > ay && dist2 < bestDist2) {
                                bestDist2 = dist2;
                                best = candidate;
                            }
                            break;
                        case DIR_RIGHT:
                            if (candidate.getX() <= pivot.getX()) { break; }
                            if (ax > ay && dist2 < bestDist2) {
                                bestDist2 = dist2;
                                best = candidate;
                            }
                            break;
                        case DIR_UP:
                            if (candidate.getY() >= pivot.getY()) { break; }
                            if (ay > ax && dist2 < bestDist2) {
                                bestDist2 = dist2;
                                best = candidate;
                            }
                            break;
                        case DIR_DOWN:
                            if (candidate.getY() <= pivot.getY()) { break; }
                            if (ay > ax && dist2 < bestDist2) {
                                bestDist2 = dist2;
                                best = candidate;
                            }
                            break;
                    }
                }
            }
        }
        return best;
    }

    public void paintLine(Graphics g, int lineIdx, int x, int y)
    {
        // Same reset as paintStations, done before the track is drawn at scale 100.
        MIDlet1.instance.bestDistance = Integer.MAX_VALUE;
        MIDlet1.instance.selectedStation = null;
        Line line = (Line)this.elementAt(lineIdx);
        line.drawTrack(g, x, y, 100);
    }

    public int getLineHeight(int lineIdx)
    {
        Line line = (Line)this.elementAt(lineIdx);
        return line.getHeight();
    }

    public int getStationCount(int lineIdx)
    {
        Line line = (Line)this.elementAt(lineIdx);
        return line.size();
    }

    public int indexOfStation(int lineIdx, Station s)
    {
        Line line = (Line)this.elementAt(lineIdx);
        return line.indexOf(s);
    }

    /**
     * Gives the index of the first line that contains s, or -1 when no line does.
     */
    public int lineIndexOf(Station s)
    {
        int found = -1;
        for(int i = 0; i < this.size(); i++) {
            if (((Line)this.elementAt(i)).indexOf(s) >= 0) {
                found = i;
                break;
            }
        }
        return found;
    }

    public Station getStation(int lineIdx, int stIdx)
    {
        Line line = (Line)this.elementAt(lineIdx);
        return (Station)line.elementAt(stIdx);
    }

    /**
     * A station is listed when its name starts with any single character of prefix, not with the
     * whole prefix. For example, prefix "AB" matches names starting with A or with B. With an
     * empty prefix nothing is listed. Each station is appended at most once, and stations stays
     * parallel to the List entries.
     */
    public void searchStations(List lb, String prefix, Vector stations)
    {
        for(int lineI = 0; lineI < this.size(); lineI++)
        {
            Line line = (Line)this.elementAt(lineI);
            for(int st = 0; st < line.size(); st++)
            {
                Station s = (Station)line.elementAt(st);
                for(int p = 0; p < prefix.length(); p++)
                {
                    char pc = prefix.charAt(p);
                    if (s.name.startsWith("" + pc)) {
                        lb.append(s.name, line.iconBuffer);
                        stations.addElement(s);
                        break;
                    }
                }
            }
        }
    }

    /**
     * save and load visit stations in the same line and station order, so a stream can be read
     * back only into a map with the same lines and stations.
     */
    public void save(DataOutputStream os)
    {
        for(int i = 0; i < this.size(); i++)
        {
            Line line = (Line)this.elementAt(i);
            for(int st = 0; st < line.size(); st++) {
                ((Station)line.elementAt(st)).save(os);
            }
        }
    }

    public void load(DataInputStream is)
    {
        for(int i = 0; i < this.size(); i++)
        {
            Line line = (Line)this.elementAt(i);
            for(int st = 0; st < line.size(); st++) {
                ((Station)line.elementAt(st)).load(is);
            }
        }
    }

    // Follows every transfer group of cur's line; reaching fin's line records a candidate route,
    // any other transfer continues the search in a new worker thread.
    private void searchPaths(Route curPath, Station cur, Station fin)
    {
        Line curLine = cur.line;
        for(int groupIdx = 0; groupIdx < curLine.connections.size(); groupIdx++)
        {
            // Each group gets a fresh copy, so the legs tried through one group stay out of the
            // others.
            Route pathCopy = new Route(curPath);
            Vector conn = (Vector)curLine.connections.elementAt(groupIdx);
            for(int linkIdx = 0; linkIdx < conn.size(); linkIdx++)
            {
                RouteLink rl = (RouteLink)conn.elementAt(linkIdx);
                // Links on the current line are where the rider leaves it. Each adds the time and
                // stops from cur, and its station is appended as the alighting end of this leg.
                if (curLine == rl.getLine())
                {
                    Station s = rl.getStation();
                    int fi = curLine.indexOf(cur);
                    int li = curLine.indexOf(s);
                    pathCopy.totalTime += MIDlet1.timeBetween(cur, s);
                    pathCopy.stopCount += curLine.stopsBetween(fi, li);
                    pathCopy.addElement(s);
                }
            }
            synchronized(this) {
                // With one exit per line, a path holds 2m stations after its m-th line, so the
                // size limit of 6 stops the search from leaving beyond its third line. Paths
                // slower than the best, or with more transfers, are dropped too. The check runs
                // under the lock because workers replace bestPath.
                if (pathCopy.size() > 6 || bestPath != null && pathCopy.totalTime > bestPath.totalTime || bestPath != null && pathCopy.transferCount > bestPath.transferCount) {
                    continue;
                }
            }
            for(int linkIdx = 0; linkIdx < conn.size(); linkIdx++)
            {
                RouteLink rl = (RouteLink)conn.elementAt(linkIdx);
                Line nextLine = rl.getLine();
                if (curLine != nextLine)
                {
                    Station s = rl.getStation();
                    if (nextLine == fin.line)
                    {
                        // Reaching fin's line completes a candidate: the transfer cost, the
                        // boarding station and the ride to fin. It replaces bestPath if it is
                        // faster, or equally fast with fewer transfers, and fin is appended only
                        // then. The break skips the group's remaining links.
                        pathCopy.transferCount++;
                        pathCopy.totalTime += rl.getCost();
                        pathCopy.addElement(s);

                        int fi = nextLine.indexOf(s);
                        int li = nextLine.indexOf(fin);
                        pathCopy.totalTime += MIDlet1.timeBetween(fin, s);
                        pathCopy.stopCount += nextLine.stopsBetween(fi, li);
                        synchronized(this)
                        {
                            if (bestPath == null || bestPath.totalTime > pathCopy.totalTime || bestPath.totalTime == pathCopy.totalTime && bestPath.transferCount > pathCopy.transferCount)
                            {
                                pathCopy.addElement(fin);
                                bestPath = pathCopy;
                            }
                        }
                        break;
                    }
                    // Other lines continue in a copy, so each thread gets its own route while
                    // pathCopy stays available for the next link.
                    Route morePath = new Route(pathCopy);
                    morePath.transferCount++;
                    morePath.totalTime += rl.getCost();
                    morePath.addElement(s);
                    RouteSearchTask ft = new RouteSearchTask(morePath, s, fin);
                    Thread th = new Thread(ft);
                    th.start();
                    // workers is a Vector, so threads running in parallel can append here at the
                    // same time.
                    workers.addElement(th);
                    System.out.println(">>> Начало " + s.name);
                }
            }
        }
    }

    private void highlightSegment(Station s1, Station s2)
    {
        int line1 = lineIndexOf(s1);
        int line2 = lineIndexOf(s2);

        // Stations on different lines mark nothing.
        if (line1 == line2)
        {
            int from = indexOfStation(line1, s1);
            int to = indexOfStation(line2, s2);

            if (from > to)
            {
                int swap = from;
                from = to;
                to = swap;
            }
            // On the ring the way with fewer stops may run from the higher index on past the end.
            if (((Line)elementAt(line1)).stopsBetween(from, to) < to - from)
            {
                // Example with 10 stations at indices 1 and 8: when stopsBetween(1, 8) is under 7,
                // the walk runs from 8 to 11 and the modulo marks 8, 9, 0 and 1.
                int swap = from;
                from = to;
                to = swap + getStationCount(line1);
            }

            for(int stIdx = from; stIdx <= to; stIdx++)
            {
                Station s = getStation(line1, stIdx % getStationCount(line1));
                s.selected = true;
            }
        }
    }

    public void findRoute(Station first, Station last)
    {
        // clearHighlights also sets bestPath to null, which the pruning in searchPaths relies on
        // as its starting bound. The caller is blocked until every search thread ends.
        clearHighlights();
        if (first.line == last.line)
        {
            highlightSegment(first, last);

            // A same-line route holds no stations, only its time, stops and zero transfers.
            bestPath = new Route();
            bestPath.transferCount = 0;
            bestPath.totalTime = MIDlet1.timeBetween(first, last);
            bestPath.stopCount = first.line.stopsBetween(first.line.indexOf(first), last.line.indexOf(last));
        }
        else
        {
            Route curPath = new Route();
            Station cur = first;
            curPath.addElement(cur);
            searchPaths(curPath, cur, last);

            // size() is read on each pass, so threads appended by running workers while this loop
            // waits are joined too.
            for(int i = 0; i < workers.size(); i++)
            {
                Thread th = (Thread)workers.elementAt(i);
                try {
                    th.join();
                } catch(InterruptedException e) {
                }
            }
            // Emptied so the next search starts with no threads to join.
            workers.removeAllElements();

            Route route = bestPath;
            System.out.println("Конец");
            if (route == null)
            {
                System.out.println("Путь не найден");
            }
            else
            {
                // Pairs (0,1), (2,3) and so on are the ends of each leg. For example, [first, s1,
                // s1', fin] marks first..s1 on one line and s1'..fin on the other.
                for(int j = 0; j < route.size() / 2; j++)
                {
                    Station from = (Station)route.elementAt(j * 2);
                    Station to = (Station)route.elementAt(j * 2 + 1);
                    highlightSegment(from, to);
                }
            }
        }
    }

    public void clearHighlights()
    {
        for(int lineIdx = 0; lineIdx < this.size(); lineIdx++)
        {
            Line line = (Line)this.elementAt(lineIdx);
            for(int stIdx = 0; stIdx < line.size(); stIdx++)
            {
                Station s = (Station)line.elementAt(stIdx);
                s.selected = false;
            }
        }
        bestPath = null;
    }

    /**
     * Returns the first transfer group with a link at s, compared by identity, or null.
     */
    public Vector findLinesOf(Station s)
    {
        for(int i = 0; i < connections.size(); i++)
        {
            Vector conn = (Vector)connections.elementAt(i);
            for(int j = 0; j < conn.size(); j++) {
                if (((RouteLink)conn.elementAt(j)).getStation() == s) {
                    return conn;
                }
            }
        }
        return null;
    }

    /**
     * The group is registered globally and also with every line it links, so searchPaths can reach
     * it through cur.line.connections.
     */
    public void addConnection(Vector conn)
    {
        connections.addElement(conn);

        for(int i = 0; i < conn.size(); i++)
        {
            RouteLink rl = (RouteLink)conn.elementAt(i);
            Line line = rl.getLine();
            // A group with two links on the same line is added to that line twice.
            line.connections.addElement(conn);
        }
    }
}
