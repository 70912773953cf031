/*
 * Listenable subtype exposing a wf0 through getSettings and a Config through getRequest.
 */
package app.mediation;

import dramerex.wf0;

public interface SignalSource extends Listenable {
  wf0 getSettings();

  Config getRequest();
}
