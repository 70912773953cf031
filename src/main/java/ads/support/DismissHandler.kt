/*
 * Clears the owner's k flag when the dialog is dismissed; kinds 0, 1 and all others make the same
 * call, so kind does not change the outcome.
 */
package ads.support

import dramerex.rf0

import android.content.DialogInterface

class DismissHandler(
    val owner: rf0,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (this.kind) {
            0 -> owner.k.set(false)
            1 -> owner.k.set(false)
            else -> owner.k.set(false)
        }
    }
}
