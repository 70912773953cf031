/*
 * Runtime exception that carries a numeric code alongside its message and cause.
 */
package app.ads;

public final class ScriptException extends RuntimeException {
   public final int code;

   public ScriptException(String message, Exception cause, int code) {
      super(message, cause);
      this.code = code;
   }
}
