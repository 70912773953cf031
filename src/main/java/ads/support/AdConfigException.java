/*
 * Unchecked exception that carries only a message, so callers can throw it without declaring it.
 */
package ads.support;

public final class AdConfigException extends RuntimeException
{
    public AdConfigException(final String message) {
        super(message);
    }
}
