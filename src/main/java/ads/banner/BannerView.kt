package ads.banner

import dramerex.db0
import dramerex.el
import dramerex.g0_2
import dramerex.gu0
import dramerex.mu0
import dramerex.s_2

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import app.mediation.DisplayUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class BannerView(context: Context) : FrameLayout(context) {
	companion object {
        @JvmField val INDEX_NONE = 0
    }	
	
	var bannerAd: BannerAd? = null
		private set
	var adSize: AdSize? = null
	
	var channel: Channel<Unit>? = null
	
  /** Signals the [channel], if one is set, on the SDK's coroutine scope. */
  fun flushChannel(): Unit {
		         // send may suspend, so it runs in a launched coroutine and this call returns
		         // without waiting. With no channel set, nothing happens.
		         this.channel?.let { nonNullChannel ->
          val scope = (gu0.a() as db0).u.get() as CoroutineScope
          scope.launch { nonNullChannel.send(Unit) }
        }
	}
  
  /**
 * Displays the view of the provided banner ad in this container.
 *
 * @param bannerAd the banner ad that provides the ad view
 */
    
fun showBanner(bannerAd: BannerAd, activity: Activity?) {
        removeAllViews()
        this.bannerAd = bannerAd
		val ad = bannerAd as el
        // bannerAd is set first, so the minimum-size update below resets the reserved size to
        // zero.
        this.adSize = ad.b().l()
        updateMinimumSize()
		
		activity?.let { nonActivity ->
			((gu0.a() as db0).E.get() as g0_2).a(nonActivity, s_2.CREATED)
		}
          val adView = ad.c
          val parent = adView.getParent()

          // Detach the ad view from a previous parent before adding it here.
          if (parent is ViewGroup) {
            mu0.c(
              "Banner view provided from ${ad.responseInfo.b()} already has a parent view. " +
                "Removing its old parent.",
              null
            )
            // A view can have only one parent; adding it while still attached elsewhere would
            // throw.
            parent.removeView(adView)
          }
          addView(adView)
		}

    /**
     * Reserves the adSize in pixels only while no banner is shown and a size is known; otherwise
     * the minimum is zero.
     */
    fun updateMinimumSize() {
        val adSize = adSize
        if (this.bannerAd != null) {
            minimumHeight = 0
            minimumWidth = 0
        } else if (adSize == null) {
            minimumHeight = 0
            minimumWidth = 0
        } else {
            minimumHeight = DisplayUtils.dpToPx(context, adSize.height).toInt()
            minimumWidth = DisplayUtils.dpToPx(context, adSize.width).toInt()
        }
        requestLayout()
    }
}
