// Stand-in for the hearing SDK's entry point, written from its callers (app/profile/personalized/
// UserViewModel, app/profile/cards/TestsViewModel, io/mimi/sdk/testflow/activity/TestFlowViewModel).
package core

import controllers.DefaultTestsController
import tests.TestsController

/** The SDK's controllers: one tests controller; the user controller is AnalyticsProvider's auth controller. */
internal object SdkCore {
    val testsController = DefaultTestsController()

    val userController get() = AnalyticsProvider.userController()

    val services = Services(Tests(testsController))

    class Services(val tests: Tests)

    class Tests(val controller: TestsController)

    /** The partner headphone the host reports as connected (TestFlowViewModel). */
    val headphonesController = controllers.HeadphonesController()

    /** The SDK's analytics service (TestFlowViewModel). */
    val analyticsService: app.analytics.AnalyticsService
        get() = app.providers.AnalyticsProvider.instance.service()
}
