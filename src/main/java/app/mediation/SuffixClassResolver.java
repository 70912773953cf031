/*
 * Resolves a class by cutting a fixed suffix off its normalized name and loading the rest through
 * the context's AdLoader. Unlike NameResolver, it has no fallback: whatever loadClassByName
 * returns or throws is passed straight on. Equality and hashing follow the name, on top of the
 * base runtime-class check.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SuffixClassResolver extends ResolverBase {
    public final String name;

    public SuffixClassResolver(String name) {
        this.name = StringUtil.normalize(name);
    }

    @Override
    public final ResolveResult resolve(ClassLoaderRef loaderRef, ResolverContext ctx) throws ResolveException {
        AdLoader adLoader = ctx.adLoader;
        // Only the suffix length is used; for example, a 12-character name with a 4-character
        // suffix keeps its first 8 characters. A name shorter than the suffix throws
        // StringIndexOutOfBoundsException.
        int suffixLength = StringFog.decrypt("", "").length();
        String className = this.name.substring(0, this.name.length() - suffixLength);
        Class<?> loadedClass = adLoader.loadClassByName(className, true);
        return new ResolveResult(loadedClass);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!super.equals(object)) {
            return false;
        }
        // Null-aware name comparison: two null names are equal, and a null name never equals a
        // non-null one.
        boolean equal = true;
        String name = this.name;
        String objName = ((SuffixClassResolver) object).name;
        if (name != null) {
            equal = name.equals(objName);
        } else if (objName != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
