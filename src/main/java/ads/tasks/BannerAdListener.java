/*
 * Joins AdListener and AdStateListener into one banner listener type and adds no methods.
 */
package ads.tasks;

import adbase.AdListener;
import adbase.AdStateListener;

public interface BannerAdListener extends AdListener, AdStateListener {
}
