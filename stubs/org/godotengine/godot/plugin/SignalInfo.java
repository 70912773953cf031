/*
 * Stand-in for Godot's plug-in signal declaration: a name and the argument types it carries.
 */
package org.godotengine.godot.plugin;

public final class SignalInfo {
    private final String name;
    private final Class<?>[] paramTypes;

    public SignalInfo(String name, Class<?>... paramTypes) {
        this.name = name;
        this.paramTypes = paramTypes;
    }

    public String getName() {
        return name;
    }

    public Class<?>[] getParamTypes() {
        return paramTypes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SignalInfo && ((SignalInfo) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
