/*
 * Subclass of yu that adds nothing; it passes the map straight to yu.
 */
package ads.support;

import dramerex.yu;

import java.util.Map;

public final class ParameterMap extends yu
{
    public ParameterMap(final Map map) {
        super(map);
    }
}
