/*
 * Test stand-in for the App Check debug library, which M2Services loads by name: its provider
 * issues tokens that start with "debug-".
 */
package com.google.firebase.appcheck.debug;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DebugAppCheckProviderFactory extends k7.a_2 {
    public static DebugAppCheckProviderFactory getInstance() {
        return new DebugAppCheckProviderFactory();
    }

    @Override
    public l7.c_2 a(Z6.h_2 app) {
        return new l7.c_2(app) {
            @Override
            public Task<h7.b_2> a() {
                return Tasks.e(new h7.b_2("debug-" + app.options.b, System.currentTimeMillis(), 3_600_000L));
            }
        };
    }
}
