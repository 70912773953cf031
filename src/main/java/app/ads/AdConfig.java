/*
 * Builds an ad entry from a JSON object, copying three identifier strings and the inherited label,
 * flags, token list and item list. Every lookup uses an opt call, so a missing key gives an empty
 * string, false or null instead of throwing.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig extends ConfigEntry {
   public String adId;
   public String adType;
   public String adUnit;

   public AdConfig() {
   }

   public AdConfig(JSONObject json) {
      this.adId = json.optString(StringFog.decrypt("", ""));
      this.adType = json.optString(StringFog.decrypt("", ""));
      this.adUnit = json.optString(StringFog.decrypt("", ""));
      this.label = json.optString(StringFog.decrypt("", ""));
      this.handled = false;
      boolean required = false;
      // The entry is required if any one of three inputs is set: a non-empty string under the
      // first key, or true under either boolean key.
      if (!TextUtils.isEmpty(json.optString(StringFog.decrypt("", ""))) || json.optBoolean(StringFog.decrypt("", "")) || json.optBoolean(StringFog.decrypt("", ""))) {
         required = true;
      }

      this.required = required;
      this.hidden = json.optBoolean(StringFog.decrypt("", ""));
      this.persistent = json.optBoolean(StringFog.decrypt("", ""));
      List tokens;
      if (TextUtils.isEmpty(json.optString(StringFog.decrypt("", "")))) {
         tokens = null;
      } else {
         // String.split treats the separator as a regular expression, and Arrays.asList returns a
         // fixed-size list, so tokens cannot be added or removed.
         tokens = Arrays.asList(json.optString(StringFog.decrypt("", "")).split(StringFog.decrypt("", "")));
      }

      this.tokens = tokens;
      // Unlike the other flags, enabled defaults to true when its key is missing.
      this.enabled = json.optBoolean(StringFog.decrypt("", ""), true);
      this.consumed = false;
      this.cached = json.optBoolean(StringFog.decrypt("", ""));
      this.nested = json.optBoolean(StringFog.decrypt("", ""));
      JSONArray array = json.optJSONArray(StringFog.decrypt("", ""));
      ArrayList items = null;
      if (array != null) {
         items = new ArrayList();

         for(int i = 0; i < array.length(); ++i) {
            Object item = array.opt(i);
            if (item != null) {
               items.add(item);
            }
         }
      }

      // Null elements are dropped. Items keeps its inherited value when the key holds no array,
      // but an empty array replaces it with an empty list.
      if (items != null) {
         this.items = items;
      }

   }
}
