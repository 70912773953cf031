/*
 * Reflection helpers that search for methods selected by a MethodMatcher passed as argument 1.
 * Argument 0 names the target: a Class is searched as given, and any other object is searched
 * through its runtime class. Both methods delegate to ReflectionBase.findMethods; findMembers
 * returns the whole match list, while findFirstMethod keeps only the first match.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MethodFinder extends ReflectionBase {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public MethodFinder(int id) {
        super(id);
    }

    public static MethodBridge newBridge() {
        return new MethodBridge();
    }

    public static ArrayList findMembers(ArrayList args) {
        MethodMatcher matcher = (MethodMatcher) ReflectionBase.getArg(args, 1, MethodMatcher.class);
        // A Class object is searched itself, not the class of Class, which is why this check comes
        // before the getClass() branch.
        if (args.get(0) instanceof Class) {
            Class type = (Class) ReflectionBase.getArg(args, 0, Class.class);
            return ReflectionBase.findMethods(type, matcher);
        } else {
            Object instance = ReflectionBase.getArg(args, 0, Object.class);
            return ReflectionBase.findMethods(instance.getClass(), matcher);
        }
    }

    public static Method findFirstMethod(ArrayList args) {
        MethodMatcher matcher = (MethodMatcher) ReflectionBase.getArg(args, 1, MethodMatcher.class);
        if (args.get(0) instanceof Class) {
            Class type = (Class) ReflectionBase.getArg(args, 0, Class.class);
            ArrayList members = ReflectionBase.findMethods(type, matcher);
            // An empty match list gives null rather than an exception, so callers must check for
            // null.
            return members.isEmpty() ? null : (Method) members.get(0);
        } else {
            Object instance = ReflectionBase.getArg(args, 0, Object.class);
            ArrayList members = ReflectionBase.findMethods(instance.getClass(), matcher);
            return members.isEmpty() ? null : (Method) members.get(0);
        }
    }
}
