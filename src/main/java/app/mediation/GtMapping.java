/*
 * Filled once at class load and sized to gt1.values(): slot 0 holds 1, slot 1 holds 2, all others
 * 0, and each store has its own try so one NoSuchFieldError skips only that slot.
 */
package app.mediation;

import dramerex.gt1;

/** Switch table from gt1 ordinals to case indexes. */
public abstract class GtMapping {
  public static final int[] $SwitchMap$dramerex$gt1;

  static {
    int[] map = new int[gt1.values().length];
    try {
      map[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      gt1 nativeType = gt1.NATIVE;
      map[1] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$dramerex$gt1 = map;
  }
}
