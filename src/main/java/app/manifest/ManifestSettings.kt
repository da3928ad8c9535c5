package app.manifest

/** The manifest settings of the kit container (UseCaseFactory id 7); they take no arguments. */
class ManifestSettings
