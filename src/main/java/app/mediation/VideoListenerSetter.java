/*
 * The argument list must hold a TJPlacement at index 0 and a TJPlacementVideoListener at index 1.
 * apply returns null, does not use the continuation, and the stored PlacementHolder is only
 * dereferenced.
 */
package app.mediation;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

import coroutines.Continuation;

/*
 * Sets the video listener on a placement.
 */
public final class VideoListenerSetter implements ArgumentFunction {
    public final PlacementHolder placement;

    public VideoListenerSetter(PlacementHolder placement) {
        this.placement = placement;
    }

    @Override
    public final Object apply(ArrayList list, Continuation continuation) {
        TJPlacement tJPlacement = (TJPlacement) list.get(0);
        TJPlacementVideoListener tJPlacementVideoListener = (TJPlacementVideoListener) list.get(1);
        placement.getClass();
        // Any listener the placement already had is replaced by the one passed in.
        tJPlacement.setVideoListener(tJPlacementVideoListener);
        return null;
    }
}
