/*
 * Provider whose get() picks its result by the integer fixed at construction. Some indexes build a
 * new object on each call, two return bo0 static fields, and others return a fixed number or
 * string. Index 11 builds a list of v73 descriptors. Each descriptor pairs two encoded strings
 * with the platform or boxed classes it lists. Any index outside 0 to 11 yields the device build
 * fingerprint. The list and the fingerprint both pass AdUtils2.checkProvidesNotNull before they
 * are returned.
 */
package ads.support;

import dramerex.bo0;
import dramerex.gq;
import dramerex.hq;
import dramerex.q61;
import dramerex.sv2;
import dramerex.t02;
import dramerex.ts2;
import dramerex.v73;
import dramerex.z93;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One instance always yields one kind of value, because index is final and is the only input to
 * get().
 */
public final class DependencyFactory implements ValueProvider
{
	/**
	 * Values 0 to 11 select a specific case; any other value, negatives included, falls through to
	 * the default case.
	 */
	public final int index;
    public DependencyFactory(int index) {
        this.index = index;
    }

    // Returns the value selected by the index given at construction.
    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                // Cases 0, 1, 4, 7, 9 and 10 build a fresh object on every call, so separate calls
                // never share an instance.
                return new q61();
            }

            case 1: {
                return new z93();
            }

            case 2: {
                // Cases 2 and 3 return whatever bo0 currently holds in these static fields, not
                // new objects.
                return bo0.a$1;
            }

            case 3: {
                return bo0.a$2;
            }

            case 4: {
                return new sv2();
            }

            case 5: {
                final hq companion = gq.a;
                // The int is autoboxed to Integer because get() returns Object, so callers must
                // cast to Integer, not Long: 300000000 fits comfortably below the int limit of
                // about 2147483647.
                return 300000000;
            }

            case 6: {
                // Each of the four reference fields a to d is set to an empty WeakReference rather
                // than left null, so readers can call get() on them and receive null instead of
                // hitting a null field.
                final t02 t02 = new t02();
                t02.a = new WeakReference((Object) null);
                t02.b = new WeakReference((Object) null);
                t02.c = new WeakReference((Object) null);
                t02.d = new WeakReference((Object) null);
                return t02;
            }

            case 7: {
                return new ts2();
            }

            case 8: {
                final hq companion = gq.a;
                // Returns the fixed string 1.4.0 for this index.
                return "1.4.0";
            }

            case 9: {
                return new dramerex.v3_2();
            }

            case 10: {
                return new AdapterStatusUtil();
            }

            case 11: {
                // Builds sixteen entries in fixed order; each v73 takes two encoded strings
                // followed by zero to three Class values, such as Context alone or
                // NetworkCapabilities with two Long classes.
                final collections.ConstantList descriptors = collections.ConstantList.of(new v73("wR2D10Xhd7AA6QN8obbV6bnwboYMhfn4dJdUcBEHzTV+bur/qJh3jt9MOYgb5vDn", "WAXQgXP0h6bZmwqISdWvILPB4MB4rx/XvC4l/Hdxir0=", Context.class), new v73("JnKlh6qRr9Q9w0ne7V+3ZmP88d0S4hOBZW6VJY9+TenJpQccO7Nfzmt8LyU8YTNl", "lY7HeDO3WqFVABSCibQAUaeQQmrbgI8tZ44V9b84yFY="), new v73("3SWPPciYi5aHoI1OBERhDipvlPpAtbhfeYDZhMqijRWqAxjBiv72prN8AzcVA5J9", "qGATBVAPmkb0JAtC4Xtn4NoYNJXa6DpCqKTMQapbRQ7=", NetworkCapabilities.class, Long.class, Long.class), new v73("hnBCwtuP5R5SJ5F4x4TxEurUH9ekxtbt0orp9iG05UpBiWU25w8Om1d8AQSEyroz", "BQCW4KS5fDtRyzxfbnwEpoFHbZHw6MRD/bYwqAr8s/O=", String.class), new v73("YogFlZs1RNid8jXejn6sh6rwte9QKE4YgqGrhuNwxPzA3TxHPCNCCaIcAYI8Ditv", "75WQ8ES934fay+nbt1cLemZRfpRLLKpYea3z9rNu2r9=", View.class, Activity.class), new v73("ktF+VSqkyodZ4tIducgfLzYxzdB5ofNGaymoDbvueLMrjNjMtHTNPm366Piu8CC0", "rXm9R0gBTUHduh38r/rV98JLnl4TdPu3aUnjFtquoyc=", DisplayMetrics.class, View.class), new v73("UGEehKvlkU4SDW4B4NE5sq9Y1SUhBYeK8lA7WvxibEr5oNTwuJn6DZSm7y2VXAMQ", "y8bIUgwiu+rGGWgVlLzktIdB+Ms5jIiuFgNAEdsQzeI=", Long[].class, Integer.class), new v73("WAUAhz2k/QWNP4dzFKOEkBF2UwrOirTUtp74DpjfC+Z1z8qTVjT5/vt9JmMfeN7e", "LRSvg6qV9YPz1X3n0+wpbaEZqpPsDphSAdJdHcHGltg="), new v73("4P/F1RcDzGo5UDXZnJw4RMFeX971efDML+7xgh52XcslPWh3smbCiPfsLz3h8Upc", "J8oapsE5KyWFFBPtOWkKQ2mD+NOHxkFD9IjL+qyYEP0=", Context.class, Integer.class), new v73("CE5tOv+A3M/hiYupoeeMea7pTAoLkqAWSIWorcc4Mn4bGBP7QNA+DiAmYsyGdi77", "zRuqYvyllHMHZUJ/EPl1E7kaCO145iOH7MbVT0Nbt24=", Integer.class, Context.class, Boolean.class), new v73("10DSDhAVErRfZUViHNZ7/Yd2azWfbszOmpJOzD8snScv3SJ7oCvr/zOn6iR/uXQN", "uNeEsVXjzuh0qdN4lD4MggDB7L9Y6WRajWnysv/LH4I=", Context.class), new v73("DuE5+y9p56NZeYfGLhoxt0vxV1yd8CTBwk0NIgcJ+5d3wkbDyqX/WPtxlfm0oyLY", "o1bzjIN6n+CUyG9pPZD3I5gMNg4pgPs6Q9EO/JousEA=", Context.class), new v73("uOrK1kTnXRTTSJW/YCZX3lyn8uXdJpJys2ygb8g3n+oFt80nTScn8URsSHrAIKla", "bIvSx3Gq9c4v1xFy65vEuq3pJRpdZ5Ra5bUyn86wRYE=", MotionEvent.class, DisplayMetrics.class), new v73("PWiojthJG8/WRgA+PUOqmqhrQ0WIHzDD01sltzf5IH2YkZjzf011wvIYbN8mOwRT", "aDgsekf14FKBle3V7IHtjDdBgqTx76akhtQx4u35MSk=", MotionEvent.class, DisplayMetrics.class), new v73("sAX/3/HOCTeahXhFfASNpd/c1hPgxO8Q5YUuIxnLYaEKGrUg4RvUMR7m2gTrRspl", "tw44Pm8L1hyUidMqnQUhLFu8E6wuFVyExTmoxz14Zrw=", List.class), new v73("vpmI11Nm9X1EmP5JvZKsAr2FaEWFXL6PMO1qU/K8O4XSD+FXy6xvefnQfwxIctFt", "RENHEwAsoA+ES41UT7TKxJylIRCcEJNxtvTLkTylLDs=", InputEvent.class, Context.class));
                // The list passes the same not-null helper that the default case applies to the
                // fingerprint before it is returned.
                AdUtils2.checkProvidesNotNull(descriptors);
                return descriptors;
            }

            default: {
                // Build.FINGERPRINT is a static platform string; it is checked and returned for
                // every index other than 0 to 11.
                AdUtils2.checkProvidesNotNull(Build.FINGERPRINT);
                return Build.FINGERPRINT;
            }
        }
    }
}
