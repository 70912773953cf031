/*
 * Stand-in for Godot's Dictionary as the Android plug-in API hands it to Java: a string-keyed map.
 */
package org.godotengine.godot;

import java.util.HashMap;

public class Dictionary extends HashMap<String, Object> {
    public String[] get_keys() {
        return keySet().toArray(new String[0]);
    }
}
