package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SuffixClassResolver extends ResolverBase {
    public final String name;

    public SuffixClassResolver(String str) {
        str = StringUtil.normalize(str);
        this.name = str;
    }

    @Override
    public final ResolveResult resolve(ClassLoaderRef loaderRef, ResolverContext ctx) throws ResolveException {
        AdLoader adLoader = ctx.adLoader;
        int suffixLength = StringFog.decrypt("", "").length();
        String str = this.name;
        String name = str.substring(0, str.length() - suffixLength);
        Class<?> loadedClass = adLoader.loadClassByName(name, true);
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
        boolean areEqual2 = true;
        String name = this.name;
        String objName = ((SuffixClassResolver) object).name;
        if (name != null) {
            areEqual2 = name.equals(objName);
        } else if (objName != null) {
            areEqual2 = false;
        }
        return areEqual2;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
