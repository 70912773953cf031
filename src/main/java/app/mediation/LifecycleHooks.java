/*
 * Every hook returns Unit.INSTANCE at once without touching its Continuation, so an implementer
 * overrides only the hooks it needs. Hooks declared to return Object let an override hand back any
 * value, whereas those declared Unit, namely onStart, onCreate, onFailure, onClose, onPair and
 * onNotice, fix the result type.
 */
package app.mediation;

import events.Event;
import events.Failure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Lifecycle callbacks. All methods have default no-op implementations. */
public interface LifecycleHooks {
  default Object onEvent(Event event, Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Unit onStart(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Object onStop(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Object onPause(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Object onResume(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Object onDestroy(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Unit onCreate(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Object onRestart(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Unit onFailure(Failure error,
      Continuation $completion) {
    return Unit.INSTANCE;
  }
  /**
   * The only hook without a Continuation parameter, so it is called as a plain method with nothing
   * to resume.
   */
  default Unit onClose() {
    return Unit.INSTANCE;
  }
  default Object onReady(Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Unit onPair(String token, String seed,
      Continuation $completion) {
    return Unit.INSTANCE;
  }
  default Unit onNotice(String msg,
      Continuation $completion) {
    return Unit.INSTANCE;
  }
}
