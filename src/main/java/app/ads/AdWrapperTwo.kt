/*
 * Holds one x70 value, set at construction and returned by getAd.
 */
package app.ads

import dramerex.x70

class AdWrapperTwo(private val ad: x70){
    fun getAd(): x70{
        return this.ad
    }
}
