/*
 * Reacts to a command map by adjusting the tracker returned from adWebView.b(): "start" raises its
 * counter l, "stop" lowers it, and "cancel" sets flag k and launches an ay0 task in its scope c_3;
 * each of these branches then calls d().
 */
package ads.support

import dramerex.ay0
import dramerex.tx0
import dramerex.yv0

import kotlinx.coroutines.launch

class CommandHandler : AdLoadCallback {
    override suspend fun fetchAd(adWebView: tx0, command: Map<String, Any>) {
        // Keys are checked in the order start, stop, cancel, so a map holding both start and stop
        // only increments; a map with none of them changes nothing.
        if (command.keys.contains("start")) {
            val tracker = adWebView.b()
            tracker.l.incrementAndGet()
            tracker.d()
        } else if (command.keys.contains("stop")) {
            val tracker = adWebView.b()
            tracker.l.decrementAndGet()
            tracker.d()
        } else {
            if (command.keys.contains("cancel")) {
                val tracker = adWebView.b()
                tracker.k.set(true)
                val task = ay0(tracker, null, 0)
                tracker.c_3.launch(block = task)
                tracker.d()
            } else {
                return
            }
        }
    }

    /**
     * The response type is the fixed value GMSG_DELAY_PAGE_LOADED, and isEnabled returns true.
     */
    override fun getAdResponse(): yv0 {
        return yv0.GMSG_DELAY_PAGE_LOADED
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
