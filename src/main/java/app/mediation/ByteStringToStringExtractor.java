/*
 * Converts the first list element, a protobuf ByteString, to a String by decoding its bytes as
 * UTF-8; the holder and continuation go unused.
 */
package app.mediation;

import app.async.Continuation2;

import com.explorestack.protobuf.ByteString;

import java.util.ArrayList;

public final class ByteStringToStringExtractor implements ArgumentFunction
{
   public final ProtoHolder holder;
   
   public ByteStringToStringExtractor(final ProtoHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((ByteString)list.get(0)).toStringUtf8();
   }
}
