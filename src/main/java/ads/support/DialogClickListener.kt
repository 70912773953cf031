/*
 * Routes a dialog click by kind, casting target to the type that branch needs: an AtomicInteger
 * receives the clicked index, an EditText goes to DialogUtils.f, an Activity goes to
 * GodotNativeBridge.e, and anything else is treated as a one-argument function for tl0.a.
 */
package ads.support

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText

import java.util.concurrent.atomic.AtomicInteger

import org.godotengine.godot.nativeapi.GodotNativeBridge
import org.godotengine.godot.utils.DialogUtils

import yads.tl0

class DialogClickListener(
    val target: Any?,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A target of the wrong type for its kind throws ClassCastException at click time.
        when (this.kind) {
            0 -> (target as AtomicInteger).set(which)
            1 -> DialogUtils.f(target as EditText, dialog, which)
            2 -> GodotNativeBridge.e(target as Activity, dialog, which)
            else -> tl0.a(target as Function1<*, *>, dialog, which)
        }
    }
}
