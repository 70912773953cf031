/*
 * Pairs a resource name with its bytes and a timestamp, but identity rests on the name alone.
 * equals and hashCode ignore data and timestamp, so two keys with the same name and different
 * bytes count as equal.
 */
package app.mediation;

import app.text.StringHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ResourceKey
{
   public final String name;
   public final byte[] data;
   /**
    * The timestamp is read only by toString.
    */
   public final long timestamp;
   
   public ResourceKey(final String name, final long timestamp, final byte[] data) {
      this.name = name;
      this.data = data;
      this.timestamp = timestamp;
   }
   
   @Override
   public final boolean equals(final Object o) {
      return this == o || (o instanceof ResourceKey && this.name.equals(((ResourceKey)o).name));
   }
   
   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }
   
   @Override
   public final String toString() {
      return StringHelper.finish(new StringBuilder(StringFog.decrypt("", "")).append(this.name).append('\'').append(StringFog.decrypt("", "")).append(1).append(StringFog.decrypt("", "")).append(2).append(StringFog.decrypt("", "")), this.timestamp, '}');
   }
}
