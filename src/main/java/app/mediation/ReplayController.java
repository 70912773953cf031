/*
 * Final zk1 subclass whose constructor passes its kz2, mi3, rw0, coroutine scope and jr0 straight
 * to zk1 in the same order.
 */
package app.mediation;

import dramerex.jr0;
import dramerex.kz2;
import dramerex.mi3;
import dramerex.rw0;
import dramerex.zk1;

import kotlinx.coroutines.CoroutineScope;

public final class ReplayController extends zk1 {
  public ReplayController(
      kz2 restrictedState,
      mi3 eventLog,
      rw0 listener,
      CoroutineScope scope,
      jr0 llmParameters) {
    super(restrictedState, eventLog, listener, scope, llmParameters);
  }
}
