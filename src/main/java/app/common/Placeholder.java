/*
 * Empty final class that implements Sentinel and adds no state or behaviour.
 */
package app.common;

import markers.Sentinel;

public final class Placeholder implements Sentinel {}
