/*
 * Gathers device facts as JSON. Screen size goes into one shared object that is created on first
 * use. Wi-Fi link state goes into a separate snapshot that is reused until a configurable age
 * passes. Free memory is returned directly in mebibytes. readDisplaySize measures the window or
 * display and hands positive sizes to putDisplaySize, which writes them into the object
 * getDeviceInfo creates with -1 placeholders. getWifiInfo reads its maximum cache age from the
 * registry's device-info config store on every call.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfo {
  public static final String logTag = StringFog.decrypt("", "");
  public static final String deviceKey = StringFog.decrypt("", "");
  public static final String wifiKey = StringFog.decrypt("", "");
  public static final String memoryKey = StringFog.decrypt("", "");
  public static final String displayKey = StringFog.decrypt("", "");
  public static final String bandKey = StringFog.decrypt("", "");
  public static final String ssidKey = StringFog.decrypt("", "");
  public static final String widthKey = StringFog.decrypt("", "");
  public static final String heightKey = StringFog.decrypt("", "");
  public static final String bssidKey = StringFog.decrypt("", "");
  public static final String supplicantKey = StringFog.decrypt("", "");
  public static final String rssiKey = StringFog.decrypt("", "");
  public static final String linkSpeedKey = StringFog.decrypt("", "");
  public static final String timestampKey = StringFog.decrypt("", "");
  public static final String ipKey = StringFog.decrypt("", "");
  public static final String batteryKey = StringFog.decrypt("", "");
  public static final String carrierKey = StringFog.decrypt("", "");
  public static final String localeKey = StringFog.decrypt("", "");
  public static final String errorKey = StringFog.decrypt("", "");
  public static final String osKey = StringFog.decrypt("", "");
  public static final String modelKey = StringFog.decrypt("", "");
  public static final String brandKey = StringFog.decrypt("", "");
  public static final String densityKey = StringFog.decrypt("", "");
  public static final String orientationKey = StringFog.decrypt("", "");
  public static final String uptimeKey = StringFog.decrypt("", "");
  public static final String storageKey = StringFog.decrypt("", "");
  /**
   * Shared display-size object. It stays null until getDeviceInfo first runs; after that the same
   * instance is reused and changed in place.
   */
  public static JSONObject deviceInfo = null;
  public static JSONObject cachedDeviceInfo;
  /**
   * Last Wi-Fi snapshot and the elapsedRealtime at which it was taken. Both are volatile because
   * getWifiInfo reads and writes them without taking any lock.
   */
  public static volatile JSONObject cachedWifiInfo;
  public static volatile long wifiInfoTime;

  /**
   * Static synchronized, so it shares the class lock with getDeviceInfo. It never throws: every
   * failure is logged and the method returns.
   */
  public static synchronized void readDisplaySize(Context context) {
    try {
      if (context != null) {
        WindowManager wm = (WindowManager)context.getSystemService(StringFog.decrypt("", ""));
        // The window-metrics API exists only from API level 30 (R). Older devices, and any failure
        // inside this block, drop to the resources path below.
        if (wm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          try {
            Rect currentBounds = wm.getCurrentWindowMetrics().getBounds();
            if (currentBounds != null) {
              // Height is passed first, then width, to match putDisplaySize's parameter order. The
              // return skips the fallback path.
              putDisplaySize(currentBounds.height(), currentBounds.width());
              return;
            }
          } catch (Throwable e) {
            SdkLogger.logError(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
          }
        }

        // Fall back to the display metrics of the resources
        Resources resources = context.getResources();
        // A missing Resources or DisplayMetrics leaves any size already stored untouched.
        if (resources == null) {
          return;
        }

        DisplayMetrics dm = resources.getDisplayMetrics();
        if (dm == null) {
          return;
        }

        putDisplaySize(dm.heightPixels, dm.widthPixels);
      }
    } catch (Throwable e) {
      SdkLogger.logError(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
    }

  }

  /**
   * Returns Wi-Fi state, reusing the last snapshot while it is younger than the configured maximum
   * age. A JSONException from building the object propagates to the caller.
   */
  public static JSONObject getWifiInfo(Context context) throws JSONException {
    if (cachedWifiInfo != null) {
      DeviceInfoConfigStore store = ConfigRegistry.getDeviceInfoConfigStore();
      JSONObject config;
      synchronized (store) {
        config = (JSONObject)store.config;
      }

      // Age limit in milliseconds: a missing config or key gives 0, and negative values are
      // clamped to 0. Because elapsedRealtime never goes backwards, a limit of 0 makes the check
      // below always false, so every call rebuilds the snapshot. Example: with a limit of 30000
      // and a snapshot taken 12000 ms ago, 12000 < 30000, so the cache is reused.
      int ttl = config == null ? 0 : Math.max(0, config.optInt(store.cacheMaxAgeKey, 0));
      if (SystemClock.elapsedRealtime() - wifiInfoTime < (long)ttl) {
        return JsonUtils.copy(cachedWifiInfo, false);
      }
    }

    WifiManager wifiManager = (WifiManager)context.getSystemService(StringFog.decrypt("", ""));
    WifiInfo info = wifiManager.getConnectionInfo();

    JSONObject wifiInfo = new JSONObject();
    // The JSON records wall-clock time, but expiry uses elapsedRealtime, so changes to the device
    // clock do not affect cache age.
    wifiInfo.put(timestampKey, System.currentTimeMillis());
    if (info != null) {
      wifiInfo.put(supplicantKey, info.getSupplicantState());
      // Signal strength and link speed are added only when the supplicant state is COMPLETED. In
      // any other state only the state itself is recorded.
      if (info.getSupplicantState() == SupplicantState.COMPLETED) {
        wifiInfo.put(rssiKey, info.getRssi());
        wifiInfo.put(linkSpeedKey, info.getLinkSpeed());
      }
    }

    // The cache is replaced even when info was null, so a snapshot holding only the timestamp is
    // also reused until it expires.
    cachedWifiInfo = wifiInfo;
    wifiInfoTime = SystemClock.elapsedRealtime();
    return JsonUtils.copy(cachedWifiInfo, false);
  }

  /**
   * Returns available memory in MiB: availMem in bytes divided by 1048576 (2^20), truncated.
   * Example: 3,221,225,472 bytes gives 3072. Any failure logs a warning and returns 0, so a result
   * of 0 cannot be told apart from an error.
   */
  public static int getAvailableMemoryMb(Context context) {
    try {
      ActivityManager activityManager = (ActivityManager)context.getSystemService(StringFog.decrypt("", ""));
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      return (int)(memoryInfo.availMem / 1048576L);
    } catch (Throwable e) {
      String error = StringFog.decrypt("", "") + e.getLocalizedMessage();
      SdkLogger.logWarning(logTag, error);
      return 0;
    }
  }

  /**
   * Creates the shared object with width and height set to -1, so readers can tell an unmeasured
   * screen from a measured one. The class lock stops two threads from creating separate instances.
   */
  public static synchronized JSONObject getDeviceInfo() {
    if (deviceInfo == null) {
      deviceInfo = new JSONObject();

      try {
        deviceInfo.put(widthKey, -1);
        deviceInfo.put(heightKey, -1);
      } catch (JSONException e) {
      }
    }

    return deviceInfo;
  }

  /**
   * Ignores the call if either dimension is zero or negative, so one bad reading never overwrites
   * an earlier valid size. When accepted, both keys are written together.
   */
  public static void putDisplaySize(int height, int width) {
    if (height > 0 && width > 0) {
      try {
        JSONObject deviceInfo = getDeviceInfo();
        deviceInfo.put(widthKey, width);
        deviceInfo.put(heightKey, height);
      } catch (Throwable e) {
        SdkLogger.logError(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
      }
    }

  }
}
