/*
 * Wraps a MediaPlayer completion listener. On each completion the MediaPlayerListener handler runs
 * first, and then the wrapped listener runs if one is set.
 */
package app.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CompletionListenerWrapper extends ListenerProxy implements MediaPlayer.OnCompletionListener {
	public final MediaPlayerListener handler;

	public static final String logTag;

	static {
		logTag = StringFog.decrypt("", "");
	}

	public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, MediaPlayerListener handler) {
		super(listener);
		this.handler = handler;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		try {
			this.handler.onPlayerEvent(this, player);
		} catch (Throwable throwable) {
			String message = StringFog.decrypt("", "");
			BridgeBase.logThrowable(throwable, logTag, false, message);
		}
		Object wrapped = this.delegate;
		if (wrapped != null) {
			((MediaPlayer.OnCompletionListener) wrapped).onCompletion(player);
		}
	}
}
