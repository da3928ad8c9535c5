package upgrade

/** The phase of an upgrade progress report (see upload.options.ProgressPhase). */
typealias ProgressType = upload.options.ProgressPhase
