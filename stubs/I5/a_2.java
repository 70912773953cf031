/*
 * Stand-in for Play Core's result receiver: completes the flow task once the review screen answers.
 */
package I5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class a_2 extends ResultReceiver {
    private final TaskCompletionSource<Void> source;

    @SuppressWarnings("unchecked")
    public a_2(Handler handler, TaskCompletionSource<?> source) {
        super(handler);
        this.source = (TaskCompletionSource<Void>) source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.c(null);
    }
}
