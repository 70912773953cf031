/*
 * Passes the given listener to d61 with false as the second argument and adds nothing more.
 */
package ads.support

import dramerex.d61

class InitializationTaskWrapper(
    initializationTaskProvider: Listener
) : d61(initializationTaskProvider, false)
