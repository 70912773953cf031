/*
 * Packs several suspend lambdas into one SuspendLambda subclass, with kind picking the body.
 * create and invoke copy the kind into a new instance bound to the caller's continuation, and
 * invokeSuspend then runs the chosen body. Kind 0 returns a70.p(), kind 2 builds a cq0 message,
 * and kinds 1 and 3 finish with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads.support

import dramerex.a70
import dramerex.cq0

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas share this class; [kind] selects which body runs.
class ProtoBuildLambda(
    arity: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Each new instance gets arity 2 and the same kind; the value argument is dropped, so no input
     * is captured.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.kind) {
            0 -> ProtoBuildLambda(2, completion, 0)
            1 -> ProtoBuildLambda(2, completion, 1)
            2 -> ProtoBuildLambda(2, completion, 2)
            else -> ProtoBuildLambda(2, completion, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>
        return when (this.kind) {
            // Kinds 1 and 3 return Unit directly, without creating an instance or running a body.
            0 -> ProtoBuildLambda(2, continuation, 0).invokeSuspend(Result.success(Unit))
            1 -> Unit
            2 -> ProtoBuildLambda(2, continuation, 2).invokeSuspend(Result.success(Unit))
            else -> Unit
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                return a70.p()
            }

            1 -> {
                return Unit
            }

            2 -> {
                // After builder.b(), the builder's b field is read as the message, and cq0.h
                // stores cq0.b(message) with bit 4 set, so 1 becomes 5 and 4 stays 4; cq0.m is
                // then applied and a() returns the built cq0.
                val builder = cq0.v()
                builder.b()
                val message = builder.b as cq0
                cq0.h(message, cq0.b(message) or 4)
                cq0.m(message)
                val built = builder.a()
                return built as cq0
            }

            else -> {
                return Unit
            }
        }
    }
}
