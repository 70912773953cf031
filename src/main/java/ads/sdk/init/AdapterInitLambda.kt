/*
 * Runs a suspend lambda that takes an sb from the shared db0 component and calls sb.a with an
 * empty set, returning what that call produces. invokeSuspend is a two-state machine: state 0
 * starts the call, and state 1 takes the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.sdk.init

import dramerex.db0
import dramerex.gu0
import dramerex.sb
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AdapterInitLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    var state: Int = 0

    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation as Continuation<Any?>?)

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AdapterInitLambda(2, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val continuation = o1 as Continuation<*>
        // Each invoke builds a new instance, so its state always starts at 0.
        return AdapterInitLambda(2, continuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val result: Any?
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                o.throwOnFailure()
                val sbVar = (gu0.a() as db0).c1.get() as sb
                // The state is set to 1 before calling sb.a so that a resume after suspension
                // takes the state 1 branch and does not start the call again.
                this.state = 1
                result = sb.a(
                    sbVar,
                    emptySet(),
                    this
                )
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                o.throwOnFailure()
                // The value handed to the resumed continuation is the lambda's result. A failure
                // was already rethrown by throwOnFailure above.
                result = o.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return result
    }
}
