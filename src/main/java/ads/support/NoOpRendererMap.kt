/*
 * A renderer lookup that finds nothing: every id returns null.
 */
package ads.support

class NoOpRendererMap : RendererMap {
    override fun findRenderer(rendererId: String): AdRetryHandler? {
        return null
    }
}
