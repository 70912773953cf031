/*
 * Dispatches a debug menu selection by comparing the pressed index with five configured positions.
 * On a match it passes the owner's b and a df0 built with that position's own code, 2 through 6,
 * to zi3.a. An unmatched index is logged through mu0.c and clears the owner's k flag.
 */
package ads.support

import dramerex.df0
import dramerex.mu0
import dramerex.rf0
import dramerex.zi3

import android.content.DialogInterface

import kotlin.jvm.internal.Ref

class DebugMenuClickListener(
    private val firstOptionIndex: Int,
    val owner: rf0,
    private val adInspectorSettingsIndex: Ref.IntRef,
    private val openAdInspectorIndex: Ref.IntRef,
    private val fourthOptionIndex: Int,
    private val fifthOptionIndex: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Branches are tried top to bottom, so if two positions share an index the earlier wins;
        // with first and fourth both at 0, a click on 0 runs code 2.
        when (which) {
            firstOptionIndex ->{
                zi3.a(owner.b, df0(owner, null, 2))
            }
            adInspectorSettingsIndex.element -> zi3.a(
                owner.b,
                df0(owner, null, 3)
            )

            openAdInspectorIndex.element -> zi3.a(owner.b, df0(owner, null, 4))
            fourthOptionIndex -> zi3.a(owner.b, df0(owner, null, 5))
            fifthOptionIndex -> zi3.a(owner.b, df0(owner, null, 6))
            else -> {
                mu0.c("Unsupported debug menu option: $which", null)
                owner.k.set(false)
            }
        }
    }
}
