/*
 * Android IInterface subtype that declares no members of its own.
 */
package app.mediation;

import android.os.IInterface;

public interface RemoteListener extends IInterface {}
