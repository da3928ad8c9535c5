package app.constraints

import app.logging.LogTags

/**
 * Log tag for constraint tracking, built with the shared prefix.
 */
val TAG = LogTags.tagWithPrefix("ConstraintTrkngWrkr")
