/*
 * Exposes one shared Tag, built with argument 1 when the class initialises.
 */
package app.common;

import shared.Tag;

public final class Defaults {

    public static final Tag TAG = new Tag(1);
}
