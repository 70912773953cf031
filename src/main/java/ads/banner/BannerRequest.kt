/*
 * Collects targeting fields through the inherited builder and adds a single banner size. build()
 * passes them all to BannerBidRequest with fixed constant flags.
 */
package ads.banner

import ads.mediation.MediationConfig
import ads.request.AdRequestBuilder
import ads.request.BaseRequestBuilder

/**
 * Builder for a [BannerBidRequest] with a single banner ad size.
 */
class BannerRequest(adUnitId: String, adSize: AdSize) :
  AdRequestBuilder(adUnitId) {

  val adSize: AdSize = adSize
  /**
   * The one size also goes into the request as a one-element list.
   */
  val adSizes = listOf(adSize)
  /**
   * This must be set before build() to be included, and it may stay null.
   */
  var mediationConfig: MediationConfig? = null

  override fun self(): BaseRequestBuilder {
        return this
    }
  /** Builds the [BannerBidRequest]. */
  fun build(): BannerBidRequest {
        return BannerBidRequest(
            this.adUnitId ?: throw IllegalArgumentException("Ad unit ID cannot be null."),
            this.keywords,
            this.contentUrl,
            this.customTargeting,
            this.networkExtras,
            this.categoryExclusions,
            this.neighboringContentUrls,
            this.adSourceExtras,
            this.requestAgent,
            this.placementId,
            0L,
            adSize,
            this.adSizes,
            this.mediationConfig,
            false,
            false,
        )
  }

}
