/*
 * Stand-in for the Play install referrer client. The Play Store is not rebuilt: the referrer is the
 * setting m2.install_referrer; with none the service answers as unavailable. Answers come on the
 * main thread, as the service's do.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private boolean connected;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        String referrer = System.getProperty("m2.install_referrer");
        connected = referrer != null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(
                connected ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE));
    }

    /** The referrer of this app's install; throws when not connected. */
    public ReferrerDetails getInstallReferrer() {
        if (!connected) throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        return new ReferrerDetails(System.getProperty("m2.install_referrer"));
    }

    public void endConnection() {
        connected = false;
    }
}
