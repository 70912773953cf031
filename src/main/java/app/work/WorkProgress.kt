/*
 * Immutable holder pairing a work spec id with its progress data.
 */
package app.work

import app.data.ProgressData

class WorkProgress(
    @JvmField val workSpecId: String,
    @JvmField val progress: ProgressData,
)
