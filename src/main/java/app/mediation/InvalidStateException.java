/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package app.mediation;

public final class InvalidStateException extends RuntimeException {}
