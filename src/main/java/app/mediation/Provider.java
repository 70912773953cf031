/*
 * A source of one value of unspecified type, obtained through get.
 */
package app.mediation;

public interface Provider {
  Object get();
}
