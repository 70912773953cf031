/*
 * Callback that receives the prepared MediaPlayer together with the MediaPlayerHost it belongs to.
 */
package app.ads;

import android.media.MediaPlayer;

public interface MediaPlayerPreparedListener {
    void onPrepared(MediaPlayerHost owner, MediaPlayer mediaPlayer);
}
