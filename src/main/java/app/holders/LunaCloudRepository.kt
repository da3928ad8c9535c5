package app.holders

/**
 * The cloud-assistant session repository under the name the audio-flow use cases import: the
 * domain interface app.luna.domain.LunaRepository (implemented by app.luna2.CloudSyncContext).
 */
typealias LunaCloudRepository = app.luna.domain.LunaRepository
