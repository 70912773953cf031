/*
 * Gathers signals from a set of configured sources into one shared SignalBatch for an ad request.
 * fetchAdRequestSignals wraps collectSignals in a flag-driven timeout and a trace span, reports
 * failed results, and calls the emitter's launchAll once collection returns in time.
 * collectSignals drops sources whose run condition returns false or whose id is in a skip flag. It
 * then applies handlers that suspending sources hand back directly, runs ASYNC sources on the
 * background scope under one SupervisorJob, and runs the rest inline. Each source's collectSignal
 * fetches a handler under its own timeout, and a failed REQUIRED source throws, which the caller
 * turns into an error result.
 */
package app.signals

import dramerex.AdsBuildInfo
import dramerex.BuildType
import dramerex.CancelledSignalException
import dramerex.ErrorCode
import dramerex.ErrorCodeResult
import dramerex.ErrorResult
import dramerex.FailedResult
import dramerex.FlagsStore
import dramerex.RequiredSignalException
import dramerex.ReraiseSignalException
import dramerex.Requirement
import dramerex.SignalCollectionException
import dramerex.SignalFlags
import dramerex.SignalId
import dramerex.SignalMode
import dramerex.SignalSource
import dramerex.SuccessResult
import dramerex.SuspendingSignalSource
import dramerex.TimeoutResult
import dramerex.TimeoutSignalException
import dramerex.TraceName
import dramerex.TraceValue
import dramerex.Tracing
import dramerex.reportFailure
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import ads.support.CoroutineMapLauncher
import support.PassThroughException
import support.SignalHandler
import support.TaskResult
import tasks.BaseAdRequest

/**
 * A helper class to orchestrate the collection of signals.
 */
