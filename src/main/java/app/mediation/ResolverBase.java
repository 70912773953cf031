/*
 * Base for resolvers that turn a reference into a ResolveResult. resolveChain keeps resolving
 * while a result's value is itself a resolver, and joinArgs formats argument arrays as text. Base
 * equality is by runtime class only; subclasses add their own field checks on top.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ResolverBase {
    
    /**
     * Recurses until the result is null or its value is not a resolver; for example, A resolving
     * to resolver B, which resolves to a Class, returns B's result.
     */
    public final ResolveResult resolveChain(ClassLoaderRef loader, ResolverContext ctx) throws ResolveException {
        ResolveResult result = resolve(loader, ctx);
        if (result != null) {
            Object value = result.value;
            if (value instanceof ResolverBase) {
                return ((ResolverBase) value).resolveChain(loader, ctx);
            }
        }
        return result;
    }

    public abstract ResolveResult resolve(ClassLoaderRef loader, ResolverContext ctx) throws ResolveException;

    public static String joinArgs(Object[] args) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // A separator goes before every element except the first; strings are wrapped in a
        // delimiter pair, and other values use String.valueOf, so null prints as "null".
        for (Object arg : args) {
            if (!first) {
                builder.append(StringFog.decrypt("", ""));
            }
            if (arg instanceof String) {
                builder.append(StringFog.decrypt("", ""))
                        .append(arg)
                        .append(StringFog.decrypt("", ""));
            } else {
                builder.append(arg);
            }
            first = false;
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object object) {
        // Instances of the same concrete class are equal at this level.
        if (this == object) return true;
        else if (object == null || getClass() != object.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal objects share a runtime class, so they share this hash.
        return getClass().hashCode();
    }
}
