/*
 * Command handler that turns the string in the first argument into an InMobi creative type:
 * unsupported-or-unknown, video or display. Any other string gives null.
 */
package app.ads;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class CreativeTypeMapper implements CommandHandler {

    public final AdSource source;

    public CreativeTypeMapper(AdSource source) {
        this.source = source;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper helper) {
        AdSource source = this.source;
        // Throws IndexOutOfBoundsException when args is empty and ClassCastException when the
        // first argument is not a String. A null string fails at hashCode below.
        String type = (String) args.get(0);
        // Throws NullPointerException when source is null, before any mapping is done.
        source.getClass();

        // The hashCode switch picks a candidate and equals confirms it, so a string whose hash
        // collides but whose text differs leaves kind at -1 and the method returns null.
        int kind = -1;
        switch (type.hashCode()) {
            case 235669401:
                if (type.equals(StringFog.decrypt("", ""))) {
                    kind = 0;
                }
                break;
            case -1357644918:
                if (type.equals(StringFog.decrypt("", ""))) {
                    kind = 1;
                }
                break;
            case -2102692847:
                if (type.equals(StringFog.decrypt("", ""))) {
                    kind = 2;
                }
                break;
        }

        AdUnit.AdCreativeType creativeType = null;
        switch (kind) {
            case 0:
                creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
                break;
            case 1:
                creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
                break;
            case 2:
                creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
                break;
        }

        return creativeType;
    }
}
