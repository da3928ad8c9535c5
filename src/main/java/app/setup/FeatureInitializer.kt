package app.setup

/**
 * Process-wide holder of one feature's lazily set-up state; [kind] tells which feature
 * (ExperienceHolder uses 7, PurchaseStore 1). Callers only create and hold it: the members they
 * read are served by role splits (e.g. app.action.HearingModesUseCases for kind 7).
 */
class FeatureInitializer(@JvmField val kind: Int)
