/*
 * Builds, once at class load, a fixed three-element sealed list of hm2 keys.
 */
package ads.support;

import dramerex.hm2;

public abstract class AdKeys
{
    public static final collections.SealedList defaults;
    
    static {
        final Object[] keys = { hm2.r, hm2.n, hm2.p };
        // Checks the array entries against the expected count of 3 before the list wraps them.
        collections.ArrayChecks.checkElements(3, keys);
        defaults = collections.SealedLists.fromArray(3, keys);
    }
}
