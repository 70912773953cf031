/*
 * Stand-in for Firebase App Check's Play Integrity provider. There is no attestation server: each
 * request issues a new random token that lasts the setting m2.appcheck.ttl_ms (milliseconds;
 * one hour when unset).
 */
package l7;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

import h7.b_2;

public class c_2 {
    private final Z6.h_2 app;
    private final SecureRandom random = new SecureRandom();

    public c_2(Z6.h_2 app) {
        this.app = app;
    }

    /** Issues a new token. */
    public Task<b_2> a() {
        long ttl = Long.getLong("m2.appcheck.ttl_ms", 3_600_000L);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        Log.i("AppCheck", "token " + token + " for " + app.options.b + ", expires in " + ttl + " ms");
        return Tasks.e(new b_2(token.toString(), System.currentTimeMillis(), ttl));
    }
}
