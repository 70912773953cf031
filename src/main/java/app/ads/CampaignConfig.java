/*
 * Config entry whose constructor places the caller's two values between two fixed constant
 * strings.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class CampaignConfig extends ConfigEntry {
  public CampaignConfig(String str, String str2) {
    super(str, StringFog.decrypt("", ""), str2, StringFog.decrypt("", ""));
  }
}
