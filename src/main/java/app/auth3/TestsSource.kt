/*
 * Pairs a tests API client with a DeviceWorker data source.
 */
package app.auth3

import app.device.session.DeviceWorker
import io.mimi.sdk.core.api.tests.TestsApiClient

internal class TestsSource(
    val apiClient: TestsApiClient,
    val dataSource: DeviceWorker,
)
