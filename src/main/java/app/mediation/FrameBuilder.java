/*
 * Final au0 subclass whose only constructor passes the cu0 straight to au0.
 */
package app.mediation;

import dramerex.au0;
import dramerex.cu0;

public final class FrameBuilder extends au0 {
  public FrameBuilder(cu0 b) {
    super(b);
  }
}
