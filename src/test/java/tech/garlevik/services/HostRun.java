package tech.garlevik.services;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the example host in a test: the plug-in started as Godot starts it, in a fresh process
 * (no Firebase app, Play Games or Unity Ads state), with the given settings.
 */
final class HostRun {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    final ExampleHost host = new ExampleHost(new PrintStream(buffer, true));

    /** Settings as name=value pairs; those of an earlier run are cleared. */
    HostRun(String... settings) throws Exception {
        clear();
        for (String setting : settings) {
            String[] kv = setting.split("=", 2);
            System.setProperty(kv[0], kv[1]);
        }
        synchronized (Z6.h_2.k) {
            Z6.h_2.l.clear();
        }
        ReflectionHelpers.setStaticField(com.unity3d.ads.UnityAds.class, "app", null);
        com.google.android.gms.internal.games_v2.zzbw.c = false;
        ReflectionHelpers.setStaticField(com.google.android.gms.internal.games_v2.zzay.class, "client", null);
        host.start();
        buffer.reset();
    }

    /** Runs the lines; returns what the host printed for them. */
    String run(String... lines) throws Exception {
        buffer.reset();
        for (String line : lines) host.line(line);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** The lines of the output that start with the prefix ("signal ", "= ", "log "...). */
    static String only(String prefix, String out) {
        return out.replaceAll("(?m)^(?!" + java.util.regex.Pattern.quote(prefix) + ").*\n", "");
    }

    private static void clear() {
        for (String name : System.getProperties().stringPropertyNames())
            if (name.startsWith("m2.")) System.clearProperty(name);
    }
}
