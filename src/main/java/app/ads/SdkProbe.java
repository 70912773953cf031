/*
 * Describes one ad SDK probe, chosen by an integer variant. Each method switches on the variant to
 * supply a title, a class to load, a class name and the mediation bridge to build. Variants 0 and
 * 7 step aside when the probe for variant 1 or 8, respectively, finds its class: their title
 * becomes null and loadClass throws ClassNotFoundException, so the two probes in a pair never both
 * report. Any variant outside 0 to 8 takes the default InMobi branch.
 */
package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeSDK;
import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class SdkProbe extends SdkCheck {
   /**
    * This value selects the branch in every method. Values 0 to 8 each have their own case, and
    * any other value uses the default.
    */
   public final int variant;

   public SdkProbe(int variant) {
      this.variant = variant;
   }

   @Override
   public final String getTitle() {
      switch(this.variant) {
      case 0:
         if (ClassProbe.isClassAvailable(new SdkProbe(1))) {
            return null;
         }

         return StringFog.decrypt("", "");
      case 1:
         return StringFog.decrypt("", "");
      case 2:
         return StringFog.decrypt("", "");
      case 3:
         return StringFog.decrypt("", "");
      case 4:
         return StringFog.decrypt("", "");
      case 5:
         return StringFog.decrypt("", "");
      case 6:
         return StringFog.decrypt("", "");
      case 7:
         if (ClassProbe.isClassAvailable(new SdkProbe(8))) {
            return null;
         }

         return StringFog.decrypt("", "");
      case 8:
         return StringFog.decrypt("", "");
      default:
         return StringFog.decrypt("", "");
      }
   }

   @Override
   public final Class loadClass() throws ClassNotFoundException {
      switch(this.variant) {
      case 0:
         // Throwing here makes the probe look absent whenever the variant 1 probe finds its class,
         // which matches the null title above.
         if (ClassProbe.isClassAvailable(new SdkProbe(1))) {
            throw new ClassNotFoundException();
         }

         return AdUnitActivity.class;
      case 1:
         return UnityServices.class;
      case 2:
         // Variants 2 to 5 all load IronSourceAdQuality and differ only in title, class name and
         // the bridge they build.
         return IronSourceAdQuality.class;
      case 3:
         return IronSourceAdQuality.class;
      case 4:
         return IronSourceAdQuality.class;
      case 5:
         return IronSourceAdQuality.class;
      case 6:
         return MBridgeSDK.class;
      case 7:
         if (ClassProbe.isClassAvailable(new SdkProbe(8))) {
            throw new ClassNotFoundException();
         }

         return MobileAds.class;
      case 8:
         // The fully qualified name is needed because the other MobileAds class is already
         // imported.
         return com.google.android.libraries.ads.mobile.sdk.MobileAds.class;
      default:
         return InMobiSdk.class;
      }
   }

   @Override
   public final String getClassName() {
      switch(this.variant) {
      case 0:
         return StringFog.decrypt("", "");
      case 1:
         return StringFog.decrypt("", "");
      case 2:
         return StringFog.decrypt("", "");
      case 3:
         return StringFog.decrypt("", "");
      case 4:
         return StringFog.decrypt("", "");
      case 5:
         return StringFog.decrypt("", "");
      case 6:
         return StringFog.decrypt("", "");
      case 7:
         return StringFog.decrypt("", "");
      case 8:
         return StringFog.decrypt("", "");
      default:
         return StringFog.decrypt("", "");
      }
   }

   @Override
   public String get() {
      switch(this.variant) {
      // Only variant 8 replaces the inherited value; every other variant uses the SdkCheck result.
      case 8:
         return StringFog.decrypt("", "");
      default:
         return super.get();
      }
   }

   @Override
   public final MediationBridge createLoader() {
      switch(this.variant) {
      case 0:
         return new UnityAdapter(StringFog.decrypt("", ""));
      case 1:
         return new UnityServicesAdapter(StringFog.decrypt("", ""));
      case 2:
         return new IronSourceAdapter(StringFog.decrypt("", ""));
      case 3:
         return new AdQualityAdapter(StringFog.decrypt("", ""));
      case 4:
         return new AdQualitySdkAdapter(StringFog.decrypt("", ""));
      case 5:
         return new AdQualityBridge(StringFog.decrypt("", ""));
      case 6:
         return new MBridgeAdapter(StringFog.decrypt("", ""));
      case 7:
         // Variant 7 builds an AdViewHolder only when the guarded class lookup throws; otherwise
         // it builds a MobileAdsAdapter.
         try {
            if (BridgeBase.class.getName().equals("")) {
               Class.forName(StringFog.decrypt("", ""));
            }
         } catch (Throwable e) {
            return new AdViewHolder(StringFog.decrypt("", ""));
         }

         return new MobileAdsAdapter(StringFog.decrypt("", ""));
      case 8:
         return new NextGenAdsAdapter(StringFog.decrypt("", ""));
      default:
         // The default branch, reached by any variant below 0 or above 8, builds an AdSource.
         return new AdSource(StringFog.decrypt("", ""));
      }
   }
}
