/*
 * Final yu subclass whose constructor passes the Map straight to yu.
 */
package app.mediation;

import dramerex.yu;

import java.util.Map;

public final class SortedIndex extends yu {
  public SortedIndex(Map map) {
    super(map);
  }
}
