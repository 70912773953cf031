/*
 * Static entry points that unpack a bridge argument list and run field lookups through the shared
 * Reflector from ServiceLocator. The first argument gives the class, either directly or as an
 * object's runtime class. The second gives a field type, a type-name prefix or a FieldFilter.
 * findFieldByType scans fields itself and uses the Reflector's field cache as scratch space while
 * holding a lock on Reflector.class.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionHelper extends BridgeBase {
   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
   }

   public ReflectionHelper(int id) {
      super(id);
   }

   // Returns the first field whose type name starts with the given prefix, ignoring case.
   public static Field findFieldByType(ArrayList args) {
      Class type = (Class)BridgeBase.arg(args, 0, Class.class);
      String prefix = (String)BridgeBase.arg(args, 1, String.class);
      Reflector reflector = (Reflector)ServiceLocator.getInstance().reflector;
      Field result;
      // The lock guards the shared cache list, which is cleared and refilled on every call, so
      // concurrent lookups cannot mix their matches.
      synchronized(Reflector.class) {
         if (reflector.fieldCache == null) {
            reflector.fieldCache = new ArrayList();
         }

         ((ArrayList)reflector.fieldCache).clear();
         ArrayList matches = (ArrayList)reflector.fieldCache;
         Field[] fields;
         try {
            // Declared fields include private fields but not inherited ones. If reading them
            // throws an Error, the public fields are used instead, inherited ones included.
            fields = type.getDeclaredFields();
         } catch (Error e) {
            fields = type.getFields();
         }

         for(int i = 0; i < fields.length; ++i) {
            Field field = fields[i];
            // Matching uses the fully qualified type name. For example, the prefix "java.lang.str"
            // matches a String field but "str" does not, and primitive fields match names such as
            // "int".
            if (field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase())) {
               field.setAccessible(true);
               matches.add(field);
            }
         }

         // Only the first match in the array's order is returned, and no match returns null.
         // Matched fields were already made accessible.
         if (!((ArrayList)reflector.fieldCache).isEmpty()) {
            result = (Field)((ArrayList)reflector.fieldCache).get(0);
         } else {
            result = null;
         }
      }

      return result;
   }

   public static Field findField(ArrayList args) {
      Class type = (Class)BridgeBase.arg(args, 0, Class.class);
      FieldFilter filter = (FieldFilter)BridgeBase.arg(args, 1, FieldFilter.class);
      return ((Reflector)ServiceLocator.getInstance().reflector).findField(type, filter);
   }

   public static Field findMember(ArrayList args) {
      // The argument types choose the lookup. A Class followed by a Class asks for a field of that
      // type. A Class followed by anything else treats the second argument as a FieldFilter. Any
      // other first argument uses its runtime class together with a field type.
      if (args.get(0) instanceof Class) {
         Class type = (Class)BridgeBase.arg(args, 0, Class.class);
         if (args.get(1) instanceof Class) {
            Class fieldType = (Class)BridgeBase.arg(args, 1, Class.class);
            return ((Reflector)ServiceLocator.getInstance().reflector).findFieldOfType(type, fieldType);
         }

         FieldFilter filter = (FieldFilter)BridgeBase.arg(args, 1, FieldFilter.class);
         return ((Reflector)ServiceLocator.getInstance().reflector).findField(type, filter);
      }

      Object target = BridgeBase.arg(args, 0, Object.class);
      Class fieldType = (Class)BridgeBase.arg(args, 1, Class.class);
      return ((Reflector)ServiceLocator.getInstance().reflector).findFieldOfType(target.getClass(), fieldType);
   }

   public static List listMembers(ArrayList args) {
      // For an object, an optional Boolean second argument chooses deep lookup and defaults to
      // false. The Reflector's fields for the object's runtime class come back as a fixed-size
      // list.
      if (!(args.get(0) instanceof Class)) {
         Object target = BridgeBase.arg(args, 0, Object.class);
         boolean deep;
         if (args.size() > 1) {
            deep = (Boolean)BridgeBase.arg(args, 1, Boolean.class);
         } else {
            deep = false;
         }

         Object reflector = ServiceLocator.getInstance().reflector;
         return Arrays.asList(Reflector.getAllFields(target.getClass(), deep, -1, null));
      } else if (args.size() > 1) {
         Class type = (Class)BridgeBase.arg(args, 0, Class.class);
         FieldFilter filter = (FieldFilter)BridgeBase.arg(args, 1, FieldFilter.class);
         Reflector reflector = (Reflector)ServiceLocator.getInstance().reflector;
         ArrayList fields = new ArrayList();
         reflector.collectFields(type, filter, fields);
         return fields;
      } else {
         return new ArrayList();
      }
   }

   public static FieldQuery createHolder() {
      Object reflector = ServiceLocator.getInstance().reflector;
      return new FieldQuery();
   }
}
