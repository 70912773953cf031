/*
 * Stand-in for Play Core's connection to the Play Store's update service: calls are posted to its
 * handler, the main thread's.
 */
package q6;

import android.os.Handler;
import android.os.Looper;

public final class m_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
