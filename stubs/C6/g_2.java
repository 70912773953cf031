/*
 * Stand-in for Play Core's logger: lines go to the "PlayCore" log tag, prefixed with the
 * logger's own tag.
 */
package C6;

import android.util.Log;

import java.util.Locale;

public final class g_2 {
    public final String d;

    public g_2(String tag) {
        d = tag;
    }

    /** Logs at info level. */
    public void e(String format, Object[] args) {
        Log.i("PlayCore", g(d, format, args));
    }

    /** Logs at info level. */
    public void f(String format, Object[] args) {
        e(format, args);
    }

    /** The logged form of a line. */
    public static String g(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    /** The logged form of a line. */
    public static String h(String tag, String format, Object[] args) {
        return g(tag, format, args);
    }
}
