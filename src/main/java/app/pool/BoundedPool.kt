/*
 * Keeps up to a fixed number of reusable instances in an array used as a stack: release pushes
 * onto the top free slot, and acquire pops the most recently released instance. The filled slots
 * are exactly those below size. This class takes no locks itself.
 */
package app.pool

/**
 * An object pool of fixed capacity.
 */
open class BoundedPool<T : Any>(maxPoolSize: Int) : Pool<T> {

    val elements: Array<Any?> = arrayOfNulls(validPoolSize(maxPoolSize))
    var size: Int = 0

    private fun validPoolSize(maxPoolSize: Int): Int {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        return maxPoolSize
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex]
            // Clearing the slot stops the pool from keeping a reference to an instance it has
            // handed out.
            elements[lastPooledIndex] = null
            size--
            return instance as T

        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Releasing the same instance twice throws. The check is an identity scan over the filled
        // slots.
        if (this.isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < elements.size) {
            elements[size] = instance
            size ++
            return true
        }
        return false
    }


    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (this.elements[i] === instance) {
                return true
            }
        }
        return false
    }
}
