package app.hearing

import app.hearing.data.DeviceController

/**
 * Small class containing the wrapped HearingModesRepository object, which is used to wrap the hearing modes repository.
 */
internal class HearingModesRepositoryHolderI(val hearingModesRepository: DeviceController)
