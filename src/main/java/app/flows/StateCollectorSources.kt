package app.flows

import app.device.services.ServiceContainer
import app.rentenia.sources.RenteniaDataSourceBinding
import app.rentenia.sources.RenteniaDataSourceProvider
import app.rentenia.sources.RenteniaDataSourceRef

/**
 * The container's provider binding (ProviderFactory id 5), read by [FirstStateCollector].
 */
@Suppress("UNCHECKED_CAST")
internal val ServiceContainer.providerFlow: Lazy<RenteniaDataSourceProvider>
    get() = dataSourceProvider as Lazy<RenteniaDataSourceProvider>

/**
 * The container's data-source binding (ProviderFactory id 6), read by [SecondStateCollector].
 */
@Suppress("UNCHECKED_CAST")
internal val ServiceContainer.bindingFlow: Lazy<RenteniaDataSourceBinding>
    get() = dataSourceBindingProvider as Lazy<RenteniaDataSourceBinding>

/**
 * The container's data-source reference (ProviderFactory id 7), read by [ThirdStateCollector].
 */
@Suppress("UNCHECKED_CAST")
internal val ServiceContainer.refFlow: Lazy<RenteniaDataSourceRef>
    get() = dataSourceRefProvider as Lazy<RenteniaDataSourceRef>
