package lunadata

/**
 * The cloud-assistant (Luna) session repository under the name audio.AudioModel casts to: the
 * domain interface app.luna.domain.LunaRepository (implemented by app.luna2.CloudSyncContext).
 */
typealias LunaRepository = app.luna.domain.LunaRepository
