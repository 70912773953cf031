/*
 * Callback that receives a CompletionListenerWrapper and a MediaPlayer.
 */
package app.ads;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
   void onPlayerEvent(CompletionListenerWrapper wrapper, MediaPlayer player);
}
