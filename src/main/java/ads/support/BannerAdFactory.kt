/*
 * Builds a banner ad unit by extending dq2 with lu2 results. Every constructor argument is passed
 * to dq2 unchanged and in the same order. The only behaviour added is the a() override, which
 * creates the vw2 container for a given context and banner size.
 */
package ads.support

import dramerex.ab0
import dramerex.b41
import dramerex.b71
import dramerex.dj0
import dramerex.dq2
import dramerex.jr0
import dramerex.kz2
import dramerex.lu2
import dramerex.mi3
import dramerex.qw2
import dramerex.vw2
import dramerex.xj

import android.content.Context

import banner.BannerConfig
import banner.BannerSize

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class BannerAdFactory(
    context: Context,
    mainContext: CoroutineContext,
    workerContext: CoroutineContext,
    scope: CoroutineScope,
    backgroundScope: CoroutineScope,
    component: ab0,
    loadedAd: lu2,
    sizeSource: dj0,
    bannerConfig: BannerConfig,
    renderer: mi3,
    monitor: jr0,
    reporter: kz2,
    key: String,
    ad: qw2,
    options: b41,
    enabled: Boolean,
    consentFlow: b71,
    alter: SharedFlow<Any?>,
    competing: xj
) : dq2<lu2>(
    context,
    mainContext,
    workerContext,
    scope,
    backgroundScope,
    component,
    loadedAd,
    sizeSource,
    bannerConfig,
    renderer,
    monitor,
    reporter,
    key,
    ad,
    options,
    enabled,
    consentFlow,
    alter,
    competing
) {
    /**
     * This creates a fresh, empty vw2 on each call and adds no child view.
     */
    override fun a(context: Context, adSize: BannerSize): vw2 {
        return vw2(context, adSize)
    }
}
