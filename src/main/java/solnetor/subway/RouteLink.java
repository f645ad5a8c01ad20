package solnetor.subway;

public class RouteLink
{
  private Line line;
  private Station station;
  private int cost;

  /**
   * Cost is added to a route's total time when the route changes from one line to another here.
   */
  public RouteLink(Line line, Station station, int cost)
  {
    this.line = line; // линия к которой относится станция
    this.station = station; // станция со входом в следующую линию
    this.cost = cost; // минуты перехода на следующую линию
  }

  public Line getLine()
  {
    return line;
  }

  public Station getStation()
  {
    return station;
  }

  public int getCost()
  {
    return cost;
  }
}
