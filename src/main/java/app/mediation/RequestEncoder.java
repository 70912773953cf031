/*
 * Builds request bytes: toJsonBytes turns a request into a JSON string encoded with
 * defaultCharset, and encodePacket frames a header, version, timestamp and four length-prefixed
 * sections into one big-endian byte array. Both charsets are resolved once in the static
 * initializer from names got from StringFog.decrypt; Charset.forName throws on an unsupported
 * name, which fails class initialization. Checked errors in either method are rethrown as
 * RuntimeException.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class RequestEncoder {
    public static final Charset defaultCharset;
    public static final Charset headerCharset;
    public final AppInfo appInfo;
    public final DataStore store;
    public final Transport transport;

    static {
        Object obj = StringFog.decrypt("", "");
        defaultCharset = Charset.forName((String) obj);
        Object obj2 = StringFog.decrypt("", "");
        headerCharset = Charset.forName((String) obj2);
    }

    public RequestEncoder(Transport transport, DataStore store, AppInfo appInfo) {
        this.transport = transport;
        this.store = store;
        this.appInfo = appInfo;
    }

    // Header, version and timestamp followed by length-prefixed sections
    public static byte[] encodePacket(long timestamp, byte[] bodyBytes, byte[] apiKeyBytes, byte[] modeBytes, byte[] secretBytes) {
        try {
            // Capacity adds 26 to the four section lengths, while the fixed fields take 22 bytes
            // plus the header string; the stream grows on demand, so this only sizes the first
            // buffer.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((bodyBytes.length + 20 + apiKeyBytes.length + 2 + modeBytes.length + 4 + secretBytes.length));
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            Object obj = StringFog.decrypt("", "");
            String str = (String) obj;
            Charset charset = headerCharset;
            dataOutputStream.write(str.getBytes(charset));
            // DataOutputStream writes multi-byte values big-endian: here a byte 1, a short 1 and
            // the 8-byte timestamp.
            dataOutputStream.writeByte(1);
            dataOutputStream.writeShort(1);
            dataOutputStream.writeLong(timestamp);
            dataOutputStream.writeByte(2);
            dataOutputStream.writeByte(2);
            dataOutputStream.writeByte(1);
            // Each section is prefixed by its length: one byte for body and API key, a short for
            // mode, an int for secret. writeByte keeps only the low 8 bits, so a 300-byte body is
            // prefixed with 44, and writeShort likewise keeps 16 bits.
            dataOutputStream.writeByte(bodyBytes.length);
            dataOutputStream.write(bodyBytes);
            dataOutputStream.writeByte(apiKeyBytes.length);
            dataOutputStream.write(apiKeyBytes);
            dataOutputStream.writeShort(modeBytes.length);
            dataOutputStream.write(modeBytes);
            dataOutputStream.writeInt(secretBytes.length);
            // With a 10-byte body, 4-byte key, 1-byte mode and 16-byte secret, the packet is 22 +
            // 31 = 53 bytes plus the header string.
            dataOutputStream.write(secretBytes);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // The only IOException source is the in-memory stream; it is wrapped as unchecked.
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    /**
     * The json argument is stored as a string value, so it is escaped inside the object rather
     * than nested; the keys contribute their own toJson() result.
     */
    public final byte[] toJsonBytes(String type, String json, long ts, RequestKeys keys) {
        AppInfo info = this.appInfo;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt("", ""), type);
            jsonObject.put(StringFog.decrypt("", ""), info.appId);
            jsonObject.put(StringFog.decrypt("", ""), info.appVersion);
            jsonObject.put(StringFog.decrypt("", ""), json);
            jsonObject.put(StringFog.decrypt("", ""), ts);
            jsonObject.put(StringFog.decrypt("", ""), keys.toJson());
            String string = jsonObject.toString();
            Charset charset = defaultCharset;
            return string.getBytes(charset);
        } catch (Exception e) {
            // Any failure, including one from keys.toJson(), reaches callers as a
            // RuntimeException.
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }
}
