package app.feature.store

/** The store module's feature store (ShortcutsServiceContainer.featureStore); no caller reads a member of it. */
class FeatureStore
