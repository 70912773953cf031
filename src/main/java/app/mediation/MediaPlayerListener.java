/*
 * Callback fired with a MediaPlayerHolder and its MediaPlayer once the player has been prepared.
 */
package app.mediation;

import android.media.MediaPlayer;

public interface MediaPlayerListener
{
   void onMediaPrepared(final MediaPlayerHolder holder, final MediaPlayer player);
}
