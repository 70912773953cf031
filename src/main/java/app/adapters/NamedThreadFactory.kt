/*
 * Creates threads with a fixed name and daemon flag: kind 0 delegates to oq5.a, and any other kind
 * builds a plain Thread here.
 */
package app.adapters

import yads.oq5
import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val kind: Int,
    val name: String,
    val daemon: Boolean,
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return when (this.kind) {
            0 -> oq5.a(this.name, this.daemon, runnable)
            else -> Thread(runnable, this.name).apply { isDaemon = this@NamedThreadFactory.daemon }
        }
    }
}
