/*
 * Holds per-session values (client id, consent level, campaign, network, a tag list and an extras
 * JSON object) and exposes them through named commands. invokeCommand turns the command name into
 * an index with a hash switch; a second switch then reads or writes the matching value. Names that
 * match no command are passed to a BridgeDispatcher. toJson assembles the state into one JSON
 * object and can also be reached through a command. Any exception while a command runs is logged
 * with the command name, and the call returns null.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionBridge extends BridgeBase implements CommandInvoker {
  public static final String DISPATCH_TAG = StringFog.decrypt("", "");
  public static final String GET_CLIENT_ID = StringFog.decrypt("", "");
  public static final String SET_CLIENT_ID = StringFog.decrypt("", "");
  public static final String GET_CONSENT = StringFog.decrypt("", "");
  public static final String SET_CONSENT = StringFog.decrypt("", "");
  public static final String GET_CAMPAIGN = StringFog.decrypt("", "");
  public static final String SET_CAMPAIGN = StringFog.decrypt("", "");
  public static final String GET_NETWORK = StringFog.decrypt("", "");
  public static final String SET_NETWORK = StringFog.decrypt("", "");
  public static final String GET_TAGS = StringFog.decrypt("", "");
  public static final String ADD_TAG = StringFog.decrypt("", "");
  public static final String ADD_TAGS = StringFog.decrypt("", "");
  public static final String GET_USER_ID = StringFog.decrypt("", "");
  public static final String SET_USER_ID = StringFog.decrypt("", "");
  public static final String GET_SESSION_KEY = StringFog.decrypt("", "");
  public static final String SET_SESSION_KEY = StringFog.decrypt("", "");
  public static final String GET_REGION = StringFog.decrypt("", "");
  public static final String SET_REGION = StringFog.decrypt("", "");
  public static final String GET_DEVICE_ID = StringFog.decrypt("", "");
  public static final String SET_DEVICE_ID = StringFog.decrypt("", "");
  public static final String GET_EXTRAS = StringFog.decrypt("", "");
  public static final String HAS_DATA = StringFog.decrypt("", "");
  public static final String TO_JSON = StringFog.decrypt("", "");
  /**
   * Holds entries under JsonKeys.CLIENT_ID, CAMPAIGN, NETWORK and TAGS that commands 11 to 18 read
   * and write. These entries are separate from the clientId, campaign, network and tags fields.
   */
  public final JSONObject extras = new JSONObject();
  /**
   * Tag strings in insertion order, with no duplicates or empty values. Only ADD_TAG and ADD_TAGS
   * append here, but GET_TAGS returns this same list, so callers can modify it directly.
   */
  public final ArrayList tags = new ArrayList();
  /**
   * Null until SET_CONSENT supplies a value from -1 to 7. Any value outside that range resets it
   * to null.
   */
  public ConsentStatus consent;
  public String campaign;
  public String network;
  public String clientId;

  public SessionBridge() {
    super(17);
  }

  /**
   * Runs one named command with positional arguments. Returns the value for getters, and null for
   * setters, unknown commands and failures.
   */
  @Override
  public final Object invokeCommand(EventDispatcher dispatcher, String command, ArrayList args, AdAdapterHelper helper, BridgeContext context) {
    try {
      // Map the command name to its handler index
      int cmd = -1;
      switch(command.hashCode()) {
        case -2118395364:
          if (command.equals(GET_CLIENT_ID)) {
            cmd = 0;
          }
          break;
        case -1836320845:
          if (command.equals(ADD_TAG)) {
            cmd = 9;
          }
          break;
        case -1700761801:
          if (command.equals(GET_CAMPAIGN)) {
            cmd = 4;
          }
          break;
        case -1409157227:
          if (command.equals(GET_TAGS)) {
            cmd = 8;
          }
          break;
        case -1296571754:
          if (command.equals(SET_REGION)) {
            cmd = 16;
          }
          break;
        case -1247838300:
          if (command.equals(GET_EXTRAS)) {
            cmd = 19;
          }
          break;
        case -1207642840:
          if (command.equals(SET_CLIENT_ID)) {
            cmd = 1;
          }
          break;
        case -1091371232:
          if (command.equals(ADD_TAGS)) {
            cmd = 10;
          }
          break;
        case -869156349:
          if (command.equals(TO_JSON)) {
            cmd = 21;
          }
          break;
        case -772930430:
          if (command.equals(SET_CONSENT)) {
            cmd = 3;
          }
          break;
        case -407028174:
          if (command.equals(GET_SESSION_KEY)) {
            cmd = 13;
          }
          break;
        case -356418934:
          if (command.equals(GET_REGION)) {
            cmd = 15;
          }
          break;
        case -140869031:
          if (command.equals(GET_DEVICE_ID)) {
            cmd = 17;
          }
          break;
        case 205499235:
          if (command.equals(SET_USER_ID)) {
            cmd = 12;
          }
          break;
        case 236043435:
          if (command.equals(SET_CAMPAIGN)) {
            cmd = 5;
          }
          break;
        case 770797430:
          if (command.equals(GET_CONSENT)) {
            cmd = 2;
          }
          break;
        case 779164621:
          if (command.equals(SET_DEVICE_ID)) {
            cmd = 18;
          }
          break;
        case 1308044955:
          if (command.equals(SET_NETWORK)) {
            cmd = 7;
          }
          break;
        case 1396624783:
          if (command.equals(GET_NETWORK)) {
            cmd = 6;
          }
          break;
        case 1924460979:
          if (command.equals(HAS_DATA)) {
            cmd = 20;
          }
          break;
        case 1964255575:
          if (command.equals(GET_USER_ID)) {
            cmd = 11;
          }
          break;
        case 2056496294:
          if (command.equals(SET_SESSION_KEY)) {
            cmd = 14;
          }
      }

      String value;
      List list;
      // Indices do not follow the order in which the constants are declared. Each case number here
      // must match the index assigned in the switch above.
      switch(cmd) {
        case 0:
          return this.clientId;
        case 1:
          // Setters assign whatever the first argument yields, with no emptiness check, unlike the
          // tag commands.
          this.clientId = (String)getArgument(args, 0, String.class);
          return null;
        case 2:
          return this.consent != null ? this.consent.value : null;
        case 3:
          ConsentStatus status;
          // The argument is unboxed, so a null value throws and is handled by the outer catch.
          // Example: 3 becomes LEVEL_3, while 8 or -2 clears consent to null.
          switch((Integer)getArgument(args, 0, Integer.class)) {
            case -1:
              status = ConsentStatus.UNDEFINED;
              break;
            case 0:
              status = ConsentStatus.LEVEL_0;
              break;
            case 1:
              status = ConsentStatus.LEVEL_1;
              break;
            case 2:
              status = ConsentStatus.LEVEL_2;
              break;
            case 3:
              status = ConsentStatus.LEVEL_3;
              break;
            case 4:
              status = ConsentStatus.LEVEL_4;
              break;
            case 5:
              status = ConsentStatus.LEVEL_5;
              break;
            case 6:
              status = ConsentStatus.LEVEL_6;
              break;
            case 7:
              status = ConsentStatus.LEVEL_7;
              break;
            default:
              status = null;
          }

          this.consent = status;
          return null;
        case 4:
          return this.campaign;
        case 5:
          this.campaign = (String)getArgument(args, 0, String.class);
          return null;
        case 6:
          return this.network;
        case 7:
          this.network = (String)getArgument(args, 0, String.class);
          return null;
        case 8:
          return this.tags;
        case 9:
          value = (String)getArgument(args, 0, String.class);
          // TextUtils.isEmpty treats null and "" the same way. The contains check prevents
          // repeats, so adding "a" twice stores it once.
          if (!TextUtils.isEmpty(value) && !this.tags.contains(value)) {
            this.tags.add(value);
          }

          return null;
        case 10:
          // Each element is cast to String. A non-string element, or a null list, throws; tags
          // added before that point stay in the list.
          list = (List)getArgument(args, 0, List.class);
          Iterator iterator = list.iterator();

          while(iterator.hasNext()) {
            String tag = (String)iterator.next();
            if (!TextUtils.isEmpty(tag) && !this.tags.contains(tag)) {
              this.tags.add(tag);
            }
          }

          return null;
        case 11:
          // optString returns "" rather than null when the entry is absent, unlike the field
          // getters above.
          return this.extras.optString(JsonKeys.CLIENT_ID);
        case 12:
          value = (String)getArgument(args, 0, String.class);

          try {
            // JSONObject.put with a null value removes the key, so setting null clears the entry.
            this.extras.put(JsonKeys.CLIENT_ID, value);
          } catch (JSONException e) {
          }

          return null;
        case 13:
          return this.extras.optString(JsonKeys.CAMPAIGN);
        case 14:
          value = (String)getArgument(args, 0, String.class);

          try {
            this.extras.put(JsonKeys.CAMPAIGN, value);
          } catch (JSONException e) {
          }

          return null;
        case 15:
          return this.extras.optString(JsonKeys.NETWORK);
        case 16:
          value = (String)getArgument(args, 0, String.class);

          try {
            this.extras.put(JsonKeys.NETWORK, value);
          } catch (JSONException e) {
          }

          return null;
        case 17:
          return this.extras.optString(JsonKeys.TAGS);
        case 18:
          value = (String)getArgument(args, 0, String.class);

          try {
            this.extras.put(JsonKeys.TAGS, value);
          } catch (JSONException e) {
          }

          return null;
        case 19:
          return this.extras;
        case 20:
          // Returned as a boxed Boolean. Consent and extras are not checked, so a session with
          // only extras set reports no data.
          return !TextUtils.isEmpty(this.clientId) || !TextUtils.isEmpty(this.campaign) || !TextUtils.isEmpty(this.network) || this.tags.size() > 0;
        case 21:
          return this.toJson();
        default:
          (new BridgeDispatcher(dispatcher, context, DISPATCH_TAG, command, 0)).dispatch(dispatcher.getLogPrefix());
          return null;
      }
    } catch (Exception e) {
      // Logs the failing command name with the dispatcher's prefix. The exception is not rethrown,
      // so callers only see null.
      String logPrefix = dispatcher.getLogPrefix();
      StringBuilder builder = new StringBuilder();
      BridgeBase.appendParts("", "", command, builder);
      ErrorLogger.logException(logPrefix, BridgeBase.appendAndBuild(builder, "", ""), e, null);
      return null;
    }
  }

  /**
   * Builds a new object on every call. putOpt skips null values, so fields that were never set do
   * not appear.
   */
  public final JSONObject toJson() {
    JSONObject result = new JSONObject();

    try {
      // Client id and consent are written only as a pair. If either is null, neither appears, even
      // when the other is set.
      if (this.clientId != null && this.consent != null) {
        result.putOpt(JsonKeys.CLIENT_ID, this.clientId);
        result.putOpt(JsonKeys.CONSENT, this.consent.value);
      }

      result.putOpt(JsonKeys.CAMPAIGN, this.campaign);
      result.putOpt(JsonKeys.NETWORK, this.network);
      if (this.tags.size() > 0) {
        // Tags are copied into a JSONArray, so later changes to the tag list do not change this
        // result.
        result.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
      }

      if (this.extras.length() > 0) {
        // Extras are stored as their serialized string rather than as a nested object, and only
        // when they hold at least one entry.
        result.putOpt(JsonKeys.EXTRAS, this.extras.toString());
      }
    } catch (JSONException e) {
    }

    return result;
  }
}
