/*
 * Contract for receiving ad events with Kotlin suspend-style signatures, so each method takes a
 * Continuation.
 */
package ads.support;

import events.AdEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdEventListener
{
    Unit handleEvent(final AdEvent event, final Continuation continuation);

	/**
	 * The attach and detach defaults return Unit.INSTANCE at once, so implementers need override
	 * only handleEvent.
	 */
	public default Object onAttach(Continuation continuation) {return Unit.INSTANCE;}

	public default Object onDetach(Continuation continuation) {return Unit.INSTANCE;}
}
