/*
 * Returns the ad zip of the first list element, cast to CampaignEx; the holder is kept but not
 * read, and the continuation is ignored.
 */
package app.mediation;

import app.async.Continuation2;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignAdZipExtractor implements ArgumentFunction
{
   public final CampaignHolder holder;
   
   public CampaignAdZipExtractor(final CampaignHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((CampaignEx)list.get(0)).getAdZip();
   }
}
