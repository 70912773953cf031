/*
 * Background task that, when run, hands a stored AdResult to its ResultListener; both are fixed at
 * construction.
 */
package app.ads;

public final class CallbackTask extends BackgroundTask {
    public final ResultListener target;
    public final AdResult value;

    public CallbackTask(AdResult value, ResultListener target) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        target.onResult(value);
    }
}
