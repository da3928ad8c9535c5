package app.testcompleted

import app.dependencies.AnalyticsProvider
import app.headphone.volume.HeadphoneCheckFragment
import kotlin.jvm.internal.Lambda

// kind 0 builds the processing holder, any other value the service provider
internal class ServiceProviderLambda(
    private val owner: TestCompletedPresenter,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every call constructs a fresh instance, and neither branch caches its result.
     */
    override fun invoke(): Any? = when (kind) {
        // Reading controllerLazy.value creates the processing controller on first access.
        0 -> HeadphoneCheckFragment(AnalyticsProvider.instance.core().processing.controllerLazy.value)
        else -> ServiceProvider(AnalyticsProvider.instance.services())
    }
}
