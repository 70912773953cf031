/*
 * Reads the media extra info of the PangleAd in the first list slot and returns it as is; the
 * holder and continuation play no part.
 */
package app.mediation;

import app.async.Continuation2;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

public final class PangleMediaInfoExtractor implements ArgumentFunction
{
   public final ConfigHolder2 holder;
   
   public PangleMediaInfoExtractor(final ConfigHolder2 holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((PangleAd)list.get(0)).getMediaExtraInfo();
   }
}
