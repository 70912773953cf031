/*
 * Extends au0 with collectTo. That method makes the element list in the held ta state mutable if
 * needed, then hands the list and the target set to au0.a.
 */
package ads.support;

import dramerex.au0;
import dramerex.cu0;
import dramerex.ta;

import java.util.Set;

public final class AdDataCollector extends au0
{
    public final void collectTo(final Set set) {
        // The inherited b() runs before field b is read and cast to ta.
        this.b();
        final ta state = (ta) this.b;
        final ElementList elements = ta.b(state);
        // Replace the list with a mutable copy before adding to it.
        if (!((dramerex.j_2) elements).a) {
            ta.f(state, AdUtils2.mutableCopy(elements));
        }
        // Reads the list from the state again instead of using elements, so after a copy au0.a
        // gets the new mutable list.
        au0.a(set, ta.b(state));
    }
    
    public AdDataCollector(final cu0 defaultInstance) {
        super(defaultInstance);
    }
}
