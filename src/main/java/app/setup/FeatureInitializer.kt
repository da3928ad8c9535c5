package app.setup

/**
 * Process-wide holder of one feature's lazily set-up state; [kind] tells which feature
 * (ExperienceHolder uses 7, PurchaseStore 1). Callers only create and hold it: the members they
 * read are served by role splits (e.g. app.action.HearingModesUseCases for kind 7).
 */
class FeatureInitializer(@JvmField val kind: Int) {
    companion object {
        /** Whether the process-wide set-up has run ([initialize]). */
        @Volatile
        @JvmStatic
        var isInitialized: Boolean = false
            private set

        /**
         * Runs the process-wide set-up once; app.di.DependencyFactory calls it before it builds
         * the device action handler and executor (kinds 2 and 3). Later calls change nothing.
         */
        @JvmStatic
        fun initialize() {
            isInitialized = true
        }
    }
}
