/*
 * Handles a press on a dialog owned by an rf0, where kind, fixed at construction, picks the
 * action: clear the owner's k flag, call rf0.`b$1` on the owner, or send a VIEW intent for rf0.q
 * through owner.g.
 */
package ads.support

import dramerex.rf0

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

class ActionClickListener(
    val owner: rf0,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kind values other than 0, 1 and 2 fall back to clearing k, the same as kind 0.
        when (this.kind) {
            0 -> owner.k.set(false)
            1 -> rf0.`b$1`(this.owner)
            2 -> {
                val intent =
                    Intent("android.intent.action.VIEW", rf0.q)
                // The extras carry a null session binder and the owner's p as the browser
                // application id.
                intent.putExtras(Bundle().apply {
                    putBinder("android.support.customtabs.extra.SESSION", null)
                    putString("com.android.browser.application_id", owner.p)
                })
                owner.g.a(intent)
            }

            else -> owner.k.set(false)
        }
    }
}
