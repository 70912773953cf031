/*
 * Gathers native ad settings on top of BaseRequestBuilder and turns them, with the inherited
 * fields, into NativeAdRequestData, filling several slots with fixed null, false or 0L.
 */
package app.ads

import ads.tasks2.BaseRequestBuilder
import ads.tasks2.CornerPosition
import ads.tasks2.ExtraOptions
import ads.tasks2.RequestBuilder

class NativeAdRequest(adUnitId: String, val nativeAdTypes: List<*>) :
    BaseRequestBuilder(adUnitId) {

    var requestedAssets: List<String> = emptyList()
    var optionEnabled: Boolean = false
    var mediaPreference: MediaPreference = MediaPreference.UNKNOWN
    var cornerPosition: CornerPosition = CornerPosition.TOP_RIGHT
    var extraOptions: ExtraOptions? = null
    var secondaryOptionEnabled: Boolean = false
    /**
     * Never assigned after its empty initial value, so build always passes an empty list here.
     */
    val fixedEntries: List<String> = emptyList()


    /**
     * Throws IllegalArgumentException when adUnitId is null; nativeAdTypes is copied with toList,
     * while requestedAssets is passed as the same list.
     */
    fun build(): NativeAdRequestData {
        return NativeAdRequestData(
            adUnitId ?: throw IllegalArgumentException("Ad unit ID cannot be null."),
            keywords,
            requestAgent,
            customTargeting,
            extrasBundle,
            excludedIds,
            testDeviceIds,
            headers,
            contentUrl,
            publisherProvidedId,
            0L,
            this.nativeAdTypes.toList(),
            this.requestedAssets,
            this.optionEnabled,
            this.mediaPreference,
            this.cornerPosition,
            this.extraOptions,
            null,
            false,
            this.secondaryOptionEnabled,
            null,
            this.fixedEntries,
            false,
            false,
            false,
        )
    }

    /**
     * Returns this same builder typed as RequestBuilder, so settings made through either view
     * apply to one object.
     */
    override fun asBase(): RequestBuilder =
        this
}
