/*
 * Returns whether the Ad in the first list slot has its custom end card enabled; the holder and
 * continuation are not used by extract.
 */
package app.mediation;

import app.async.Continuation2;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CustomEndCardExtractor implements ArgumentFunction
{
   public final PresenterHolder holder;
   
   public CustomEndCardExtractor(final PresenterHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((Ad)list.get(0)).isCustomEndCardEnabled();
   }
}
