/*
 * Stand-in for the Godot engine's Android host object (org.godotengine.godot.Godot). The engine
 * is not rebuilt: this holds the activity the plug-in works in and hands each emitted signal to
 * whoever plays the engine's part.
 */
package org.godotengine.godot;

import android.app.Activity;

public class Godot {
    /** Receives the signals that a plug-in emits, after GodotPlugin has checked them. */
    public interface SignalSink {
        void onSignal(String plugin, String signal, Object[] args);
    }

    private final Activity activity;
    private final SignalSink sink;

    public Godot(Activity activity, SignalSink sink) {
        this.activity = activity;
        this.sink = sink;
    }

    public Activity getActivity() {
        return activity;
    }

    public void deliverSignal(String plugin, String signal, Object[] args) {
        sink.onSignal(plugin, signal, args);
    }
}
