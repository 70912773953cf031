package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Objects;

public final class NameResolver extends ResolverBase {
    public final String name;

    public NameResolver(String str) {
        str = StringUtil.normalize(str);
        this.name = str;
    }

    @Override
    public final ResolveResult resolve(ClassLoaderRef classLoader, ResolverContext context) throws ResolveException {
        ClassRef classRef;
        String str = this.name;
        try {
            return new ResolveResult(classLoader.loadClass(str));
        } catch (Exception exception) {
            if (str != null) {
                classRef = context.registry.findClass(str);
            } else {
                context.getClass();
                classRef = null;
            }
            if (classRef != null) {
                return new ResolveResult(classRef);
            }
            String message = MessageBuilder.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this));
            throw new ResolveException(context, classLoader, message, exception);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        String name = this.name;
        String objName = ((NameResolver) o).name;
        return Objects.equals(name, objName);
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
