/*
 * Callback that receives a player event together with the player and its MediaPlayer.
 */
package app.mediation;

import android.media.MediaPlayer;

public interface VideoPlayerListener {
    void onPlayerEvent(VideoPlayer videoPlayer, MediaPlayer mediaPlayer);
}
