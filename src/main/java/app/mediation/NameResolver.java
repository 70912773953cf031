/*
 * Resolves a class by its normalized name. It first asks the given class loader and, if that
 * throws, looks the name up in the context registry. When neither works, it throws a
 * ResolveException that carries the original loading failure. Equality and hashing use the runtime
 * class plus the name.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Objects;

public final class NameResolver extends ResolverBase {
    public final String name;

    public NameResolver(String name) {
        this.name = StringUtil.normalize(name);
    }

    @Override
    public final ResolveResult resolve(ClassLoaderRef classLoader, ResolverContext context) throws ResolveException {
        ClassRef classRef;
        try {
            return new ResolveResult(classLoader.loadClass(name));
        } catch (Exception exception) {
            // A null name skips the registry lookup and goes straight to the exception.
            if (name != null) {
                classRef = context.registry.findClass(name);
            } else {
                context.getClass();
                classRef = null;
            }
            if (classRef != null) {
                return new ResolveResult(classRef);
            }
            // Appending this adds the name, since toString returns it.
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
        // The cast cannot fail, because super.equals returns false unless both objects have the
        // same runtime class.
        return Objects.equals(name, ((NameResolver) o).name);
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
