/*
 * WebView download listener whose onDownloadStart only reads the static et0.D property array and
 * ignores every argument it is given.
 */
package ads.support;

import dramerex.et0;

import android.webkit.DownloadListener;

import kotlin.reflect.KProperty;

public final class AdDownloadListener implements DownloadListener {
    @Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
		final KProperty[] properties = et0.D;
	}
}
