/*
 * Reads the vastScenario field of the VastParsingResult in the first list slot and returns it
 * without checks; the holder is stored but never consulted.
 */
package app.mediation;

import app.async.Continuation2;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

public final class VastScenarioExtractor implements ArgumentFunction
{
   public final PresenterHolder holder;
   
   public VastScenarioExtractor(final PresenterHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((VastParsingResult)list.get(0)).vastScenario;
   }
}
