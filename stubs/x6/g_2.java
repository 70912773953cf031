/*
 * Stand-in for Play Core's review service, which stands for the Play Store: with the setting
 * m2.play_store "false" there is none (no connection).
 */
package x6;

import android.content.Context;

public class g_2 {
    public static final C6.g_2 c_4 = new C6.g_2("ReviewService");
    /** The connection to the Play Store, or null without one. */
    public final y6.h_2 a;
    /** The package asking for a review. */
    public final String b;
    final Context context;

    public g_2(Context context) {
        this.context = context;
        b = context.getPackageName();
        a = "false".equals(System.getProperty("m2.play_store")) ? null : new y6.h_2();
    }
}
