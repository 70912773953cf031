package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Immutable triple tying a name and value to a KeyOwner, plus a helper that builds a description
 * from the name.
 */
public final class TaggedKey {
    public final KeyOwner owner;
    public final String name;
    public final String value;

    static {
        StringFog.decrypt("", "");
    }

    public TaggedKey(KeyOwner keyOwner, String name, String value) {
        this.value = value;
        this.name = name;
        this.owner = keyOwner;
    }

    public static String describe(TaggedKey taggedKey) {
        // Only the name goes into the description; owner and value are ignored.
        return AdUtils.concat("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(taggedKey.name));
    }
}
