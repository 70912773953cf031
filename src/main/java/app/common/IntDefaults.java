/*
 * Marker class whose static initialiser sets VALUE to 0 and also constructs a Tag.
 */
package app.common;

import markers.Marker;

import shared.Tag;

public final class IntDefaults implements Marker {

    public static final int VALUE;

    static {
        VALUE = 0;
        new Tag(2);
    }
}
