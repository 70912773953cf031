/*
 * Holds two string constants filled once from StringFog.decrypt when the class is first
 * initialized.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants {
    public static final String firstKey;
    public static final String secondKey;

    static {
        Object obj = StringFog.decrypt("", "");
        firstKey = (String) obj;
        Object obj2 = StringFog.decrypt("", "");
        secondKey = (String) obj2;
    }
}
