/*
 * Interface whose only member, DEFAULT_CONFIG, is bound to br0.a.
 */
package app.mediation;

import dramerex.br0;

public interface Constants {

  public static final br0 DEFAULT_CONFIG =
      br0.a;
}
