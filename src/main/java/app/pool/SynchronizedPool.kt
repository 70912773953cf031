package app.pool

/**
 * A synchronized object pool with a capacity of 16.
 */
class SynchronizedPool<T : Any> : BoundedPool<T>(16) {

    /**
     * acquire and release both lock on this object, so size and elements change together.
     */
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
