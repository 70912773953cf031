/*
 * Forwards a finished pixel copy's result code to Ih.a, along with a shared boolean box and the
 * target.
 */
package dispatch

import android.view.PixelCopy

import com.inmobi.media.Ih

import kotlin.jvm.internal.Ref

class PixelCopyListener(
    @JvmField val flag: Ref.BooleanRef,
    @JvmField val target: Ih,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        Ih.a(flag, target, result)
    }
}
