/*
 * Ordered stations of a route with running stop, transfer and minute totals; the copy constructor
 * lets each search branch extend its own copy.
 */
package solnetor.subway;

public class Route extends java.util.Vector
{
  public int stopCount;
  public int transferCount;
  public int totalTime;

  public Route()
  {
    stopCount = 0;
    transferCount = 0;
    totalTime = 0;
  }

  public Route(Route other)
  {
    for (int i = 0; i < other.size(); i++)
      this.addElement(other.elementAt(i));

    this.stopCount = other.stopCount;
    this.transferCount = other.transferCount;
    this.totalTime = other.totalTime;
  }
}
