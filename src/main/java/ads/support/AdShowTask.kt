/*
 * Forwards one show request to an ad object picked by kind, with adapter and target cast to the
 * pair of types that kind expects. Kinds 0 to 2 use a ko1 adapter and call it without a lock. Kind
 * 3, kind 4 and every other value use a b03 adapter inside a lock on that adapter. A context comes
 * from the presenter's first lookup, or from its fallback field when that lookup yields null, and
 * is passed to showAd; the two app open branches call a() with no argument. A kind paired with the
 * wrong adapter or target type fails with ClassCastException.
 */
package ads.support

import dramerex.ai1
import dramerex.b03
import dramerex.ey2
import dramerex.fh
import dramerex.i61
import dramerex.iz2
import dramerex.ko1
import dramerex.ui1
import dramerex.xh

class AdShowTask(
    @JvmField val adapter: i61,
    @JvmField val target: AdShowController,
    @JvmField val kind: Int
) : AdShowAction {
    override fun showAd() {
        when (kind) {
            0 -> {
                val mediation = adapter as ko1
                val presenter = target as ai1
                val context = presenter.d.b() ?: presenter.c_3
                mediation.d.showAd(context)
            }
            1 -> {
                val mediation = adapter as ko1
                val presenter = target as ey2
                val context = presenter.e.b() ?: presenter.d
                mediation.e.showAd(context)
            }
            2 -> {
                val mediation = adapter as ko1
                val presenter = target as fh
                // The resolved context is not passed to the app open ad
                val context = presenter.d.b() ?: presenter.c_3
                mediation.f.a()
            }
            3 -> {
                val mediation = adapter as b03
                val presenter = target as iz2
                val context = presenter.e.b() ?: presenter.d
                // Kinds 3, 4 and the default branch all lock the same b03 instance, so on one
                // adapter their show calls never run at the same time.
                synchronized(mediation) {
                    mediation.f.showAd(context)
                }
            }
            4 -> {
                val mediation = adapter as b03
                val presenter = target as ui1
                val context = presenter.d.b() ?: presenter.c_3
                synchronized(mediation) {
                    mediation.e.showAd(context)
                }
            }
            else -> {
                val mediation = adapter as b03
                val presenter = target as xh
                // The resolved context is not passed to the app open ad
                val context = presenter.d.b() ?: presenter.c_3
                synchronized(mediation) {
                    mediation.g.a()
                }
            }
        }
    }
}
