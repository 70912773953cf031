/*
 * Holds one bu1 value, set at construction and returned by getAd.
 */
package app.ads

import dramerex.bu1

class AdWrapperThree(private val ad: bu1){
    fun getAd(): bu1{
        return this.ad
    }
}
