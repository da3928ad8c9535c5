package app.coroutines2

/**
 * The hearing-test fitting that personalization presets are requested for (PersonalizationApiClient,
 * GroupApiClient, PersonalizationResolver): the fitting's tech level (always sent), its optional
 * info tag, and the fitting model and date that group presets are computed from.
 */
data class PresetRequest(
    val techLevel: Int,
    val info: String? = null,
    val fittingModel: String? = null,
    val fittingDate: String? = null,
)
