/*
 * Holds bridge configuration state and serves string commands against it. invokeCommand compares
 * cmd with the key constants in a single if-else chain, and the first match wins. A matched branch
 * either returns one of five string lists, adds to a list without duplicates, sets one of two
 * PlacementType values, reads or writes a string field of the payload JSONObject, or replaces the
 * payload. toJson turns all of this state into one object. Commands that match no key go to
 * BridgeDispatcher2, and any exception is reported through ErrorReporter while the method returns
 * null.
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

/** 브리지 명령 핸들러 */
public final class BridgeCommandHandler extends BridgeBase implements CommandInvoker {

  /**
   * Root key handed to BridgeDispatcher2 when a command matches none of the keys below.
   */
  public static final String handlerKeyRoot = StringFog.decrypt("", "");
  /**
   * Command keys compared with cmd.equals in invokeCommand. The names do not always say what their
   * branch touches; for example, fieldKeyLabel adds to hostList and fieldKeyMode sets
   * nativeDirectory.
   */
  public static final String listKeyNative = StringFog.decrypt("", "");
  public static final String listKeyMain = StringFog.decrypt("", "");
  public static final String listKeyAux = StringFog.decrypt("", "");
  public static final String listKeyExtra = StringFog.decrypt("", "");
  public static final String listKeyPayload = StringFog.decrypt("", "");
  public static final String adapterKeyNative = StringFog.decrypt("", "");
  public static final String adapterKeyAux = StringFog.decrypt("", "");
  public static final String hostListKey = StringFog.decrypt("", "");
  public static final String hostListAddKey = StringFog.decrypt("", "");

  public static final String fieldKeyLabel = StringFog.decrypt("", "");
  public static final String fieldKeyBanner = StringFog.decrypt("", "");
  public static final String fieldKeyInterstitial = StringFog.decrypt("", "");
  public static final String fieldKeyRewarded = StringFog.decrypt("", "");
  public static final String fieldKeyNative = StringFog.decrypt("", "");
  public static final String fieldKeyVideo = StringFog.decrypt("", "");
  public static final String fieldKeyAppOpen = StringFog.decrypt("", "");
  public static final String fieldKeyStatus = StringFog.decrypt("", "");
  public static final String fieldKeyMode = StringFog.decrypt("", "");
  public static final String fieldKeyPlacement = StringFog.decrypt("", "");
  public static final String fieldKeyRequest = StringFog.decrypt("", "");
  public static final String fieldKeyResponse = StringFog.decrypt("", "");
  public static final String fieldKeyError = StringFog.decrypt("", "");
  public static final String fieldKeyCode = StringFog.decrypt("", "");
  public static final String fieldKeyName = StringFog.decrypt("", "");
  public static final String fieldKeyValue = StringFog.decrypt("", "");
  public static final String fieldKeyToken = StringFog.decrypt("", "");
  public static final String fieldKeyTokenValue = StringFog.decrypt("", "");
  public static final String fieldKeyType = StringFog.decrypt("", "");
  public static final String fieldKeySize = StringFog.decrypt("", "");
  public static final String fieldKeyOptions = StringFog.decrypt("", "");
  public static final String fieldKeyCallback = StringFog.decrypt("", "");
  public static final String fieldKeyEvent = StringFog.decrypt("", "");
  public static final String fieldKeyDetail = StringFog.decrypt("", "");
  public static final String fieldKeyExtras = StringFog.decrypt("", "");
  public static final String fieldKeyMeta = StringFog.decrypt("", "");

  /**
   * The five string lists are returned to callers as the live objects. They stay free of null,
   * empty and duplicate strings only as long as every addition goes through addIfAbsent.
   */
  public final ArrayList itemsList = new ArrayList();
  public final ArrayList hostList = new ArrayList();
  public final ArrayList labelList = new ArrayList();
  public final ArrayList requestList = new ArrayList();
  public final ArrayList eventList = new ArrayList();

