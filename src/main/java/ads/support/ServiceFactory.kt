/*
 * Maps an integer type code to a value on each get(): most codes build a new object, a few return
 * a fixed value, and any code outside 0–28 yields a new pb3. Codes 0, 4 and 28 pass their result
 * through AdUtils2.checkProvidesNotNull first.
 */
package ads.support

import dramerex.a33
import dramerex.ax2
import dramerex.b41
import dramerex.bo0
import dramerex.g9_2
import dramerex.gg2
import dramerex.kh0
import dramerex.lg0
import dramerex.m31
import dramerex.pb3
import dramerex.uo3
import dramerex.ym2

import android.os.Build

import com.google.gson.JsonObject

import java.util.UUID

import kotlinx.coroutines.channels.Channel

class ServiceFactory(@JvmField val type: Int) : InstanceProvider {
    override fun get(): Any? = when (type) {
        // Returns the build host string of the device's system image.
        0 -> Build.HOST.also { AdUtils2.checkProvidesNotNull(it) }
        1 -> AdSessionState()
        2 -> ym2()
        3 -> a33()
        // Gives a new random UUID string on every call.
        4 -> UUID.randomUUID().toString().also { AdUtils2.checkProvidesNotNull(it) }
        5 -> ax2()
        6 -> b41()
        7 -> RequestRegistry()
        8 -> ListenerRegistry()
        9 -> JsonObject()
        10 -> ImpressionTracker()
        11 -> ClickTracker()
        12 -> EventQueue()
        13 -> SignalCollector()
        14 -> MetricsCollector()
        15 -> gg2()
        // Returns the same bo0.a value each time instead of a new object, and codes 17 and 26 both
        // return the boxed Int 1.
        16 -> bo0.a
        17 -> 1
        18 -> g9_2()
        19 -> kh0()
        20 -> uo3()
        21 -> lg0()
        22 -> RenderState()
        23 -> m31()
        24 -> AdCache()
        25 -> LoadQueue()
        26 -> 1
        27 -> CommandHandler()
        // A Channel built with no capacity argument is a rendezvous channel, so each send waits
        // for a matching receive.
        28 -> Channel<Any?>().also { AdUtils2.checkProvidesNotNull(it) }
        else -> pb3()
    }
}
