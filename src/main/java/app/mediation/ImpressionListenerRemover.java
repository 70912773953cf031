/*
 * Wraps the static LevelPlay.removeImpressionDataListener as an ArgumentFunction. The listener
 * comes from the first argument and is unregistered. The call returns null because the wrapped
 * method has no result. The holder is only checked for null.
 */
package app.mediation;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

import app.invocation.Continuation2;

public final class ImpressionListenerRemover implements ArgumentFunction {

    public final ListenerHolder holder;

    public ImpressionListenerRemover(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // 0: LevelPlayImpressionDataListener
        LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) args.get(0);

        // wrap: LevelPlay.removeImpressionDataListener(LevelPlayImpressionDataListener listener)
        ListenerHolder holder = this.holder;
        // A null holder throws NullPointerException here, before the listener is removed.
        holder.getClass();

        LevelPlay.removeImpressionDataListener(listener);

        // null stands in the argument-function protocol for the void result.
        return null;
    }
}