  /**
   * Both start null and are set only by the fieldKeyMode and fieldKeyPlacement commands.
   */
  public PlacementType nativeDirectory;
  public PlacementType bannerDirectory;
  /**
   * String fields stored under JsonKeys constants. The fieldKeyCallback command replaces the whole
   * object instead of merging into it.
   */
  public JSONObject payload = new JSONObject();

  public BridgeCommandHandler() {
    super(17);
  }

  /**
   * 비어 있지 않고 아직 없는 문자열만 목록에 추가
   *
   * @param text 추가할 문자열
   * @param entries 대상 리스트
   */
  public static void addIfAbsent(String text, ArrayList entries) {
    // A null list, null or empty text, and text already present (by equals) are all skipped
    // silently. contains is a linear scan, so n additions cost O(n^2) comparisons.
    if (entries != null
        && !TextUtils.isEmpty(text)
        && !entries.contains(text)) {
      entries.add(text);
    }
  }

  /**
   * 목록의 모든 문자열을 추가
   *
   * @param list 대상 리스트
   * @param entries 추가 목록
   */
  public static void addAllIfAbsent(List<String> entries, ArrayList list) {
    Iterator<String> iterator;
    String entry;
    // A null source is a no-op. Each element passes through addIfAbsent, so duplicates inside the
    // source also collapse: [a, a, b] added to an empty list gives [a, b].
    if (entries != null) {
      iterator = entries.iterator();
      while (iterator.hasNext()) {
        entry = iterator.next();
        addIfAbsent(entry, list);
      }
    }
  }

