/*
 * HashMap copy that reports each put to the owning DtbAdInstance, together with the observer,
 * before storing the entry. unwrap returns the map itself.
 */
package app.ads;

import com.amazon.device.ads.DTBFetchManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class ObservedMap extends HashMap implements ProxyHelper {
  public final DtbAdInstance owner;
  public final AdAdapterHelper observer;

  @Override
  public final Object unwrap() {
    return this;
  }

  public ObservedMap(DtbAdInstance dtbAdInstance, HashMap hashMap, AdAdapterHelper adAdapterHelper) {
    super(hashMap);
    this.owner = dtbAdInstance;
    this.observer = adAdapterHelper;
  }

  @Override
  public final Object put(Object obj, Object obj2) {
    // The casts run while the argument array is built. A key that is not a String, or a value that
    // is not a DTBFetchManager, throws ClassCastException before the owner is notified, and
    // nothing is stored.
    this.owner.onMethodCall(this, this.observer, StringFog.decrypt("", ""), new Object[]{(String) obj, (DTBFetchManager) obj2});
    return (DTBFetchManager) super.put((String) obj, (DTBFetchManager) obj2);
  }
}
