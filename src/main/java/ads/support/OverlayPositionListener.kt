/*
 * Keeps a floating overlay window lined up with a frame in the layout. On each scroll change it
 * reads the frame's on-screen rectangle, sets the overlay's y to the frame's bottom or top minus
 * offset, and posts the WindowManager update through a coroutine on scopeHolder.e.
 */
package ads.support

import dramerex.tx0
import dramerex.zl1
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import kotlinx.coroutines.launch

class OverlayPositionListener(
    @JvmField val overlayFrame: FrameLayout,
    @JvmField val validatorOverlay: tx0,
    @JvmField val positionKey: String,
    @JvmField val layoutParams: WindowManager.LayoutParams,
    @JvmField val offset: Int,
    @JvmField val scopeHolder: zl1,
    @JvmField val windowManager: WindowManager
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val rect = Rect()
        // Nothing moves while the frame has no visible area or the overlay has no window token.
        if (overlayFrame.getGlobalVisibleRect(rect) && validatorOverlay.windowToken != null) {
            val key = positionKey
            if ("1" == key || "2" == key) {
                // Keys "1" and "2" anchor to the bottom edge; bottom 900 with offset 40 gives y
                // 860. The shared layoutParams is changed in place before the update is launched.
                layoutParams.y = rect.bottom - offset
            } else {
                layoutParams.y = rect.top - offset
            }
            scopeHolder.e.launch {
                windowManager.updateViewLayout(validatorOverlay, layoutParams)
            }
        }
    }
}
