/*
 * Factory that builds a yl0 through yl0.s() with mode 4 and wraps it via FutureValues.immediate.
 */
package app.mediation;

import dramerex.yl0;

public final class ConfigProvider implements Factory {
  @Override
  public final futures.ResultFuture create() {
    ConfigBuilder r = yl0.s();
    r.setMode(4);
    yl0 r2 = (yl0) r.a();

    return async.FutureValues.immediate(r2);
  }
}
