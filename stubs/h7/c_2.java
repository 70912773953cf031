/*
 * Stand-in for Firebase App Check's token request: the cached token while it is valid, else a new
 * one from the provider.
 */
package h7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 implements Continuation<Object, Task<b_2>> {
    private final d_2 appCheck;

    public c_2(d_2 appCheck) {
        this.appCheck = appCheck;
    }

    @Override
    public Task<b_2> then(Task<Object> previous) {
        b_2 valid = appCheck.validToken();
        return valid != null ? Tasks.e(valid) : appCheck.fetch();
    }
}
