/*
 * Records one adapter's outcome in a shared insertion-ordered map keyed by adapter name; a
 * repeated name replaces the earlier value but keeps its original position.
 */
package ads.support

import dramerex.ma
import dramerex.va

import app.signals.AdapterInfo

import java.util.LinkedHashMap

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AdapterStatusUtil {
    @JvmStatic
    fun putAdapterStatus(
        adapterStatusMap: LinkedHashMap<String, ma>,
        adapterName: String,
        adapterResponseInfo: AdapterInfo?,
        adapterStatus: va,
        durationMs: Long
    ) {
        // The raw millisecond count becomes a kotlin Duration, so 1500 is stored as 1.5 seconds.
        val duration = durationMs.toDuration(DurationUnit.MILLISECONDS)
        adapterStatusMap[adapterName] =
            ma(adapterStatus, adapterResponseInfo, duration)
    }
}
