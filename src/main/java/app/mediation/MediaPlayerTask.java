/*
 * Task that, when executed, hands the stored callback and player to the wrapper's listener, so the
 * media event can be run through TaskExecutor on a chosen thread.
 */
package app.mediation;

import android.media.MediaPlayer;

public final class MediaPlayerTask extends Task2 {

    public final MediaPlayerListenerWrapper host;
    public final MediaCallback callback;
    public final MediaPlayer player;

    public MediaPlayerTask(MediaPlayerListenerWrapper host, MediaCallback callback, MediaPlayer player) {
        this.host = host;
        this.callback = callback;
        this.player = player;
    }

    @Override
    public final void execute() {
        host.listener.onMediaEvent(callback, player);
    }
}
