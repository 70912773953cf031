/*
 * Wraps a coroutine Job as a no-argument function whose result comes from ur2.b for mode 0, or
 * from ur2.a for any other mode, each given the stored job.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import yads.ur2;

public final class JobCompletionCallable implements Function0 {
    // Selects which ur2 call invoke forwards to.
    public final int mode;
    public final Job job;

    public JobCompletionCallable(int mode, Job job) {
        this.mode = mode;
        this.job = job;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ur2.b(this.job);
            default:
                return ur2.a(this.job);
        }
    }
}
