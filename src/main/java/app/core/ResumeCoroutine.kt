/*
 * Wraps a session run as a suspend block that never returns normally.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

import session.SessionRunner

fun resumeCoroutine(host: SessionHost, request: SessionRequest): suspend CoroutineScope.() -> Nothing = {
    SessionRunner.runSession(host, request)
}
