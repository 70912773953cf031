/*
 * Runs one of two deferred callbacks, chosen by kind. Kind 0 hands an ad request and its result to
 * the AdHost's session through deliver. Any other kind starts a new AdInitTask for an init request
 * and its frame state, unless the init state is already closed. Both branches first remove this
 * task from the shared PendingTasks list while holding that list's lock, so the list never keeps a
 * task that has already run.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdCallbackTask implements Executable
{
   public final Task2 owner;
   public final Object first;
   public final Object second;
   /**
    * Selects the branch and decides how owner, first and second are cast, so a kind paired with
    * the wrong owner type fails with a ClassCastException.
    */
   public final int kind;
   
   public AdCallbackTask(final Task2 owner, final Object first, final Object second, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.first = first;
      this.second = second;
   }
   
   @Override
   public final void execute2() {
      switch (this.kind) {
         default: {
            final PendingTasks pending = ((AdInitTask)this.owner).state.pending;
            synchronized (pending) {
               pending.tasks.remove(this);
            }
            final AdInitState state = ((AdInitTask)this.owner).state;
            final InitRequest request = (InitRequest)this.first;
            final FrameState frameState = (FrameState)this.second;
            if (state.closed) {
               Logger.log(AdInitState.TAG, StringFog.decrypt("", ""));
            }
            else {
               // The init task runs on its own single-thread executor
               final AdInitTask task = new AdInitTask(state, request, frameState);
               try {
                  final ExecutorService executor = Executors.newSingleThreadExecutor();
                  executor.execute(task);
                  // Calling shutdown right after execute lets the queued task still run, after
                  // which the executor's thread is released.
                  executor.shutdown();
               }
               catch (Throwable e) {
                  MessageBuilder.logError(AsyncLog.TAG, StringFog.decrypt("", ""), e, false);
               }
            }
            return;
         }
         case 0: {
            final PendingTasks pending = ((AdHost)this.owner).session.state.pending;
            synchronized (pending) {
               pending.tasks.remove(this);
            }
            ((AdHost)this.owner).session.deliver((AdRequest)this.first, (AdResult)this.second);
            return;
         }
      }
   }
}
