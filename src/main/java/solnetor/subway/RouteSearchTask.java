package solnetor.subway;

import java.util.Vector;

public class RouteSearchTask implements Runnable
{
  Route route;
  Station origin;
  Station destination;

  /**
   * run searches on from origin, where route ends, to destination.
   */
  public RouteSearchTask(Route route, Station origin, Station destination)
  {
    this.route = route;
    this.origin = origin;
    this.destination = destination;
  }

  public void run()
  {
    search(route, origin, destination);

    System.out.println(">>> Конец "+origin.name);
  }

  /**
   * Depth-first search over line connections; a branch is pruned once it has more than 6 stations
   * or is slower or has more transfers than the current best path.
   */
  private void search(Route route, Station station, Station destination)
  {
    Station st2;
    Line L;
    Line L2;
    int first;
    int last;
    int i, j;

    L = station.line;

    // Each connection group starts from a fresh copy of the incoming route.
    for (i = 0; i < L.connections.size(); i++)
    {
      Route newRoute = new Route(route);

      // двигаемся вдоль маршрута по станциям той же линии
      Vector v = (Vector)L.connections.elementAt(i);

      for (j = 0; j < v.size(); j++)
      {
        RouteLink link2 = (RouteLink)v.elementAt(j);

        // проверим, что мы на той же линии
        if (L != link2.getLine())
        {
          continue;
        }

        st2 = link2.getStation();

        // (station -> st2)

        first = L.indexOf(station);
        last = L.indexOf(st2);

        // Time on the same line comes from timeBetween; stopCount uses the difference in
        // line positions, for example positions 3 and 7 count 4 stops, or fewer round the ring.
        newRoute.totalTime += MIDlet1.timeBetween(station, st2);
        newRoute.stopCount += L.stopsBetween(first, last);
        newRoute.addElement(st2);
      }

      // сравниваем длину нового пути с лучшим и отбрасываем если нужно
      synchronized (MIDlet1.instance.lineList)
      {
        if (newRoute.size() > 6
          || MIDlet1.instance.lineList.bestPath != null && newRoute.totalTime > MIDlet1.instance.lineList.bestPath.totalTime
          || MIDlet1.instance.lineList.bestPath != null && newRoute.transferCount > MIDlet1.instance.lineList.bestPath.transferCount)
        {
          continue;
        }
      }

      // перебираем пересадки на другие линии:
      // на линию назначения или дальше по цепочке
      for (j = 0; j < v.size(); j++)
      {
        RouteLink link2 = (RouteLink)v.elementAt(j);

        // проверим, что это разные линии
        L2 = link2.getLine();

        if (L == L2)
          continue;

        st2 = link2.getStation();

        // (L)...(station=)(L2)
        if (L2 == destination.line)
        {
          // мы нашли целевую станцию
          // учтем ее вес
          newRoute.transferCount++;
          newRoute.totalTime += link2.getCost();
          newRoute.addElement(st2);

          first = L2.indexOf(st2);
          last = L2.indexOf(destination);
          newRoute.totalTime += MIDlet1.timeBetween(destination, st2);
          newRoute.stopCount += L2.stopsBetween(first, last);

          // проверяем на оптимальность найденного пути
          synchronized (MIDlet1.instance.lineList)
          {
            // A new best path is one that is faster, or equally fast with fewer transfers.
            if (MIDlet1.instance.lineList.bestPath == null
              || MIDlet1.instance.lineList.bestPath.totalTime > newRoute.totalTime
              || MIDlet1.instance.lineList.bestPath.totalTime == newRoute.totalTime
              && MIDlet1.instance.lineList.bestPath.transferCount > newRoute.transferCount)
            {
              newRoute.addElement(destination);
              MIDlet1.instance.lineList.bestPath = newRoute;
            }
          }
          break;
        }

        // Each further transfer branches from its own copy, so later links in this loop are not
        // affected by deeper recursion.
        Route newRoute2 = new Route(newRoute);

        // (L)...(station=)(L2)...(st2=)
        newRoute2.transferCount++;
        newRoute2.totalTime += link2.getCost();
        newRoute2.addElement(st2);

        // продолжаем цепочку по линии
        search(newRoute2, st2, destination);
      }
    }
  }
}
