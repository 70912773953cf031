/*
 * Deactivates the owner's receiver, then asks it to refresh.
 */
package app.mediation;

public final class StopTask extends BaseTask {
    public final IntentActionTask owner;

    public StopTask(IntentActionTask intentActionTask) {
        this.owner = intentActionTask;
    }

    @Override
    public final void run() {
        IntentActionTask intentActionTask = this.owner;
        Receiver receiver = intentActionTask.receiver;
        // The flag is cleared under the receiver's own lock, and refresh is called after the lock
        // is released.
        synchronized (receiver) {
            receiver.active = false;
        }
        intentActionTask.receiver.refresh();
    }
}
