/*
 * Gives access to an event source, device info and the current AdResponseHandler session.
 */
package ads.support;

import dramerex.m72;
import dramerex.of3;

public interface AdSessionDelegate
{
    of3 getEvents();
    
    m72 getDeviceInfo();
    
    AdResponseHandler getSession();
}
