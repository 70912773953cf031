/*
 * Holds one el value, set at construction and returned by getAd.
 */
package app.ads

import dramerex.el

class AdWrapperOne(private val ad: el){
    fun getAd(): el{
        return this.ad
    }
}