  @Override
  public final Object invokeCommand(
      EventDispatcher eventDispatcher,
      String cmd,
      ArrayList args,
      AdAdapterHelper adapterHelper,
      BridgeContext bridgeContext) {
    try {
      // The first five branches return the list objects themselves, so callers see later additions
      // and can change the lists.
      if (cmd.equals(listKeyNative)) {
        return itemsList;
      } else if (cmd.equals(listKeyMain)) {
        return hostList;
      } else if (cmd.equals(listKeyAux)) {
        return eventList;
      } else if (cmd.equals(listKeyExtra)) {
        return requestList;
      } else if (cmd.equals(listKeyPayload)) {
        return labelList;
      } else if (cmd.equals(adapterKeyNative)) {
        // Reading .value while the type is still unset throws NullPointerException, which the
        // catch below reports before the method returns null.
        return nativeDirectory.value;
      } else if (cmd.equals(adapterKeyAux)) {
        return bannerDirectory.value;
      } else if (cmd.equals(hostListKey)) {
        // Single-string add: argument 0 is taken as a String. Each following pair of branches
        // repeats this single/bulk pattern for hostList, labelList, requestList and eventList.
        addIfAbsent(
            (String) BridgeBase.getArg(args, 0, String.class),
            itemsList);
      } else if (cmd.equals(hostListAddKey)) {
        // Bulk counterpart that takes argument 0 as a List and adds each element.
        addAllIfAbsent(
            (List<String>) BridgeBase.getArg(args, 0, List.class),
            itemsList);
      } else if (cmd.equals(fieldKeyLabel)) {
        addIfAbsent(
            (String) BridgeBase.getArg(args, 0, String.class),
            hostList);
      } else if (cmd.equals(fieldKeyBanner)) {
        addAllIfAbsent(
            (List<String>) BridgeBase.getArg(args, 0, List.class),
            hostList);
      } else if (cmd.equals(fieldKeyInterstitial)) {
        addIfAbsent(
            (String) BridgeBase.getArg(args, 0, String.class),
            labelList);
      } else if (cmd.equals(fieldKeyRewarded)) {
        addAllIfAbsent(
            (List<String>) BridgeBase.getArg(args, 0, List.class),
            labelList);
      } else if (cmd.equals(fieldKeyNative)) {
        addIfAbsent(
            (String) BridgeBase.getArg(args, 0, String.class),
            requestList);
      } else if (cmd.equals(fieldKeyVideo)) {
        addAllIfAbsent(
            (List<String>) BridgeBase.getArg(args, 0, List.class),
            requestList);
      } else if (cmd.equals(fieldKeyAppOpen)) {
        addIfAbsent(
            (String) BridgeBase.getArg(args, 0, String.class),
            eventList);
      } else if (cmd.equals(fieldKeyStatus)) {
        addAllIfAbsent((List<String>) BridgeBase.getArg(args, 0, List.class),
            eventList);
      } else if (cmd.equals(fieldKeyMode)) {
        PlacementType type;
        int i = ((Integer) BridgeBase.getArg(args, 0, Integer.class)).intValue();
        // 정수 코드를 배치 유형으로 변환, 알 수 없는 코드는 무시
        switch (i) {
          case -1:
            type = PlacementType.CODE_MINUS_ONE;
            break;
          case 0:
            type = PlacementType.CODE_ZERO;
            break;
          case 1:
            type = PlacementType.CODE_ONE;
            break;
          case 2:
            type = PlacementType.CODE_TWO;
            break;
          case 3:
            type = PlacementType.CODE_THREE;
            break;
          case 4:
            type = PlacementType.CODE_FOUR;
            break;
          case 5:
            type = PlacementType.CODE_FIVE;
            break;
          case 6:
            type = PlacementType.CODE_SIX;
            break;
          default:
            type = null;
        }
        // The null check keeps the previous value: code 2 followed by code 7 leaves CODE_TWO in
        // nativeDirectory.
        if (type != null) {
          nativeDirectory = type;
        }
      } else if (cmd.equals(fieldKeyPlacement)) {
        PlacementType type;
        // Same code-to-type mapping as the fieldKeyMode branch, but the result goes to
        // bannerDirectory.
        int code = ((Integer) BridgeBase.getArg(args, 0, Integer.class)).intValue();
        // 정수 코드를 배치 유형으로 변환, 알 수 없는 코드는 무시
        switch (code) {
          case -1:
            type = PlacementType.CODE_MINUS_ONE;
            break;
          case 0:
            type = PlacementType.CODE_ZERO;
            break;
          case 1:
            type = PlacementType.CODE_ONE;
            break;
          case 2:
            type = PlacementType.CODE_TWO;
            break;
          case 3:
            type = PlacementType.CODE_THREE;
            break;
          case 4:
            type = PlacementType.CODE_FOUR;
            break;
          case 5:
            type = PlacementType.CODE_FIVE;
            break;
          case 6:
            type = PlacementType.CODE_SIX;
            break;
          default:
            type = null;
        }
        if (type != null) {
          bannerDirectory = type;
        }
      } else if (cmd.equals(fieldKeyRequest)) {
        // Five setter/getter pairs share this shape. put stores argument 0 under a JsonKeys key,
        // and the matching read uses optString, which returns a default instead of throwing when
        // the key is absent.
        String value = (String) BridgeBase.getArg(args, 0, String.class);
        // With org.json, putting a null value removes the key instead of storing null.
        // JSONException is swallowed, so a failed write leaves the payload unchanged.
        try {
          payload.put(
              JsonKeys.ITEMS,
              value);
        } catch (JSONException ignored) {
        }
      } else if (cmd.equals(fieldKeyResponse)) {
        return payload.optString(
            JsonKeys.ITEMS);
      } else if (cmd.equals(fieldKeyError)) {
        String value = (String) BridgeBase.getArg(args, 0, String.class);
        try {
          payload.put(
              JsonKeys.HOSTS,
              value);
        } catch (JSONException ignored) {
        }
      } else if (cmd.equals(fieldKeyCode)) {
        return payload.optString(
            JsonKeys.HOSTS);
      } else if (cmd.equals(fieldKeyName)) {
        String value = (String) BridgeBase.getArg(args, 0, String.class);
        try {
          payload.put(
              JsonKeys.EVENTS,
              value);
        } catch (JSONException ignored) {
        }
      } else if (cmd.equals(fieldKeyValue)) {
        return payload.optString(
            JsonKeys.EVENTS);
      } else if (cmd.equals(fieldKeyToken)) {
        String value = (String) BridgeBase.getArg(args, 0, String.class);
        try {
          payload.put(
              JsonKeys.REQUESTS,
              value);
        } catch (JSONException ignored) {
        }
      } else if (cmd.equals(fieldKeyTokenValue)) {
        return payload.optString(
            JsonKeys.REQUESTS);
      } else if (cmd.equals(fieldKeyType)) {
        String value = (String) BridgeBase.getArg(args, 0, String.class);
        try {
          payload.put(
              JsonKeys.LABELS,
              value);
        } catch (JSONException ignored) {
        }
      } else if (cmd.equals(fieldKeySize)) {
        return payload.optString(
            JsonKeys.LABELS);
      } else if (cmd.equals(fieldKeyOptions)) {
        // Returns the live payload object, not a snapshot.
        return payload;
      } else if (cmd.equals(fieldKeyCallback)) {
        // Discards every earlier payload field and replaces them with JsonUtils.copy of argument
        // 0.
        payload = JsonUtils.copy(
            (JSONObject) BridgeBase.getArg(args, 0, JSONObject.class),
            false);
      } else if (cmd.equals(fieldKeyDetail)) {
        // Here the read command comes before the write command, which is the reverse of the other
        // payload pairs.
        return payload.optString(JsonKeys.DETAIL);
      } else if (cmd.equals(fieldKeyEvent)) {
        String value = (String) BridgeBase.getArg(args, 0, String.class);
        try {
          payload.put(JsonKeys.DETAIL, value);
        } catch (JSONException ignored) {
        }
      } else if (cmd.equals(fieldKeyExtras)) {
        // True when itemsList, hostList or eventList has entries. labelList, requestList, the
        // payload and the placement types are not checked. The result is returned as a boxed
        // Boolean.
        return itemsList.size() > 0
            || hostList.size() > 0
            || eventList.size() > 0;
      } else if (cmd.equals(fieldKeyMeta)) {
        return toJson();
      } else {
        // When no key matches, the command goes to BridgeDispatcher2 with the root key and 0, and
        // the method then returns null.
        new BridgeDispatcher2(
            eventDispatcher,
            bridgeContext,
            handlerKeyRoot,
            cmd,
            0).dispatch(eventDispatcher.getLogPrefix());
      }
    } catch (Exception e) {
      // Any failure in a branch, such as a failed cast or an unset placement type, ends up here.
      // The report includes cmd, and control falls through to return null.
      String logPrefix = eventDispatcher.getLogPrefix();
      StringBuilder builder = new StringBuilder();
      BridgeBase.appendParts("", "", cmd, builder);
      ErrorReporter.report(
          logPrefix,
          BridgeBase.finishMessage(builder, "", ""),
          e,
          null);
    }
    // Null is the result for every setter branch, for the fallback dispatch, and after an error.
    return null;
  }

