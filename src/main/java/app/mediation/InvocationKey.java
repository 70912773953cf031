/*
 * Value key for one call, made of the receiver's class, a name and an argument list. equals and
 * hashCode are both built from those three fields, so keys that are equal always hash alike.
 */
package app.mediation;

import app.hashing.Hashes;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class InvocationKey
{
   public final Class type;
   public final String name;
   public final ArrayList args;
   
   public InvocationKey(final Object o, final String name, final ArrayList args) {
      Class<?> type;
      // A Class argument is used directly. A key made from Foo.class and one made from a Foo
      // instance therefore share the same type and can be equal. A null o throws a
      // NullPointerException at getClass.
      if (o instanceof Class) {
         type = (Class<?>)o;
      }
      else {
         type = o.getClass();
      }
      this.type = type;
      this.name = name;
      this.args = args;
   }
   
   @Override
   public final boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || InvocationKey.class != o.getClass()) {
         return false;
      }
      final InvocationKey invocationKey = (InvocationKey)o;
      return this.type.equals(invocationKey.type) && this.name.equals(invocationKey.name) && this.args.equals(invocationKey.args);
   }
   
   @Override
   public final int hashCode() {
      // Adds the args hash to Hashes.combine of type and name, so every field that equals compares
      // also feeds the hash.
      return this.args.hashCode() + Hashes.combine(this.type.hashCode() * 31, 31, this.name);
   }
   
   @Override
   public final String toString() {
      return new StringBuilder(StringFog.decrypt("", "")).append(StringFog.decrypt("", "")).append(this.type).append(StringFog.decrypt("", "")).append(this.name).append('\'').append(StringFog.decrypt("", "")).append(this.args).append('}').toString();
   }
}
