/*
 * Contract for one ad response. Load and show each take an fo2 request, the getters expose size,
 * info, JSON metadata, request config and response details, and destroy ends it.
 */
package ads.support;

import tasks.ResponseDetails;
import dramerex.eg2;
import dramerex.fo2;
import dramerex.mi3;

import com.google.gson.JsonObject;

import kotlin.Unit;

public interface AdResponseHandler {
	Object loadAd(fo2 request);

	eg2 getAdSize();

	Unit show(fo2 request);

	dramerex.z1_2 getAdInfo();

	JsonObject getAdMetadata();

	mi3 getRequestConfig();

	ResponseDetails getResponseInfo();
	
	void setCallback(ResponseDetails callback);

	void destroy();
}
