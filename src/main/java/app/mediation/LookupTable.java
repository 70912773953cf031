/*
 * Final yu subclass whose constructor passes the Map straight to yu.
 */
package app.mediation;

import dramerex.yu;

import java.util.Map;

public final class LookupTable extends yu {
  public LookupTable(Map map) {
    super(map);
  }
}
