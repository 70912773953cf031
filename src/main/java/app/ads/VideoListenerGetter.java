/*
 * Returns the video listener currently set on the TJPlacement passed as argument 0.
 */
package app.ads;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class VideoListenerGetter implements CommandHandler {
    public final TapjoyBridge bridge;

    public VideoListenerGetter(TapjoyBridge bridge) {
        this.bridge = bridge;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        TJPlacement placement = (TJPlacement) args.get(0);
        // Throws NullPointerException when the bridge is null, before the placement is read.
        bridge.getClass();
        return placement.getVideoListener();
    }
}
