/*
 * Checked exception with no message; the second constructor does not store its int reason.
 */
package ads.support;

public final class AdLoadException extends Exception
{
    public AdLoadException() {}

    public AdLoadException(final int reason) {}
}
