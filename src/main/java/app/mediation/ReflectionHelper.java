/*
 * Static reflection helpers that unpack an argument list and look up fields through the
 * FieldFinder held by ReflectionRegistry. Position 0 may hold a class or an instance, and for an
 * instance its runtime class is searched. findFieldByTypePrefix scans declared fields itself,
 * reusing the finder's shared matches list under the FieldFinder class lock. It returns the first
 * match found.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionHelper extends MessageBuilder {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static Field findFieldByTypePrefix(ArrayList args) {
        Class type = (Class) MessageBuilder.argAt(args, 0, Class.class);
        String prefix = (String) MessageBuilder.argAt(args, 1, String.class);
        // matches is shared scratch state on the finder; the class-level lock keeps two callers
        // from clearing and filling it at once, and after return it holds every match from the
        // latest call.
        FieldFinder finder = (FieldFinder) ReflectionRegistry.getInstance().reflector;
        Field field;
        synchronized (FieldFinder.class) {
            if (finder.matches == null) {
                finder.matches = new ArrayList<>();
            }
            ((ArrayList) finder.matches).clear();
            ArrayList matches = (ArrayList) finder.matches;
            Field[] declaredFields;
            try {
                // getDeclaredFields returns fields of this class only, private ones included; an
                // Error such as NoClassDefFoundError switches to getFields, which returns public
                // fields, inherited ones included.
                declaredFields = type.getDeclaredFields();
            } catch (Error error) {
                // Fall back to public fields when declared fields cannot be read.
                declaredFields = type.getFields();
            }
            int length = declaredFields.length;
            for (int i = 0; i < length; i++) {
                Field candidate = declaredFields[i];
                // A case-insensitive prefix test on the field type's fully qualified name: prefix
                // "java.util.L" matches a field of type java.util.List. Each match is made
                // accessible before it is stored.
                if (candidate.getType().getName().toLowerCase().startsWith(prefix.toLowerCase())) {
                    candidate.setAccessible(true);
                    matches.add(candidate);
                }
            }
            if (!((ArrayList) finder.matches).isEmpty()) {
                // Returns the first match in the order the runtime reports fields, which the
                // reflection API does not guarantee to be source order.
                field = (Field) ((ArrayList) finder.matches).get(0);
            } else {
                field = null;
            }
        }
        return field;
    }

    public static Field findField(ArrayList args) {
        // Three argument shapes are handled: (Class, Class) finds a field of that type, (Class,
        // FieldMatcher) applies the matcher, and (instance, Class) searches the instance's runtime
        // class.
        if (args.get(0) instanceof Class) {
            Class type = (Class) MessageBuilder.argAt(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class fieldType = (Class) MessageBuilder.argAt(args, 1, Class.class);
                return ((FieldFinder) ReflectionRegistry.getInstance().reflector).findFieldOfType(type, fieldType);
            }
            FieldMatcher matcher = (FieldMatcher) MessageBuilder.argAt(args, 1, FieldMatcher.class);
            return ((FieldFinder) ReflectionRegistry.getInstance().reflector).findMatchingField(type, matcher);
        }
        Object target = MessageBuilder.argAt(args, 0, Object.class);
        Class fieldType = (Class) MessageBuilder.argAt(args, 1, Class.class);
        return ((FieldFinder) ReflectionRegistry.getInstance().reflector).findFieldOfType(target.getClass(), fieldType);
    }

    public static List listFields(ArrayList args) {
        if (args.get(0) instanceof Class) {
            // A class without a matcher argument yields an empty list rather than all of its
            // fields.
            if (args.size() > 1) {
                Class type = (Class) MessageBuilder.argAt(args, 0, Class.class);
                FieldMatcher matcher = (FieldMatcher) MessageBuilder.argAt(args, 1, FieldMatcher.class);
                FieldFinder finder = (FieldFinder) ReflectionRegistry.getInstance().reflector;
                ArrayList result = new ArrayList<>();
                finder.collectMatchingFields(type, matcher, result);
                return result;
            }
            return new ArrayList<>();
        }
        Object target = MessageBuilder.argAt(args, 0, Object.class);
        // For an instance, an optional Boolean at position 1 becomes includeAll, which defaults to
        // false; -1 and null are passed through to FieldFinder.getFields as given.
        boolean includeAll = args.size() > 1 ? ((Boolean) MessageBuilder.argAt(args, 1, Boolean.class)).booleanValue() : false;
        Object reflector = ReflectionRegistry.getInstance().reflector;
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove elements.
        return Arrays.asList(FieldFinder.getFields(target.getClass(), includeAll, -1, null));
    }

    public static ReflectionContext createContext() {
        Object reflector = ReflectionRegistry.getInstance().reflector;
        return new ReflectionContext();
    }

    public static Field findFieldByMatcher(ArrayList args) {
        // Same lookup as the (Class, FieldMatcher) path of findField, but without the type test on
        // position 0.
        Class type = (Class) MessageBuilder.argAt(args, 0, Class.class);
        FieldMatcher matcher = (FieldMatcher) MessageBuilder.argAt(args, 1, FieldMatcher.class);
        return ((FieldFinder) ReflectionRegistry.getInstance().reflector).findMatchingField(type, matcher);
    }

    public ReflectionHelper(int i) {
        super(i);
    }
}
