/*
 * One suspend lambda class serves four tasks, chosen by variant 0 to 3, each with an argument of
 * its own type. create and invoke both copy the variant and argument into a new instance, so every
 * run starts fresh. invokeSuspend never suspends by itself and returns its result directly.
 * Variant 0 launches a background task, variant 1 defers to hs.a, variant 2 wraps a payload's
 * bytes in ww2, and variant 3 hands out a sequence number and per-key counts under a lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.sdk.init

import ads.sdk.core.SignalTaskLambda
import ads.sdk.signals.SignalSource
import dramerex.hs
import dramerex.nj3
import dramerex.p31
import dramerex.s73
import dramerex.vt2
import dramerex.ww2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdsCoroutineLambda : SuspendLambda, Function1<Any?, Any?> {
    val variant: Int
    val argument: Any?

    constructor(argument: Any?, continuation: Continuation<*>?, variant: Int) : super(1, continuation as Continuation<Any?>?) {
        this.variant = variant
        this.argument = argument
    }

    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        when (this.variant) {
            // Any variant other than 0, 1 or 2 falls into the nj3 case, so an unknown variant
            // fails at that cast and raises no error of its own.
            0 -> return AdsCoroutineLambda(this.argument as s73, completion, 0)
            1 -> return AdsCoroutineLambda(this.argument as hs, completion, 1)
            2 -> return AdsCoroutineLambda(this.argument as SignalSource, completion, 2)
            else -> return AdsCoroutineLambda(this.argument as nj3, completion, 3)
        }
    }

    override fun invoke(o1: Any?): Any? {
        when (this.variant) {
            0 -> {
                val continuation = o1 as Continuation<*>
                return AdsCoroutineLambda(this.argument as s73, continuation, 0).invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val continuation = o1 as Continuation<*>
                return AdsCoroutineLambda(this.argument as hs, continuation, 1).invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val continuation = o1 as Continuation<*>
                return AdsCoroutineLambda(this.argument as SignalSource, continuation, 2).invokeSuspend(Result.success(Unit))
            }
            else -> {
                val continuation = o1 as Continuation<*>
                return AdsCoroutineLambda(this.argument as nj3, continuation, 3).invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(o1: Result<Any?>): Any? {
        when (this.variant) {
            0 -> {
                o1.throwOnFailure()
                val s73Var = this.argument as s73
                val block = SignalTaskLambda(s73Var, null, 19)
                val context = EmptyCoroutineContext
                val scope = s73Var.a
                // The job is launched on the scope held by s73, and Unit is returned at once
                // without waiting for the job.
                scope.launch(
                    context,
                    block = vt2(block, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            1 -> {
                o1.throwOnFailure()
                val request = this.argument as hs
                return hs.a(request)
            }
            2 -> {
                o1.throwOnFailure()
                val i = (this.argument as SignalSource).payload
                // A null payload gives a ww2 over an empty array, so the result is never null.
                return if (i != null) {
                    ww2(i.toBytes())
                } else {
                    ww2(ByteArray(0))
                }
            }
            else -> {
                o1.throwOnFailure()
                val request = this.argument as nj3
                val publisherId = request.o
                val forAds = request.p
                val appId = request.f.a.a.m()
                // Locking on h makes reading and bumping i, and updating both maps, one step
                // across threads.
                synchronized(publisherId.h) {
                    // The value before the increment is returned, so the first call gets 0, the
                    // next gets 1, and so on.
                    val i = publisherId.i
                    publisherId.i = i + 1
                    return if (forAds.isEmpty()) {
                        p31(i, null, null)
                    } else {
                        // Sorting makes the key independent of order: ["b","a"] and ["a","b"] both
                        // give "a,b" and share one counter.
                        val sorted = forAds.sorted()
                        val str = sorted.joinToString(",")
                        // num is the count before this call. The first time a key is seen, 0 is
                        // returned and the map then holds 1.
                        val num = publisherId.j[str] ?: 0
                        publisherId.j.put(str, (num as Int) + 1)
                        // With a null appId only the list counter advances, and the third p31
                        // value is null. Otherwise a second counter keyed by appId and the list,
                        // such as "x|a,b", is kept and returned.
                        if (appId == null) {
                            p31(i, num, null)
                        } else {
                            val str2 = "$appId|$str"
                            val num2 = publisherId.k[str2] ?: 0
                            publisherId.k.put(str2, (num2 as Int) + 1)
                            p31(i, num, num2)
                        }
                    }
                }
            }
        }
    }
}
