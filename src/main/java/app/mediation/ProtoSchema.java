/*
 * Interface for per-message operations on cu0 messages and untyped instances: writing to a uk,
 * merging from a g_2 reader with a Registry, parsing a byte range through a d_2, freezing,
 * checking initialization, sizing, hashing, equality, merging two instances and supplying a
 * default. writeTo and mergeFrom declare IOException, while parseFrom declares yi1.
 */
package app.mediation;

import dramerex.cu0;
import dramerex.g_2;
import dramerex.nl0;
import dramerex.uk;
import dramerex.yi1;

import com.google.crypto.tink.shaded.protobuf.d_2;

import java.io.IOException;

import proto.Registry;

public interface ProtoSchema {

  public void writeTo(
      Object paramT,
      uk paramWriter)
      throws IOException;

  public void mergeFrom(
      g_2 paramReader,
      Registry paramExtensionRegistryLite,
      nl0 paramNestedLite)
      throws IOException;

  public void makeImmutable(Object paramT);

  public void parseFrom(Object paramT, byte[] paramArrayOfByte, int paramInt1, int paramInt2, d_2 paramArrayDecoder)
      throws yi1;

  public boolean isInitialized(Object paramT);

  public int getSerializedSize(cu0 paramMessageLite);

  public int hashCodeOf(cu0 paramMessageLite);

  public void mergeInto(Object paramT, Object paramT2);

  public boolean equalsMessage(cu0 paramMessageLite, Object paramObject);

  public cu0 defaultInstance();
}
