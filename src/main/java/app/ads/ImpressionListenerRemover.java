/*
 * Command handler that removes the LevelPlay impression data listener given as argument zero from
 * LevelPlay. It returns null because the call yields no value.
 */
package app.ads;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerRemover implements CommandHandler {
   public final LevelPlayAdapter adapter;

   public ImpressionListenerRemover(LevelPlayAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      LevelPlay.removeImpressionDataListener((LevelPlayImpressionDataListener)args.get(0));
      return null;
   }
}
