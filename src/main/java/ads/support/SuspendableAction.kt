/*
 * A BaseAction that exposes a loader and whose default suspending execute does nothing.
 */
package ads.support

interface SuspendableAction : BaseAction {

    fun getLoader(): MessageHandler

    suspend fun execute() {
    }

}
