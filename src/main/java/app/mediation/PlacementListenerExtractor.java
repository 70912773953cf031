/*
 * Returns the listener currently set on the TJPlacement in the first list slot; the holder and
 * continuation are not used.
 */
package app.mediation;

import app.async.Continuation2;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class PlacementListenerExtractor implements ArgumentFunction
{
   public final PlacementHolder holder;
   
   public PlacementListenerExtractor(final PlacementHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((TJPlacement)list.get(0)).getListener();
   }
}
