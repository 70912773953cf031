/*
 * Final ScopedMapBase subclass forwarding its coroutine scope and map to the base.
 */
package app.mediation;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedMap extends scoping.ScopedMapBase {
  public ScopedMap(CoroutineScope scope, Map map) {
    super(scope, map);
  }
}
