/*
 * Creates one of four SDK API clients on each call: kind 0 users, 1 tests, 2 groups, and any other
 * value remote config. Every branch builds the service interface from
 * NetworkModule.getRetrofit(provider) and wraps it in the matching client. It then logs a level-3
 * entry with module.tag and the client's hash code, so repeated calls yield distinct clients.
 */
package app.di4

import app.store2.Logger2
import app.media3.AppHelper
import core.CoreServices
import io.mimi.sdk.core.api.config.RemoteConfigApi
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.group.GroupsApi
import io.mimi.sdk.core.api.tests.TestsApi
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.api.users.UsersApi
import io.mimi.sdk.core.api.users.UsersApiClient

// Creates the API clients backed by the network module's Retrofit instance.
internal class ApiClientProvider(private val kind: Int, private val module: Logger2, private val provider: NetworkModule) : () -> Any {

    /** The argument order NetworkModule builds its client lazies with. */
    constructor(module: Logger2, provider: NetworkModule, kind: Int) : this(kind, module, provider)

    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val svc = NetworkModule.getRetrofit(provider).create(UsersApi::class.java)
            val client = UsersApiClient(svc as UsersApi)
            AppHelper.createLogEntry(module.tag, 3, "Instance created: UsersApiClient (tag=${client.hashCode()})", null)
            client
        }
        1 -> {
            // Besides returning the client, this kind replaces the client held by
            // CoreServices.instance on every call, so the last one built is the one shared.
            val svc = NetworkModule.getRetrofit(provider).create(TestsApi::class.java)
            val client = TestsApiClient(svc as TestsApi)
            // The hearing-test steps reach the SDK's tests client through CoreServices.
            CoreServices.instance.testsApiClient = client
            AppHelper.createLogEntry(module.tag, 3, "Instance created: TestsApiClient (tag=${client.hashCode()})", null)
            client
        }
        2 -> {
            val svc = NetworkModule.getRetrofit(provider).create(GroupsApi::class.java)
            val client = GroupApiClient(svc as GroupsApi)
            AppHelper.createLogEntry(module.tag, 3, "Instance created: GroupApiClient (tag=${client.hashCode()})", null)
            client
        }
        else -> {
            // Any kind outside 0 to 2, negatives included, reaches this branch.
            val svc = NetworkModule.getRetrofit(provider).create(RemoteConfigApi::class.java)
            val client = RemoteConfigApiClient(svc as RemoteConfigApi)
            AppHelper.createLogEntry(module.tag, 3, "Instance created: RemoteConfigApiClient (tag=${client.hashCode()})", null)
            client
        }
    }
}
