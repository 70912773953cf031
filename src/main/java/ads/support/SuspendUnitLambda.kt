/*
 * A suspend lambda with two variants that behave the same: invoking it makes a fresh copy bound to
 * the given continuation through create, then runs the body, which rethrows a failed result and
 * otherwise finishes with Unit. create keeps the variant and always uses arity 1, so copies stay
 * consistent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class SuspendUnitLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(arity, completion),
    Function1<Any?, Any?> {

    override fun invoke(continuation: Any?): Any? {
        // Both branches call create the same way, so the variant has no effect on which copy is
        // made.
        return (when (variant) {
            0 -> create(
                continuation as Continuation<Any?>
            )

            else -> create(
                continuation as Continuation<Any?>
            )
        } as SuspendUnitLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // getOrThrow rethrows the exception held in a failed Result, so a failure
                // propagates to the caller instead of turning into Unit.
                result.getOrThrow()
                return Unit
            }

            else -> {
                result.getOrThrow()
                return Unit
            }
        }
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> SuspendUnitLambda(
                1,
                completion as Continuation<Any?>,
                0
            )

            else -> SuspendUnitLambda(
                1,
                completion as Continuation<Any?>,
                1
            )
        }
    }
}
