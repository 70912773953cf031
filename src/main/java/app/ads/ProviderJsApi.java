/*
 * Bid state object that scripts drive by method name. It stores a token, session id, price,
 * tracking and test-mode flags, an error message and extras. invoke maps each name to a setter, a
 * getter or a builder. Names it does not know go to BridgeDispatcher2 under PREFIX. buildBidInfo
 * and buildToken turn the stored values into a JSON bid object and a token string. Errors in a
 * call are reported and return null.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderJsApi extends ReflectionBase implements CommandInvoker {
  public static final String BUILD_BID_INFO = StringFog.decrypt("", "");
  public static final String BUILD_TOKEN = StringFog.decrypt("", "");
  public static final String GET_ERROR = StringFog.decrypt("", "");
  public static final String GET_EXTRAS = StringFog.decrypt("", "");
  public static final String GET_PRICE = StringFog.decrypt("", "");
  public static final String GET_SESSION_ID = StringFog.decrypt("", "");
  public static final String GET_TEST_MODE = StringFog.decrypt("", "");
  public static final String GET_TOKEN = StringFog.decrypt("", "");
  public static final String GET_TRACKING = StringFog.decrypt("", "");
  public static final String PREFIX = StringFog.decrypt("", "");
  public static final String SET_ERROR = StringFog.decrypt("", "");
  public static final String SET_EXTRAS = StringFog.decrypt("", "");
  public static final String SET_PRICE = StringFog.decrypt("", "");
  public static final String SET_SESSION_ID = StringFog.decrypt("", "");
  public static final String SET_TEST_MODE = StringFog.decrypt("", "");
  public static final String SET_TOKEN = StringFog.decrypt("", "");
  public static final String SET_TRACKING = StringFog.decrypt("", "");
  public String errorMessage;
  public JSONObject extras;
  /**
   * -1.0 means no price. buildBidInfo includes the price only when it is greater than -1.0, so a
   * price of 0.0 is still sent.
   */
  public double price = -1.0d;
  public String sessionId = "";
  public boolean testMode = false;
  public String token;
  public boolean trackingEnabled;

  /**
   * Result is {bid info: {...}} when any field was added, otherwise an empty object.
   */
  public final JSONObject buildBidInfo() {
    JSONObject result = new JSONObject();
    JSONObject bidInfo = new JSONObject();
    try {
      // org.json's put with a null value removes or skips the key. A null token, error message or
      // extras therefore adds nothing.
      bidInfo.put(JsonKeys.TOKEN, this.token);
      if (this.price > -1.0d) {
        bidInfo.put(JsonKeys.PRICE, this.price);
      }
      bidInfo.put(JsonKeys.ERROR_MESSAGE, this.errorMessage);
      if (this.extras != null) {
        bidInfo.put(JsonKeys.EXTRAS, this.extras);
      }
    } catch (JSONException ignored) {
    }
    try {
      // Test mode is added only to a non-empty bid object. Example: with no token, price -1, no
      // error and no extras, the result is {} even if testMode is true.
      if (bidInfo.length() > 0) {
        if (this.testMode) {
          bidInfo.put(JsonKeys.TEST_MODE, true);
        }
        result.put(JsonKeys.BID_INFO, bidInfo);
      }
    } catch (JSONException ignored) {
    }
    return result;
  }

  /**
   * Combines one of two constant strings, picked by trackingEnabled, with a constant prefix
   * followed by the session id.
   */
  public final String buildToken() {
    return ReflectionBase.joinParts("", "",
        this.trackingEnabled ? StringFog.decrypt("", "") : StringFog.decrypt("", ""),
        new StringBuilder().append(StringFog.decrypt("", "")).append(this.sessionId));
  }

  // Dispatches a script call to the matching accessor by method name.
  @Override
  public final Object invoke(EventDispatcher eventDispatcher, String method, ArrayList args, AdAdapterHelper adAdapterHelper, BridgeContext bridgeContext) {
    try {
      int index;
      // Switching on the hash first and then calling equals guards against hash collisions. Each
      // name maps to an index, and an unknown name or a colliding string maps to -1.
      switch (method.hashCode()) {
        case -2010356102:
          if (method.equals(BUILD_TOKEN)) {
            index = 14;
            break;
          }
          index = -1;
          break;
        case -1879931215:
          if (method.equals(GET_EXTRAS)) {
            index = 13;
            break;
          }
          index = -1;
          break;
        case -1679773410:
          if (method.equals(SET_ERROR)) {
            index = 8;
            break;
          }
          index = -1;
          break;
        case -1457409854:
          if (method.equals(GET_TOKEN)) {
            index = 1;
            break;
          }
          index = -1;
          break;
        case -1105800003:
          if (method.equals(SET_EXTRAS)) {
            index = 12;
            break;
          }
          index = -1;
          break;
        case -1033133001:
          if (method.equals(SET_PRICE)) {
            index = 4;
            break;
          }
          index = -1;
          break;
        case -869156349:
          if (method.equals(BUILD_BID_INFO)) {
            index = 15;
            break;
          }
          index = -1;
          break;
        case -303276684:
          if (method.equals(GET_SESSION_ID)) {
            index = 3;
            break;
          }
          index = -1;
          break;
        case 91962794:
          if (method.equals(GET_ERROR)) {
            index = 9;
            break;
          }
          index = -1;
          break;
        case 701278346:
          if (method.equals(SET_TRACKING)) {
            index = 6;
            break;
          }
          index = -1;
          break;
        case 1006114614:
          if (method.equals(SET_TOKEN)) {
            index = 0;
            break;
          }
          index = -1;
          break;
        case 1009851624:
          if (method.equals(SET_SESSION_ID)) {
            index = 2;
            break;
          }
          index = -1;
          break;
        case 1314266045:
          if (method.equals(SET_TEST_MODE)) {
            index = 10;
            break;
          }
          index = -1;
          break;
        case 1402845873:
          if (method.equals(GET_TEST_MODE)) {
            index = 11;
            break;
          }
          index = -1;
          break;
        case 1641431166:
          if (method.equals(GET_TRACKING)) {
            index = 7;
            break;
          }
          index = -1;
          break;
        case 1712841667:
          if (method.equals(GET_PRICE)) {
            index = 5;
            break;
          }
          index = -1;
          break;
        default:
          index = -1;
          break;
      }
      // Setters break and fall through to the final return null. Getters and builders return their
      // value directly, with booleans and price boxed.
      switch (index) {
        case 0:
          this.token = (String) ReflectionBase.getArg(args, 0, String.class);
          break;
        case 1:
          return this.token;
        case 2:
          this.sessionId = (String) ReflectionBase.getArg(args, 0, String.class);
          break;
        case 3:
          return this.sessionId;
        case 4:
          // Unboxing a null Double, or a null Boolean below, throws. The exception is caught and
          // reported, and the field keeps its old value.
          this.price = (Double) ReflectionBase.getArg(args, 0, Double.class);
          break;
        case 5:
          return this.price;
        case 6:
          this.trackingEnabled = (Boolean) ReflectionBase.getArg(args, 0, Boolean.class);
          break;
        case 7:
          return this.trackingEnabled;
        case 8:
          this.errorMessage = (String) ReflectionBase.getArg(args, 0, String.class);
          break;
        case 9:
          return this.errorMessage;
        case 10:
          this.testMode = (Boolean) ReflectionBase.getArg(args, 0, Boolean.class);
          break;
        case 11:
          return this.testMode;
        case 12:
          this.extras = (JSONObject) ReflectionBase.getArg(args, 0, JSONObject.class);
          break;
        case 13:
          return this.extras;
        case 14:
          return buildToken();
        case 15:
          return buildBidInfo();
        default:
          // Unknown names are handed to the bridge dispatcher with this API's prefix, and the call
          // returns null.
          new BridgeDispatcher2(eventDispatcher, bridgeContext, PREFIX, method, 0).dispatch(eventDispatcher.getName());
          break;
      }
    } catch (Exception e) {
      String name = eventDispatcher.getName();
      StringBuilder sb = new StringBuilder();
      ReflectionBase.appendParts("", "", method, sb);
      ErrorReporter.report(name, ReflectionBase.finishParts(sb, "", ""), e, null);
    }
    return null;
  }

  public ProviderJsApi() {
    super(17);
  }
}
