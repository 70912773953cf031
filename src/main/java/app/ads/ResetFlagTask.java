/*
 * Task that signals the target's SyncFlag, then lowers its raised field while holding the flag's
 * own lock.
 */
package app.ads;

public final class ResetFlagTask extends AdLoadCallback {
    public final FlagOwner target;

    public ResetFlagTask(FlagOwner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        FlagOwner target = this.target;
        target.flag.signal();
        SyncFlag flag = target.flag;
        synchronized (flag) {
            flag.raised = false;
        }
    }
}
