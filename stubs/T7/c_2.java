/*
 * Stand-in for Firebase Remote Config. The server is a JSON object of key to value in the file
 * that the setting m2.rc.server names; with no such file a fetch fails. A fetch within the
 * minimum interval of the last successful one keeps the values fetched then.
 */
package T7;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import U7.d_2;
import U7.e_2;
import U7.i_2;
import U7.j_2;

public class c_2 {
    private static final String TAG = "RemoteConfig";
    /** Runs settings changes, at once. */
    public final Executor b = Runnable::run;
    private final d_2 fetched = new d_2(), active = new d_2(), defaults = new d_2();
    public final j_2 g = new j_2(active, defaults);
    private long minimumInterval = i_2.j;
    private long lastFetch = -1;

    public c_2(Z6.h_2 app) {
    }

    synchronized void setMinimumFetchInterval(long seconds) {
        minimumInterval = seconds;
    }

    /** Sets the default values, each as its string. */
    public Task<Void> c(Map<String, Object> values) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet())
                json.put(entry.getKey(), String.valueOf(entry.getValue()));
        } catch (JSONException e) {
            return Tasks.d(e);
        }
        defaults.put(new e_2(json));
        return Tasks.e(null);
    }

    /** Fetches, then activates the fetched values; the result tells whether they were new. */
    public Task<Boolean> a() {
        try {
            fetch();
        } catch (IOException | JSONException e) {
            Log.w(TAG, "fetch failed: " + e.getMessage());
            return Tasks.d(e);
        }
        e_2 latest = fetched.c();
        boolean changed = latest != active.c();
        active.put(latest);
        return Tasks.e(changed);
    }

    private synchronized void fetch() throws IOException, JSONException {
        long now = System.currentTimeMillis();
        if (lastFetch >= 0 && now - lastFetch < minimumInterval * 1000) {
            Log.i(TAG, "fetch throttled: keeping the values fetched " + (now - lastFetch) / 1000 + " s ago");
            return;
        }
        String server = System.getProperty("m2.rc.server");
        if (server == null || server.isEmpty()) throw new IOException("no Remote Config server (m2.rc.server)");
        String body = new String(Files.readAllBytes(new File(server).toPath()), StandardCharsets.UTF_8);
        fetched.put(new e_2(new JSONObject(body)));
        lastFetch = now;
        Log.i(TAG, "fetched " + fetched.c().b.length() + " values from " + server);
    }
}
