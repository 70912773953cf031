/*
 * Unchecked exception whose two constructors both take a cause, one also a message.
 */
package app.mediation;

public final class WrappedException extends RuntimeException {

  public WrappedException(Throwable cause) {
    super(cause);
  }

  public WrappedException(String message, Throwable cause) {
    super(message, cause);
  }
}
