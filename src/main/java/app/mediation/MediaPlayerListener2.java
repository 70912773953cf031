package app.mediation;

import android.media.MediaPlayer;

public interface MediaPlayerListener2 {
    void onPlayerEvent(VideoPlayer videoPlayer, MediaPlayer mediaPlayer);
}
