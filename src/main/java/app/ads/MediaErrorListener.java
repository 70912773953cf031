/*
 * Error callback wrapper that relays each onError call to another PlayerCallbackC through
 * ThreadUtils.runInBackground, keeping all four arguments.
 */
package app.ads;

import android.media.MediaPlayer;

public final class MediaErrorListener implements PlayerCallbackC {
   public final PlayerCallbackC target;

   public MediaErrorListener(PlayerCallbackC target) {
      this.target = target;
   }

   @Override
   public final boolean onError(final ErrorSource source, final MediaPlayer player, final int what, final int extra) {
      ThreadUtils.runInBackground(new SafeTask() {
         @Override
         public void perform() {
            MediaErrorListener.this.target.onError(source, player, what, extra);
         }
      });
      // Returns false at once; when called on the main thread the wrapped callback runs later, so
      // its own return value is not used.
      return false;
   }
}
