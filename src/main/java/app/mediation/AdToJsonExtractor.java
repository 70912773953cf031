/*
 * Adapts Ad.toJson to the ArgumentFunction interface: it casts the first list element to an Ad and
 * returns its JSON, or null when toJson throws an Exception.
 */
package app.mediation;

import app.async.Continuation2;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import org.json.JSONObject;

public final class AdToJsonExtractor implements ArgumentFunction
{
   public final ResponseHolder holder;
   
   public AdToJsonExtractor(final ResponseHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      final Ad ad = (Ad)list.get(0);
      this.holder.getClass();
      JSONObject json = null;
      try {
         json = ad.toJson();
      }
      catch (Exception ex) {}
      return json;
   }
}
