package app.feature.client

/** The store module's feature client (ShortcutsServiceContainer.featureClient); no caller reads a member of it. */
class FeatureClient
