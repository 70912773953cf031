/*
 * Empty final class that implements Marker, with no fields or methods of its own.
 */
package app.common;

import markers.Marker;

public final class NoOpMarker implements Marker {}
