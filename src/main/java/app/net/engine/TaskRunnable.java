/*
 * A single Runnable type that carries two untyped arguments and runs one of many fixed actions,
 * chosen by an integer kind. Kinds 0 to 5 serve the request layer: report a finished request to a
 * listener, run an upload callback inside a trace section, post a redirect callback, or schedule a
 * read. They also deliver cancel or success to the user callback, then finish the request and
 * lower the engine's active request count. Kinds 6 and up only forward both arguments to another
 * object's method, and every other kind takes the default branch.
 */
package app.net.engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Trace;
import android.util.Log;

import com.unity3d.services.store.core.api.Store;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;

import org.chromium.net.UrlResponseInfo;

import yads.c06;
import yads.cw;
import yads.g73;
import yads.gu4;
import yads.h42;
import yads.i5_2;
import yads.ie3;
import yads.ji;
import yads.jl4;
import yads.kl4;
import yads.l7_2;
import yads.ll4;
import yads.m5_2;
import yads.ml4;
import yads.mp;
import yads.mx3;
import yads.o06;
import yads.uf4;
import yads.w4_2;
import yads.x5_2;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run. first and second are cast to that branch's types, so a mismatch
     * throws ClassCastException when the task runs, not when it is built.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RequestFinishedListenerAdapter listener = (RequestFinishedListenerAdapter) first;
                FinishedRequestInfo info = (FinishedRequestInfo) second;
                // An Exception from the listener is logged and dropped, so it never propagates out
                // of run.
                try {
                    listener.onRequestFinished(info);
                } catch (Exception ex) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", ex);
                }
                return;
            case 1:
                RequestTask runnable = (RequestTask) second;
                // first becomes part of the section name: for example, a label of "x" gives
                // "JavaUploadDataSinkBase#executeOnExecutor x running callback".
                tracing.TraceHelper.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + (String) first + " running callback");
                try {
                    runnable.run();
                } catch (Throwable ex1) {
                    // The section is closed on failure too. An error from closing it is attached
                    // as suppressed, so the callback's own throwable is the one rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        ex1.addSuppressed(suppressed);
                    }
                    throw ex1;
                }
                // The success path closes the section here, so the section is ended once on each
                // path.
                Trace.endSection();
                return;
            case 2:
                Object delegate = first;
                ResponseInfoAdapter response = (ResponseInfoAdapter) second;
                RequestCallbackWrapper listener1 = ((WrappedUrlRequest) delegate).callback;
                // The callback is posted rather than invoked directly, and the redirect URL is
                // read from the request when this task runs.
                listener1.post(new CallbackTask(2, listener1, response, ((WrappedUrlRequest) delegate).redirectUrl), "onRedirectReceived");
                return;
            case 3:
                WrappedUrlRequest request = (WrappedUrlRequest) first;
                buffers.ReadBuffer byteBuffer = (buffers.ReadBuffer) second;
                // Wraps the buffer in a kind-2 RequestTask and hands it to the request's executor
                // under the name "read".
                request.runOnExecutor(new RequestTask(request, byteBuffer, 2), "read");
                return;
            case 4:
                UrlResponseInfo info1 = (UrlResponseInfo) second;
                RequestCallbackWrapper listener2 = (RequestCallbackWrapper) first;
                WrappedUrlRequest request1 = listener2.request;
                // A user-callback exception is passed to reportCallbackException instead of
                // escaping, so finish and the count decrement below still run.
                try {
                    listener2.userCallback.onCanceled(request1, info1);
                } catch (Exception ex2) {
                    WrappedUrlRequest.reportCallbackException(request1, "onCanceled", ex2);
                }
                listener2.finish();
                // Runs after finish, and cases 4 and 5 each lower the engine's active request
                // count exactly once per terminal callback.
                request1.engine.activeRequestCount.decrementAndGet();
                return;
            case 5:
                ResponseInfoAdapter response2 = (ResponseInfoAdapter) second;
                RequestCallbackWrapper listener3 = (RequestCallbackWrapper) first;
                WrappedUrlRequest request2 = listener3.request;
                try {
                    listener3.userCallback.onSucceeded(request2, response2);
                } catch (Exception ex3) {
                    WrappedUrlRequest.reportCallbackException(request2, "onSucceded", ex3);
                }
                listener3.finish();
                request2.engine.activeRequestCount.decrementAndGet();
                return;
            // From kind 6 on, each branch casts the two arguments and forwards them unchanged,
            // with no error handling, so any exception escapes run.
            case 6:
                ((dispatch.Dispatcher) first).dispatch((events.Event) second);
                return;
            case 7:
                Store.a((Integer) first, (String) second);
                return;
            case 8:
                io.appmetrica.analytics.billing.impl.j_2.a((io.appmetrica.analytics.billing.impl.j_2) first,
                        (ProductInfo) second);
                return;
            case 9:
                ((c06) first).b((String) second);
                return;
            case 10:
                ((c06) first).a((o06) second);
                return;
            case 11:
                ((c06) first).a((Exception) second);
                return;
            case 12:
                cw.a((cw) first, (Bitmap) second);
                return;
            case 13:
                g73.a((g73) first, (Activity) second);
                return;
            case 14:
                gu4.a((gu4) first, (Activity) second);
                return;
            case 15:
                ((h42) first).a((uf4) second);
                return;
            case 16:
                i5_2.a((i5_2) first, (m5_2) second);
                return;
            case 17:
                ie3.a((ie3) first, (String) second);
                return;
            case 18:
                ji.a((ji) first, (Activity) second);
                return;
            case 19:
                jl4.a((jl4) first, (w4_2) second);
                return;
            case 20:
                jl4.a((jl4) first, (ji) second);
                return;
            case 21:
                kl4.a((kl4) first, (x5_2) second);
                return;
            // The argument order is reversed compared with case 21: the l7_2 value comes first.
            case 22:
                kl4.a((l7_2) first, (kl4) second);
                return;
            case 23:
                ll4.a((ll4) first, (w4_2) second);
                return;
            case 24:
                ll4.a((ll4) first, (g73) second);
                return;
            case 25:
                ml4.a((ml4) first, (x5_2) second);
                return;
            // As in case 22, the l7_2 value is passed first here.
            case 26:
                ml4.a((l7_2) first, (ml4) second);
                return;
            case 27:
                mp.a((mp) first, (w4_2) second);
                return;
            case 28:
                mp.a((mp) first, (x5_2) second);
                return;
            // Every kind not matched above, including 29 and any negative value, lands here and
            // casts first to mx3.
            default:
                mx3.a((mx3) first, (x5_2) second);
                return;
        }
    }
}
