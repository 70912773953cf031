/*
 * Android IInterface subtype that declares no members of its own.
 */
package app.mediation;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {}
