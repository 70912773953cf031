/*
 * Single-method interface that returns an Object for an int index.
 */
package app.mediation;

public interface IndexedLookup {
  Object lookup(
       int index);
}
