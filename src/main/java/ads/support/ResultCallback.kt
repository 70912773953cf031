/*
 * Forwards a task result by kind. Kind 0 launches a coroutine in the rf0 owner's scope b that runs
 * a vt2 wrapping the owner and the result; any other kind passes the target and result to
 * PoingGodotAdMob.b.
 */
package ads.support

import ads.tasks2.ResultListener
import ads.tasks2.TaskResult
import dramerex.rf0
import dramerex.vt2

import com.poingstudios.godot.admob.ads.PoingGodotAdMob

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.launch

class ResultCallback(
    val target: Any?,
    private val kind: Int
) : ResultListener {
    override fun onResult(result: TaskResult?) {
        when (this.kind) {
            0 -> {
                val owner = target as rf0
                // Kind 0 ignores a null result, while the other branch passes it on unchanged.
                if (result != null) {
                    owner.b.launch(
                        context = EmptyCoroutineContext,
                        block = vt2(vt2(owner, result, null, 2), null)
                    )
                }
            }

            else -> {
                PoingGodotAdMob.b(target as PoingGodotAdMob, result)
            }
        }
    }
}
