/*
 * Returns a device identifier taken from secure settings. When that lookup yields null, it returns
 * a random UUID kept in private preferences under PREFS_KEY, so later calls return the same value.
 */
package app.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

public abstract class DeviceIdProvider {

    public static final String PREFS_KEY = StringFog.decrypt("", "");

    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                StringFog.decrypt("", ""));

        // Without a secure settings id, fall back to a generated id kept in preferences
        if (deviceId == null) {
            Logger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            SharedPreferences prefs = context.getSharedPreferences(StringFog.decrypt("", ""), 0);
            deviceId = prefs.getString(PREFS_KEY, null);
            // A missing or empty stored value is treated the same way, and a fresh UUID replaces
            // it.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                // commit writes synchronously, so the new id is stored before it is returned.
                prefs.edit().putString(PREFS_KEY, deviceId).commit();
            }
        }

        return deviceId;
    }
}
