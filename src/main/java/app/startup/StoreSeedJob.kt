package app.startup

import android.content.Context
import app.startup.StoreSeeder as CommandType2

// Seeds the store for the given name with the supplied settings
class StoreSeedJob(
    private val context: Context,
    private val name: String,
    private val store: SeedStore,
    private val settings: Settings
) {
    suspend fun run() {
        // Any exception from seeding reaches the caller of run.
        CommandType2.seed(context, name, settings)
    }
}
