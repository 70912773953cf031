/*
 * Final wrapper holding one StateValue reference.
 */
package app.ads;

public final class ValueHolder {
  public final StateValue holder;

  public ValueHolder(StateValue stateValue) {
    this.holder = stateValue;
  }
}