class SignalCollector(
  val signalSourceConfigs: Set<SignalSource>,
  val uiScope: CoroutineScope,
  val backgroundScope: CoroutineScope,
  val flags: FlagsStore,
  val baseRequest: BaseAdRequest,
  val internalAdRequestEventEmitter: CoroutineMapLauncher,
) {

  /**
   * Collects signals from the configured sources into a batch.
   */
  suspend fun collectSignals(): TaskResult<SignalBatch> {
    // The request goes to the emitter before any source runs; its launchAll call in
    // fetchAdRequestSignals comes only after collection returns.
    internalAdRequestEventEmitter.launchWithRequest(baseRequest)
    // Parent only for the async jobs below, so cancelling it on any failure stops ASYNC sources
    // that are still running without touching backgroundScope's other work.
    val job = SupervisorJob()

    // All handlers, including those running concurrently on the background scope, write into this
    // single batch.
    val batch = SignalBatch()

    // Each comma-separated entry is parsed with toInt, which does not trim, so "3, 7" yields only
    // id 3 because " 7" throws. Non-numeric entries and ids that fromId rejects by throwing are
    // dropped instead of failing the request.
    val signalIdsToSkip: Set<SignalId> =
      flags.get(
        "gad:signal_ids_to_skip",
        "",
        SignalFlags.STRING_TYPE,
      )
        .split(",")
        .toSet()
        .mapNotNull { str ->
          try {
            SignalId.fromId(str.toInt())
          } catch (e: Exception) {
            null
          }
        }
        .toSet()

    // A source without a run condition is always collected.
    val providers = signalSourceConfigs.filter { it.runCondition?.invoke() != false }
        .filterNot { signalIdsToSkip.contains(it.identity().signalId()) }

    // Sources whose fetcher may hand back a handler directly; those without one are collected below.
    val (suspendingSources, nonSuspendingSources) =
      providers.partition { it is SuspendingSignalSource }

    // Starts with the non-suspending sources; suspending sources whose fetcher returns no handler
    // are appended so they are collected like the others.
    var sources = nonSuspendingSources
    try {
      suspendingSources.forEach {
        // Suspending sources are handled one at a time in list order, and all of them finish
        // before any async source starts.
        val handler = (it as SuspendingSignalSource).fetcher.fetchHandler()
        if (handler != null) {
          Tracing.startSpan(TraceName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true).use { span ->
            try {
              // Attribution is set on the current trace context before the handler runs, so any
              // error it records is tied to this signal.
              Tracing.current().context().signalAttribution = TraceValue(it.fetcher.signalId())
              handler.handle(batch)
            } catch (err: Throwable) {
              // Records the failure on the span and rethrows it as a signal exception.
              span.recordError(err)
              if (err is PassThroughException) {
                throw err
              }
              // Cancellations are recorded on the span but not reported as errors.
              if (err !is TimeoutCancellationException && err !is CancellationException) {
                span.reportError(err)
              }
              // The timeout check must come before the cancellation check, because
              // TimeoutCancellationException is itself a CancellationException and would otherwise
              // be wrapped as cancelled.
              if (err is TimeoutCancellationException) {
                throw TimeoutSignalException(err)
              }
              if (err is CancellationException) {
                throw CancelledSignalException(err)
              }
              if (err is ReraiseSignalException) {
                throw err
              }
              throw SignalCollectionException(err)
            }
          }
        } else {
          sources = sources + it
        }
      }
    } catch (e: Exception) {
      // A failure in the suspending pass becomes an ErrorResult, not an exception; no async job
      // exists yet, so the cancel only closes the job.
      job.cancel()
      return ErrorResult(e)
    }

    val (asyncSources, syncSources) =
      sources.partition { it.mode == SignalMode.ASYNC }

    val asyncJobs =
      asyncSources.map {
        // Passing job as the context makes it the parent, so a single job.cancel stops every async
        // source.
        backgroundScope.async(job) {
          it.collectSignal(batch)
        }
      }
    try {
      // Sync sources run on the caller while the async ones are already running; a sync failure
      // skips awaitAll, and the catch then cancels the outstanding jobs.
      syncSources.forEach { it.collectSignal(batch) }
      asyncJobs.awaitAll()
      return SuccessResult(batch)
    } catch (e: RequiredSignalException) {
      job.cancel()
      return ErrorCodeResult(e.errorCode, ErrorCode.INTERNAL_ERROR)
    } catch (e: Exception) {
      job.cancel()
      return ErrorResult(e)
    }
  }

  /**
   * Collects signals within the ad request signal timeout and reports a failed result.
   */
  suspend fun fetchAdRequestSignals(): TaskResult<SignalBatch> =
    Tracing.startSpan(TraceName.CUI_NAME_ADREQUEST_SIGNALS, emptyList(), true).use { span ->
      try {
        val result: TaskResult<SignalBatch> =
          try {
            // The whole collection shares one deadline from flags; if it expires, launchAll is
            // skipped.
            val collected = withTimeout(flags.adRequestSignalTimeout) { collectSignals() }
            internalAdRequestEventEmitter.launchAll()
            collected
          } catch (e: TimeoutCancellationException) {
            // A timeout is returned as a TimeoutResult, not thrown, so it still reaches the
            // failure report below.
            TimeoutResult(e, 1)
          }
        // Any FailedResult is reported before being returned, whether it comes from the timeout or
        // from collectSignals itself.
        if (result is FailedResult) {
          result.reportFailure(false)
        }
        result
      } catch (err: Throwable) {
        // Records the failure on the span and rethrows it as a signal exception.
        span.recordError(err)
        if (err is PassThroughException) {
          throw err
        }
        if (err !is TimeoutCancellationException && err !is CancellationException) {
          span.reportError(err)
        }
        if (err is TimeoutCancellationException) {
          throw TimeoutSignalException(err)
        }
        if (err is CancellationException) {
          throw CancelledSignalException(err)
        }
        if (err is ReraiseSignalException) {
          throw err
        }
        throw SignalCollectionException(err)
      }
    }

  /**
   * Fetches the source's signal handler within its timeout and applies it to the batch.
   */
  suspend fun SignalSource.collectSignal(batch: SignalBatch) {
    val collectionResult: TaskResult<SignalHandler> =
      try {
        // Only integration-test builds can lengthen the timeout, never shorten it: with timeout
        // 200ms, a flag of 500ms gives 500ms, a flag of 100ms keeps 200ms, and zero keeps timeout.
        val signalTimeout = if (AdsBuildInfo.buildType == BuildType.INTEGRATION_TEST) {
          val debugTimeout = flags.get("gads:integration_signal_timeout:ms", Duration.ZERO, SignalFlags.DURATION_TYPE)
          if (debugTimeout > Duration.ZERO) {
            maxOf(
              timeout,
              flags.get(
                "gads:integration_signal_timeout:ms",
                Duration.ZERO,
                SignalFlags.DURATION_TYPE
              ),
            )
          } else {
            timeout
          }
        } else {
          timeout
        }
        // A fetch that throws, including by timing out, becomes an ErrorResult, so the decision is
        // made below instead of here.
        withTimeout(signalTimeout) { fetcher.fetch() }
      } catch (e: Exception) {
        ErrorResult(e)
      }
    // The handler is applied only on success; any other result from a source that is not REQUIRED
    // leaves the batch untouched.
    if (collectionResult is SuccessResult) {
      Tracing.startSpan(TraceName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true).use { span ->
        try {
          Tracing.current().context().signalAttribution = TraceValue(identity().signalId())
          collectionResult.value.handle(batch)
        } catch (err: Throwable) {
          // Records the failure on the span and rethrows it as a signal exception.
          span.recordError(err)
          if (err is PassThroughException) {
            throw err
          }
          if (err !is TimeoutCancellationException && err !is CancellationException) {
            span.reportError(err)
          }
          if (err is TimeoutCancellationException) {
            throw TimeoutSignalException(err)
          }
          if (err is CancellationException) {
            throw CancelledSignalException(err)
          }
          if (err is ReraiseSignalException) {
            throw err
          }
          throw SignalCollectionException(err)
        }
      }
    } else if (collectionResult is FailedResult && requirement == Requirement.REQUIRED) {
      // This exception propagates to collectSignals, which cancels the async jobs and returns an
      // ErrorCodeResult.
      throw RequiredSignalException(
        "Required signal with id ${identity().signalId().name} failed: $collectionResult",
      )
    }
  }
}
