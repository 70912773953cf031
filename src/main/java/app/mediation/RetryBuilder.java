/*
 * Final go subclass whose constructor passes a Constants value straight to go.
 */
package app.mediation;

import dramerex.go;

public final class RetryBuilder extends go {
  public RetryBuilder(Constants config) {
    super(config);
  }
}
