package mapping

/** The DTO-to-model mappers the personalization API client is built with. */
open class DtoMappers {
    /** Scope for the up/down preset mapping (PersonalizationApiClient.loadUpDownPreset). */
    val upDownPresetMapper: UpDownPresetMapper = UpDownPresetMapper
}

/** Maps the up/down preset bundle of the personalization API to the SDK model. */
object UpDownPresetMapper
