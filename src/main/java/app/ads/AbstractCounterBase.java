/*
 * Abstract base that holds an enabled flag plus a count with its minimum and maximum bounds.
 */
package app.ads;

public abstract class AbstractCounterBase extends ReflectionBase {
  public boolean enabled;
  public int count;
  public int minCount;
  public int maxCount;

  public AbstractCounterBase(int i) {
    super(i);
  }
}
