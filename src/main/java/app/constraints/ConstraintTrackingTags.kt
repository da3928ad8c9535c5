/*
 * Defines the shared log tag for constraint tracking work, built with WorkManager's tag prefixing.
 */
package app.constraints

import androidx.work.Logger as LogTags

val TAG = LogTags.tagWithPrefix("ConstraintTrkngWrkr")
