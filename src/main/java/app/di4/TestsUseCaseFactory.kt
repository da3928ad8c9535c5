/*
 * Builds test, group and personalization use-case objects from the network module's API clients
 * and the repositories, picked by type code: 0, 1 or any other value. Type 0 also replaces the
 * tests controller's submitter on SdkCore, so submitting and reading results use one client,
 * repository and mapper. Every branch logs the new object at level 3 and returns it. Caching is
 * left to the Lazy that holds the factory.
 */
package app.di4

import app.auth3.GroupContext
import app.auth3.PersonalizationSource
import app.auth3.TestResultSubmitter
import app.auth3.TestResultsSource
import app.hearing.mapping.TestResultMapper
import app.hearing.mapping.TestResultsMapper
import app.media3.AppHelper
import app.media3.AppRegistry
import app.media3.FeatureHost
import app.personalization.PersonalizationRepository
import app.store2.Logger2
import app.tests.TestsRepository
import core.SdkCore
import io.RepositoryModule2
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.api.tests.TestsApiClient

internal class TestsUseCaseFactory(scope: Logger2, networkModule: NetworkModule, repositories: RepositoryModule2, type: Int) : () -> Any {

    private val type = type

    private val scope = scope

    private val networkModule = networkModule

    private val repositories = repositories

    override fun invoke(): Any {
        // Holds whichever object the chosen branch builds; each branch assigns it once and returns
        // it.
        var instance: Any
        when (this.type) {
            0 -> {
                val testsApi = this.networkModule.testsApi.value
                val testsApiClient = testsApi as TestsApiClient
                val testsRepository = (this.repositories.testsRepository as Lazy<*>).value
                val testsRepository2 = testsRepository as TestsRepository
                // One TestResultMapper feeds both the results mapper and the submitter, so both
                // map results the same way.
                val instance2 = TestResultMapper()
                val mapper = TestResultsMapper(instance2)
                // Each run of this branch makes a new source and also a new submitter that
                // replaces any earlier one on the tests controller.
                instance = TestResultsSource(testsApiClient, testsRepository2, mapper)
                // The tests controller submits finished tests through the submitter of the same
                // client, repository and mapper pair (TestCompletedPresenter reads it as `api`).
                SdkCore.testsController.api = TestResultSubmitter(testsApiClient, testsRepository2, instance2, mapper)
                val string = "Instance created: ${TestResultsSource::class.java.simpleName} (tag=${instance.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string, null as Throwable?)
                return instance
            }
            1 -> {
                val groupApi = this.networkModule.groupApi.value
                val groupApiClient = groupApi as GroupApiClient
                // GroupContext combines the group client, the repositories' group view model and
                // an AppRegistry over a new AppHelper.
                val group = this.repositories.groupViewModel()
                val instance3 = AppHelper()
                val mimiApiClient = AppRegistry(instance3)
                instance = GroupContext(groupApiClient, group, mimiApiClient)
                val string2 = "Instance created: ${GroupContext::class.java.simpleName} (tag=${instance.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string2, null as Throwable?)
                return instance
            }
            else -> {
                // Any code other than 0 and 1 lands here. personalizationRepository must be a Lazy
                // holding a PersonalizationRepository, and FeatureHost is made with 10.
                val personalizationApi = this.networkModule.personalizationApi.value
                val personalizationApiClient = personalizationApi as PersonalizationApiClient
                val personalizationRepository = (this.repositories.personalizationRepository as Lazy<*>).value
                val personalizationRepository2 = personalizationRepository as PersonalizationRepository
                val eventDispatcher = FeatureHost(10)
                instance = PersonalizationSource(personalizationApiClient, personalizationRepository2, eventDispatcher)
                val string3 = "Instance created: ${PersonalizationSource::class.java.simpleName} (tag=${instance.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string3, null as Throwable?)
                return instance
            }
        }
    }
}
