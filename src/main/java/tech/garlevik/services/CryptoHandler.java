/*
 * Converts AES-CMAC and HMAC keys and parameters between their object form and protobuf records
 * tagged with a type URL, builds MAC primitives from keys, and also serves several unrelated
 * callback interfaces. The int mode fixed at construction picks the branch inside every interface
 * method. Each method has its own case numbers, so one instance answers all interfaces, and a mode
 * a method does not list runs that method's default branch. The serializers b and d write records
 * through protobuf builders. The parsers c and g read them back: they check the type URL first and
 * turn protobuf parse errors into GeneralSecurityException. The other methods route failures to
 * M2Services, find optional media extractor constructors by reflection, return finished tasks, and
 * build an x7.b_2 around one shared x7.c_2.
 */
package tech.garlevik.services;

import R6.f_2;

import a7.u0_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.D_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

import u6.C_2;
import u6.E_2;
import u6.G_2;
import u6.J;
import u6.N_2;
import u6.O_2;
import u6.m_2;

import v6.a_2;
import v6.l_2;

import z6.C0_2;
import z6.Y_2;
import z6.a0_2;
import z6.c0_2;
import z6.e0_2;
import z6.g0_2;
import z6.j0_2;
import z6.k0_2;

// Shared callback implementation; the mode picks the behaviour of each interface method.
public final class CryptoHandler implements OnFailureListener, u6.o_2, J, G_2, E_2, m_2,
        f_2, SuccessContinuation, z1.d_2 {
    /**
     * Branch selector read by every switch in this class; for example mode 2 makes b return a
     * stored record, but in c the same mode runs the HMAC default branch.
     */
    public final int mode;

    public CryptoHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Serializes a key into an N_2 record: mode 2 returns the record a u6.s_2 key already holds,
     * mode 10 writes an AES-CMAC key, any other mode writes an HMAC key. A key of another class
     * fails at the cast with ClassCastException.
     */
    @Override
    public N_2 b(u0_2 key) throws GeneralSecurityException {
        switch (mode) {
            case 2: {
                // J runs on the record before it is returned, and anything J throws propagates
                // unchanged.
                N_2 template = ((u6.s_2) key).c;
                u6.s_2.J(template);
                return template;
            }
            case 10: {
                o6.e_2 registry = o6.e_2.b;
                a_2 konscryptKey = (a_2) key;
                // Two builders are filled: the inner parameter message takes the value of
                // parameters.b, then the outer key message takes that built message and the raw
                // key bytes.
                v_2 aesCmacKey = z6.b_2.C();
                v6.d_2 parameters = konscryptKey.c;
                v_2 aesCmacParams = z6.f_2.A();
                int cryptoVersion = parameters.b;
                // Each write into a builder's message d comes right after a d() call on that
                // builder, and this pairing is kept for every setter in the class.
                aesCmacParams.d();
                z6.f_2.x((z6.f_2) aesCmacParams.d, cryptoVersion);
                z6.f_2 aesCmacParamsResult = (z6.f_2) aesCmacParams.a();
                aesCmacKey.d();
                z6.b_2.y((z6.b_2) aesCmacKey.d, aesCmacParamsResult);
                // Key bytes are pulled out with the shared registry o6.e_2.b and copied into a
                // protobuf byte string covering the whole array, from offset 0 to its length.
                byte[] aesKey = konscryptKey.d.E(registry);
                com.google.crypto.tink.shaded.protobuf.h_2 resultKey =
                        com.google.crypto.tink.shaded.protobuf.i_2.e(aesKey, 0, aesKey.length);
                aesCmacKey.d();
                z6.b_2.x((z6.b_2) aesCmacKey.d, resultKey);
                // The record holds the AES-CMAC type URL, the built key message's bytes, key
                // material type SYMMETRIC, the output prefix mapped by w6.a_2.a, and the key's
                // field f.
                return N_2.a("type.googleapis.com/google.crypto.tink.AesCmacKey", ((z6.b_2) aesCmacKey.a()).e(),
                        g0_2.SYMMETRIC, w6.a_2.a(konscryptKey.c.c_3), konscryptKey.f);
            }
            default: {
                o6.e_2 registry = o6.e_2.b;
                v6.h_2 konscryptKey = (v6.h_2) key;
                v_2 tinkHmacKey = a0_2.D();
                l_2 parameters = konscryptKey.c;
                v_2 hmacParams = e0_2.C();
                int cryptoVersion = parameters.b;
                hmacParams.d();
                e0_2.y((e0_2) hmacParams.d, cryptoVersion);
                v6.j_2 hashType = parameters.d;
                hmacParams.d();
                // The hash type goes through the w6.c_2.b table, the same table d uses when it
                // writes HMAC parameters, so keys and parameters encode the hash alike.
                e0_2.x((e0_2) hmacParams.d, (Y_2) w6.c_2.b.y(hashType));
                e0_2 hmacParamsResult = (e0_2) hmacParams.a();
                tinkHmacKey.d();
                a0_2.x((a0_2) tinkHmacKey.d, hmacParamsResult);
                byte[] input = (konscryptKey.d).E(registry);
                com.google.crypto.tink.shaded.protobuf.h_2 foreverBuffer =
                        com.google.crypto.tink.shaded.protobuf.i_2.e(input, 0, input.length);
                tinkHmacKey.d();
                a0_2.y((a0_2) tinkHmacKey.d, foreverBuffer);
                com.google.crypto.tink.shaded.protobuf.h_2 value = ((a0_2) tinkHmacKey.a()).e();
                g0_2 prefixType = g0_2.SYMMETRIC;
                v6.k_2 outputPrefix = konscryptKey.c.c_3;
                // The output prefix goes through the w6.c_2.a table; the parsers c and g read
                // prefixes back through this table's o() method.
                return N_2.a("type.googleapis.com/google.crypto.tink.HmacKey", value, prefixType,
                        (C0_2) w6.c_2.a.y(outputPrefix), konscryptKey.f);
            }
        }
    }

    /**
     * Parses a parameters record: mode 9 handles AES-CMAC, every other mode HMAC. A wrong type URL
     * throws IllegalArgumentException, while malformed protobuf bytes throw
     * GeneralSecurityException with the parse error as its cause.
     */
    @Override
    public o6.i_2 c(O_2 key) throws GeneralSecurityException {
        switch (mode) {
            case 9: {
                k0_2 keyProto = (k0_2) key.d;
                if (!keyProto.C().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: "
                                    + keyProto.C());
                }

                z6.d_2 aesCmacParams;
                try {
                    aesCmacParams = z6.d_2.C(keyProto.D(), com.google.crypto.tink.shaded.protobuf.p_2.a());
                } catch (D_2 e) {
                    throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                }

                // The builder takes the size from z(), the nested value from A().z(), and the
                // variant from the record's output prefix through w6.a_2.b.
                u0.e_2 builder = v6.d_2.b();
                builder.g(aesCmacParams.z());
                builder.h(aesCmacParams.A().z());
                builder.c_3 = w6.a_2.b(keyProto.B());
                return builder.c();
            }

            default: {
                k0_2 keyProto = (k0_2) key.d;
                if (!keyProto.C().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to HmacProtoSerialization.parseParameters: "
                                    + keyProto.C());
                }

                c0_2 hmacParams;
                try {
                    hmacParams = c0_2.E(keyProto.D(), com.google.crypto.tink.shaded.protobuf.p_2.a());
                } catch (D_2 e) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                }

                // Only version 0 passes; a message reporting version 1 fails here, and the error
                // names that version.
                if (hmacParams.C() != 0) {
                    throw new GeneralSecurityException(
                            "Parsing HmacParameters failed: unknown Version " + hmacParams.C());
                }

                // The builder takes fields c and d from the parsed message, the hash type mapped
                // back through w6.c_2.b.o, and the variant mapped back through w6.c_2.a.o.
                W3.i_2 builder = l_2.b();
                builder.c = hmacParams.A();
                builder.d = hmacParams.B().B();
                Y_2 hashType = hmacParams.B().A();
                builder.e = (v6.j_2) w6.c_2.b.o(hashType);
                C0_2 variant = keyProto.B();
                builder.f = (v6.k_2) w6.c_2.a.o(variant);
                return builder.d();
            }
        }
    }

    // Looks up the optional FLAC or MIDI extractor constructor by reflection.
    public Constructor a() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Mode 16 returns the FLAC extractor constructor that takes one int, or null when
        // FlacLibrary reports it is unavailable. Any other mode returns the MIDI extractor's
        // no-argument constructor. A class absent from the classpath throws ClassNotFoundException
        // rather than returning null.
        switch (this.mode) {
            case 16:
                Class<?> flacLibrary = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                // Boolean.TRUE.equals treats a null or non-Boolean result from isAvailable as
                // unavailable rather than failing on an unboxing step.
                boolean libraryAvialbale = Boolean.TRUE.equals(flacLibrary.getMethod("isAvailable").invoke(null));
                if (libraryAvialbale) {
                    Class<? extends x2.o_2> extractorClass;
                    // asSubclass throws ClassCastException unless the loaded class extends x2.o_2,
                    // so the returned constructor builds that type.
                    extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(
                            x2.o_2.class);
                    return extractorClass.getConstructor(Integer.TYPE);
                }
                return null;
            default:
                Class<? extends x2.o_2> extractorClass = Class.forName(
                        "androidx.media3.decoder.midi.MidiExtractor").asSubclass(x2.o_2.class);
                return extractorClass.getConstructor();
        }
    }

    /**
     * Mode 0 reports the failure to checkUpdateError, and every other mode reports it to
     * identityStoreError.
     */
    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 0:
                M2Services.checkUpdateError(e);
                return;
            default:
                M2Services.identityStoreError(e);
        }
    }

    /**
     * Builds a primitive from a key, chosen by mode: 3 and 4 take AES-CMAC keys, 5 and 6 take HMAC
     * keys, and any other mode takes a u6.s_2 key whose stored record is resolved through
     * u6.k_2.d.
     */
    @Override
    public Object f(u0_2 key) throws GeneralSecurityException {
        switch (mode) {
            case 3: {
                a_2 konscryptKey = (a_2) key;
                int length = konscryptKey.c.a;
                // Only a size of 32 passes; a 16-byte key throws here, before the q.k_2 check or
                // any provider lookup.
                if (length != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                if (!q.k_2.b(1)) {
                    throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
                }
                // If u6.a_2.m() yields a provider, a w6.b_2 built from the key and that provider
                // is tried first. If that throws GeneralSecurityException, the error is dropped
                // and a plain w6.b_2 is returned, so that exception type never leaves this path.
                Provider providerM = u6.a_2.m();
                if (providerM != null) {
                    try {
                        return w6.b_2.a(konscryptKey, providerM);
                    } catch (GeneralSecurityException ignore) {
                    }
                }
                return new w6.b_2();
            }
            case 4: {
                a_2 konscryptKey = (a_2) key;
                v6.d_2 parameters = konscryptKey.c;
                int keySize = parameters.a;
                // Same 32-byte rule as mode 3, checked before the key bytes are read.
                if (keySize != 32) {
                    throw new GeneralSecurityException(
                            "AesCmacKey size wrong, must be 32 bytes");
                }
                C6.o_2 resultApp = new C6.o_2();
                C6.d_2.b(x6.a_2.I(x6.b_2.b(keySize), konscryptKey.d));
                konscryptKey.e.b();
                if (parameters.c_3.equals(v6.c_2.d)) {
                    Arrays.copyOf(C6.o_2.a, 1);
                }
                return resultApp;
            }
            case 5: {
                v6.h_2 hmacKey = (v6.h_2) key;
                w6.b_2 hmacOld = new w6.b_2();
                // The instance is created before this check, so a false result from q.k_2.c(2)
                // throws and that instance is discarded.
                if (!q.k_2.c(2)) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return hmacOld;
            }
            case 6: {
                v6.h_2 konscryptKey = (v6.h_2) key;
                C6.o_2 finalApp = new C6.o_2();
                // The algorithm name is "HMAC" followed by the hash type's string form; a hash
                // type printing as SHA256 gives HMACSHA256.
                String algorithm = "HMAC" + konscryptKey.c.d;
                byte[] bytes = ((D6.a_2) konscryptKey.d.d).b();
                // The raw key bytes come from the key's byte holder and are wrapped in a
                // SecretKeySpec labelled "HMAC".
                SecretKeySpec keySpec = new SecretKeySpec(bytes, "HMAC");
                new d2.n_2(algorithm, keySpec);
                l_2 parameters = konscryptKey.c;
                konscryptKey.e.b();
                v6.k_2 prefixType = parameters.c_3;
                if (prefixType.equals(v6.k_2.d)) {
                    Arrays.copyOf(C6.o_2.a, 1);
                }
                return finalApp;
            }
            default: {
                u6.s_2 signatureKey = (u6.s_2) key;
                N_2 keyProto = signatureKey.c;
                u6.s_2.J(keyProto);
                // The record's type URL picks the entry that u6.k_2.d returns for o6.h_2, and that
                // entry then reads the record's value bytes; nothing here catches what either step
                // throws.
                o6.h_2 inputKey = (o6.h_2) u6.k_2.d.a(o6.h_2.class,
                        keyProto.c).a(keyProto.e);
                // The switch runs on the output prefix ordinal. Ordinal 1 uses C_2.b with the
                // record's h, ordinals 2 and 4 use C_2.a with h, and ordinal 3 uses C_2.a with no
                // argument. Any other ordinal, 0 included, falls to the inner default and throws
                // "unknown output prefix type".
                int templateValue = keyProto.g.ordinal();

                switch (templateValue) {
                    case 1:
                        N_2 keyProto1 = signatureKey.c;
                        C_2.b(keyProto1.h).b();
                        break;
                    default:
                        switch (templateValue) {
                            case 2:
                                N_2 keyProto2 = signatureKey.c;
                                C_2.a(keyProto2.h).b();
                                break;
                            case 3:
                                C_2.a.b();
                                break;
                            case 4:
                                N_2 keyProto3 = signatureKey.c;
                                C_2.a(keyProto3.h).b();
                                break;
                            default:
                                throw new GeneralSecurityException("unknown output prefix type");
                        }
                }
                return new w6.d_2();
            }
        }
    }

    /**
     * Parses a key record: mode 11 handles AES-CMAC, any other mode HMAC. The type URL check sits
     * outside the try, so a wrong URL reaches the caller as IllegalArgumentException. A protobuf
     * error or IllegalArgumentException inside the try becomes a GeneralSecurityException with no
     * cause.
     */
    @Override
    public u0_2 g(N_2 keyProto) throws GeneralSecurityException {
        switch (mode) {
            case 11: {
                o6.e_2 registry = o6.e_2.b;
                if (!keyProto.c.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                try {
                    z6.b_2 aesCmacKey = z6.b_2.D(keyProto.e, com.google.crypto.tink.shaded.protobuf.p_2.a());
                    // The catch below does not list GeneralSecurityException, so this "Only
                    // version 0" message reaches the caller as written.
                    if (aesCmacKey.B() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    u0.e_2 builderInTemplate = v6.d_2.b();
                    // The size comes from the stored key bytes, so a 32-byte key value yields size
                    // 32.
                    builderInTemplate.g(aesCmacKey.z().size());
                    builderInTemplate.h(aesCmacKey.A().z());
                    builderInTemplate.c_3 = w6.a_2.b(keyProto.g);
                    v6.d_2 aesCmacParams = builderInTemplate.c();

                    // A new key builder has b and c_3 cleared. It then takes the parameters, the
                    // key bytes copied through x7.c_2.v with the registry, and the record's field
                    // h; this branch finishes with b() and the HMAC branch with d().
                    u0.e_2 keyBuilder = new u0.e_2(0);
                    keyBuilder.b = null;
                    keyBuilder.c_3 = null;
                    keyBuilder.a = aesCmacParams;
                    keyBuilder.b = x7.c_2.v(aesCmacKey.z().i(), registry);
                    keyBuilder.c_3 = keyProto.h;
                    return keyBuilder.b();
                } catch (D_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            }
            default: {
                o6.e_2 registry = o6.e_2.b;
                if (!keyProto.c.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException(
                            "Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    a0_2 hmacKey = a0_2.E(keyProto.e, com.google.crypto.tink.shaded.protobuf.p_2.a());
                    if (hmacKey.C() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    W3.i_2 builder = l_2.b();
                    // As in the AES-CMAC branch, the size is the stored key's byte length; field d
                    // and the hash type come from the nested parameter message.
                    builder.c = hmacKey.A().size();
                    builder.d = hmacKey.B().B();
                    builder.e = (v6.j_2) w6.c_2.b.o(hmacKey.B().A());
                    builder.f = (v6.k_2) w6.c_2.a.o(keyProto.g);
                    l_2 hmacParams = builder.d();

                    u0.e_2 keyBuilder = new u0.e_2(0);
                    keyBuilder.b = null;
                    keyBuilder.c_3 = null;
                    keyBuilder.a = hmacParams;
                    keyBuilder.b = x7.c_2.v(hmacKey.A().i(), registry);
                    keyBuilder.c_3 = keyProto.h;
                    return keyBuilder.d();
                } catch (D_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            }
        }
    }

    /**
     * Returns false in every mode.
     */
    @Override
    public boolean e() {
        switch (this.mode) {
            default:
                return false;
        }
    }

    /**
     * Serializes parameters into an O_2 record that c can parse again with the same type URL: mode
     * 8 handles AES-CMAC, every other mode HMAC.
     */
    @Override
    public O_2 d(o6.i_2 params) throws GeneralSecurityException {
        switch (mode) {
            case 8: {
                v6.d_2 aesCmacParams = (v6.d_2) params;
                j0_2 builder = k0_2.E();
                builder.f("type.googleapis.com/google.crypto.tink.AesCmacKey");
                v_2 aesCmacParamsProto = z6.d_2.B();
                v_2 aesCmacProtoParams = z6.f_2.A();
                // The nested message takes parameters.b, and the outer parameter message takes it
                // plus parameters.a; the outer message's bytes become the record value.
                int version = aesCmacParams.b;
                aesCmacProtoParams.d();
                z6.f_2.x((z6.f_2) aesCmacProtoParams.d, version);
                z6.f_2 aesCmacProto = (z6.f_2) aesCmacProtoParams.a();
                aesCmacParamsProto.d();
                z6.d_2.y((z6.d_2) aesCmacParamsProto.d, aesCmacProto);
                int keySize = aesCmacParams.a;
                aesCmacParamsProto.d();
                z6.d_2.x((z6.d_2) aesCmacParamsProto.d, keySize);
                z6.d_2 aesCmacBuilt = (z6.d_2) aesCmacParamsProto.a();
                builder.g(aesCmacBuilt.e());
                builder.e(w6.a_2.a(aesCmacParams.c_3));
                k0_2 keyProto = (k0_2) builder.a();
                return O_2.c(keyProto);
            }
            default: {
                l_2 hmacParams = (l_2) params;
                j0_2 builder = k0_2.E();
                builder.f("type.googleapis.com/google.crypto.tink.HmacKey");
                v_2 hmacParamsProto = c0_2.D();
                v_2 hmacProto = e0_2.C();
                // HMAC nests both parameters.b and the hash type, which goes through the same
                // w6.c_2.b table that b uses.
                int version = hmacParams.b;
                hmacProto.d();
                e0_2.y((e0_2) hmacProto.d, version);
                v6.j_2 hashType = hmacParams.d;
                hmacProto.d();
                e0_2.x((e0_2) hmacProto.d, (Y_2) w6.c_2.b.y(hashType));
                e0_2 hmacProtoBuilt = (e0_2) hmacProto.a();
                hmacParamsProto.d();
                c0_2.x((c0_2) hmacParamsProto.d, hmacProtoBuilt);
                int keySize = hmacParams.a;
                hmacParamsProto.d();
                c0_2.y((c0_2) hmacParamsProto.d, keySize);
                c0_2 hmacKeyParamsProto = (c0_2) hmacParamsProto.a();
                builder.g(hmacKeyParamsProto.e());
                // The output prefix goes through w6.c_2.a, the same table that b uses for HMAC
                // keys.
                C0_2 serializablePrefix = (C0_2) w6.c_2.a.y(hmacParams.c_3);
                builder.e(serializablePrefix);
                k0_2 blockstoreProto = (k0_2) builder.a();
                return O_2.c(blockstoreProto);
            }
        }
    }

    /**
     * Both modes only cast the argument and return Tasks.e(null); mode 19 expects a z7.e_2 and any
     * other mode a z7.f_2, and a wrong type throws ClassCastException.
     */
    @Override
    public Task i(Object obj) {
        switch (mode) {
            case 19: {
                z7.e_2 info = (z7.e_2) obj;
                return Tasks.e(null);
            }
            default: {
                z7.f_2 launchFlow = (z7.f_2) obj;
                return Tasks.e(null);
            }
        }
    }

    /**
     * Takes the set of x7.a_2 entries from the container and pairs it with the single x7.c_2 kept
     * in the static field x7.c_2.e.
     */
    @Override
    public Object h(D0.b_2 container) {
        Set<x7.a_2> supplier = container.g(R6.s_2.a(x7.a_2.class));
        x7.c_2 integrityChecker = x7.c_2.e;
        // The field is read once without a lock and again under the class lock, so only the first
        // caller to get the lock creates the instance; later calls skip the lock.
        if (integrityChecker == null) {
            synchronized (x7.c_2.class) {
                integrityChecker = x7.c_2.e;
                if (integrityChecker == null) {
                    integrityChecker = new x7.c_2(0);
                    x7.c_2.e = integrityChecker;
                }
            }
        }
        return new x7.b_2(supplier, integrityChecker);
    }

}
