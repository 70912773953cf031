package app.mediation;

import android.media.MediaPlayer;

public interface MediaPlayerListener
{
   void onMediaPrepared(final MediaPlayerHolder p0, final MediaPlayer p1);
}
