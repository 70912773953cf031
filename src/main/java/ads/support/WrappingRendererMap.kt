/*
 * Looks up a renderer in rendererMap first and wraps any hit in a ts1 together with this map. On a
 * miss it falls back to multiFormatAdRendererMap, whose result is returned without wrapping.
 */
package ads.support

import dramerex.ts1

import kotlin.jvm.internal.Lambda

class WrappingRendererMap(
    private val multiFormatAdRendererMap: RendererMap,
    private val rendererMap: RendererMap,
    adWrapper: Function1<*, *>
) : RendererMap {
    /**
     * The wrapper must be a kotlin Lambda; any other function type throws ClassCastException at
     * construction.
     */
    val adWrapper: Lambda<*> = adWrapper as Lambda<*>

    override fun findRenderer(rendererId: String): AdRetryHandler? {
        val renderer = rendererMap.findRenderer(rendererId)
        return if (renderer != null) {
            ts1(renderer, this)
        } else {
            // The fallback map is queried twice when it has a match, and the second result is the
            // one returned.
            if (this.multiFormatAdRendererMap.findRenderer(rendererId) != null)  this.multiFormatAdRendererMap.findRenderer(rendererId)  else null
        }
    }
}
