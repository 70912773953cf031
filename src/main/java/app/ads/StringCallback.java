/*
 * A single-method callback that receives one string result.
 */
package app.ads;

public interface StringCallback {
    void onCallback(String str);
}
