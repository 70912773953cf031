/*
 * Single-method interface producing a ViewHandle from a d33 and a z1_2.
 */
package app.mediation;

import dramerex.d33;
import dramerex.z1_2;

public interface ViewFactory {
  ViewHandle create(d33 request, z1_2 options);
}
