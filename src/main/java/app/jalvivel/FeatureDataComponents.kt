package app.jalvivel

import agents.AgentsRepository
import app.data.LocalRepository
import app.database2.DialogueDao
import app.database2.DraneRixAssetDao
import app.settings4.AgentSettingsStore

/**
 * The agents part of one feature (RentaNexComponent kind 1): the agents repository of the feature's
 * settings store, the one the component's audio app parts (AudioAppComponent) hold, so that the
 * feature's settings file has one store.
 */
class AgentsComponent(private val owner: RentaNexComponent) {

    val settingsStore: Lazy<AgentSettingsStore> get() = owner.dataStore

    fun agentsRepository(): AgentsRepository = owner.getAgentsProvider().get()
}

/** The local data of one feature (RentaNexComponent kind 21): its repository over the database's DAOs. */
class LocalDataComponent(owner: RentaNexComponent) {
    val localRepository: Lazy<LocalRepository> = lazy {
        LocalRepository(owner.agentsDao.value as DialogueDao, owner.settingsDao.value as DraneRixAssetDao)
    }
}
