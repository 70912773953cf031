/*
 * Stand-in for Godot's Android plug-in base class (v2 plug-ins). It keeps the plug-in's Godot
 * object, answers getActivity, receives the host's lifecycle calls, and checks every emitted
 * signal against getPluginSignals as the engine does before handing it on.
 */
package org.godotengine.godot.plugin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.godotengine.godot.Godot;

public abstract class GodotPlugin {
    private final Godot godot;
    private Map<String, SignalInfo> signals;

    public GodotPlugin(Godot godot) {
        this.godot = godot;
    }

    public abstract String getPluginName();

    public Set<SignalInfo> getPluginSignals() {
        return Collections.emptySet();
    }

    protected Activity getActivity() {
        return godot.getActivity();
    }

    public View onMainCreate(Activity activity) {
        return null;
    }

    public void onMainActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onMainRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Throws IllegalArgumentException for a signal that getPluginSignals did not register, or whose
     * arguments do not match its registered types in number and class.
     */
    protected void emitSignal(String signalName, Object... signalArgs) {
        synchronized (this) {
            if (signals == null) {
                signals = new HashMap<>();
                for (SignalInfo info : getPluginSignals()) signals.put(info.getName(), info);
            }
        }
        SignalInfo info = signals.get(signalName);
        if (info == null)
            throw new IllegalArgumentException("Signal " + signalName + " is not registered for plugin " + getPluginName());
        Class<?>[] types = info.getParamTypes();
        if (types.length != signalArgs.length)
            throw new IllegalArgumentException("Signal " + signalName + " takes " + types.length
                    + " arguments, got " + signalArgs.length);
        for (int i = 0; i < types.length; i++)
            if (signalArgs[i] != null && !types[i].isInstance(signalArgs[i]))
                throw new IllegalArgumentException("Signal " + signalName + " argument " + i + " must be "
                        + types[i].getSimpleName() + ", got " + signalArgs[i].getClass().getSimpleName());
        godot.deliverSignal(getPluginName(), signalName, signalArgs);
    }
}
