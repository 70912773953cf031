/*
 * Reports an error through MessageBuilder.report, labelling it with the hex form of the secret's
 * hash code, and swallows any failure so that reporting never throws.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import layout.node.LogFormatter;

public abstract class ErrorLogger {

    public static final int DEFAULT_FLAG = 0;

    static {
        StringFog.decrypt("", "");
    }

    public static void logError(String message, String secret, Throwable cause, ResolveException location) {
        String result = LogFormatter.format("", "", message);

        // For example, a hash code of 255 gives "ff", and a negative hash gives eight hex digits
        // through two's complement.
        String name = Integer.toHexString(secret.hashCode());

        try {
            MessageBuilder.report(result, secret, name, cause, location, null, true, false, false);
        } catch (Throwable ignore) {
            // ignore
        }
    }
}
