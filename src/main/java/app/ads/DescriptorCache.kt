/*
 * Holds concurrent maps of inner maps, keyed by descriptor and then cache key, plus bytes stored
 * under key 1 that are returned as a copy.
 */
package app.ads

import com.ironsource.adqualitysdk.sdk.StringFog

import cache.CacheKey
import schema.Descriptor

import java.util.concurrent.ConcurrentHashMap

class DescriptorCache (kind: Int){

    val descriptors: ConcurrentHashMap<Any?, Any?> = if(kind == 1) ConcurrentHashMap(16) else ConcurrentHashMap()

    /**
     * Returns null when the descriptor has no inner map or the key is absent.
     */
    fun find(descriptor: Descriptor, key: CacheKey): Any? {
        val value = descriptors[descriptor]
        val found = (value as Map<*, *>?)?.get(key)
        return found
    }
    val payload: ByteArray
        get() {
            val array = (descriptors[1] as KeyEntry?)?.bytes ?: throw IllegalArgumentException(StringFog.decrypt("", "") + 1)
           return array.copyOf(array.size)
        }
}
