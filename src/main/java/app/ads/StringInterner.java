package app.ads;

import java.util.HashMap;

public abstract class StringInterner {
   public static final HashMap internPool = new HashMap();

   // Returns the pooled instance equal to the given string, adding it on first use.
   public static String intern(String value) {
      HashMap pool = internPool;
      String cached = (String)pool.get(value);
      String result;
      if (cached == null) {
         pool.put(value, value);
         result = value;
      } else {
         result = cached;
      }

      return result;
   }
}
