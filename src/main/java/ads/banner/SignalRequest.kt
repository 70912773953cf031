package ads.banner

import ads.request.BaseRequestBuilder

/**
 * Request builder with the `requester_type_6` signal type.
 */
class SignalRequest(
  ) :
  BaseRequestBuilder(null) {

  /**
   * Fixed for every instance; it cannot be changed after construction.
   */
  val signalType = "requester_type_6"
        var extras: List<Any?>? = null

  override fun self(): BaseRequestBuilder {
        return this
    }

}
