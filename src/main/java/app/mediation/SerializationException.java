/*
 * Checked exception with a no-argument constructor and a cause-only constructor.
 */
package app.mediation;

public final class SerializationException extends Exception {

  public SerializationException() {
    super();
  }

  public SerializationException(Throwable cause) {
    super(cause);
  }
}