  /**
   * Builds a new object on each call with only the state that is set. For example, if hostList
   * holds [x] and nothing else is set, the result holds just a HOSTS array.
   */
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      if (nativeDirectory != null) {
        json.put(JsonKeys.NATIVE_DIRECTORY, nativeDirectory.value);
      }
      if (bannerDirectory != null) {
        json.put(JsonKeys.BANNER_DIRECTORY, bannerDirectory.value);
      }
      if (itemsList.size() > 0) {
        json.put(JsonKeys.ITEMS, new JSONArray(itemsList));
      }
      if (hostList.size() > 0) {
        json.put(JsonKeys.HOSTS, new JSONArray(hostList));
      }
      if (labelList.size() > 0) {
        json.put(JsonKeys.LABELS, new JSONArray(labelList));
      }
      if (requestList.size() > 0) {
        json.put(JsonKeys.REQUESTS, new JSONArray(requestList));
      }
      if (eventList.size() > 0) {
        json.put(JsonKeys.EVENTS, new JSONArray(eventList));
      }
      // The payload goes in as its JSON text string, not as a nested object, and only when it has
      // at least one field.
      if (payload.length() > 0) {
        json.putOpt(JsonKeys.PAYLOAD, payload.toString());
      }
    } catch (JSONException ignored) {
    }
    // If a JSONException occurs, the partly filled object is still returned, holding the keys
    // written before the failure.
    return json;
  }
}
