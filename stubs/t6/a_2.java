/*
 * Stand-in for Play Core's InstallException: an ApiException with an install error code.
 */
package t6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class a_2 extends ApiException {
    public a_2(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")", null, null));
    }
}
