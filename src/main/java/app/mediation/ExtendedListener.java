/*
 * Listener subtype that declares no members of its own.
 */
package app.mediation;

public interface ExtendedListener extends Listener {}
