/*
 * Wires the equalizer feature's objects by hand. Every member is a lazy val, so each is built on
 * first access and then shared. The use cases wrap either the single event data source, the
 * Rentenia data source or the single repository. The repository and the shortcuts manager run on
 * the same coroutine scope, which is built from the app's default dispatcher, a SupervisorJob and
 * a logging exception handler.
 */
package com.rentenia.feature.equalizer.data.di

import com.rentenia.feature.equalizer.data.dataSource.RenteniaDataSourceImpl
import com.rentenia.feature.equalizer.data.dataSource.InMemoryEventDataSource
import com.rentenia.feature.equalizer.data.repository.EqualizerRepositoryImpl
import com.rentenia.feature.equalizer.domain.dataSource.RenteniaDataSource
import com.rentenia.feature.equalizer.domain.dataSource.EventDataSource
import com.rentenia.feature.equalizer.domain.manager.EqualizerShortcutsManager
import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository
import com.rentenia.feature.equalizer.domain.service.BridaNixMediator
import com.rentenia.feature.equalizer.domain.useCase.DispatchEqualizerEventUseCase
import com.rentenia.feature.equalizer.domain.useCase.EnableEqualizerFeatureUseCase
import com.rentenia.feature.equalizer.domain.useCase.GetBandStepsUseCase
import com.rentenia.feature.equalizer.domain.useCase.IsAudioStreamRequiredUseCase
import com.rentenia.feature.equalizer.domain.useCase.ObserveEqualizerEventsUseCase
import com.rentenia.feature.equalizer.domain.useCase.ObservePresetsUseCase
import com.rentenia.feature.equalizer.domain.useCase.SavePresetUseCase
import com.rentenia.feature.equalizer.domain.useCase.SelectPresetUseCase
import app.di12.AppContainer
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import logging.Logger

internal class FrameworkModule {

    /**
     * Resolved from AppContainer on first use, so the container must be ready before scope or
     * repository is first read.
     */
    private val dispatchers: CoroutineDispatchers by lazy { AppContainer.container.dispatchers() }

    /**
     * Catches exceptions that escape coroutines launched in scope and only logs them. Failures
     * inside async are still raised at await.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.errorWithCause("Equalizer error!", throwable)
    }

    val scope: CoroutineScope by lazy {
        // With SupervisorJob, one failing child coroutine does not cancel the scope or its sibling
        // coroutines.
        CoroutineScope(dispatchers.default + SupervisorJob() + exceptionHandler)
    }
    /**
     * A single instance backs both the dispatch and observe use cases, so an event sent through
     * dispatchEqualizerEventUseCase reaches collectors of observeEqualizerEventsUseCase.
     */
    private val eventDataSource: EventDataSource by lazy { InMemoryEventDataSource() }
    private val renteniaDataSource: RenteniaDataSource by lazy { RenteniaDataSourceImpl() }

    val bridaNixMediator: BridaNixMediator by lazy { BridaNixMediator() }

    /**
     * Shared by the five repository use cases and the shortcuts manager, so a preset selected
     * through one of them is seen by all the others.
     */
    val repository: EqualizerRepository by lazy { EqualizerRepositoryImpl(scope, dispatchers) }

    val dispatchEqualizerEventUseCase: DispatchEqualizerEventUseCase by lazy {
        DispatchEqualizerEventUseCase(eventDataSource)
    }
    val observeEqualizerEventsUseCase: ObserveEqualizerEventsUseCase by lazy {
        ObserveEqualizerEventsUseCase(eventDataSource)
    }
    val enableEqualizerFeatureUseCase: EnableEqualizerFeatureUseCase by lazy {
        EnableEqualizerFeatureUseCase(renteniaDataSource)
    }
    val getBandStepsUseCase: GetBandStepsUseCase by lazy { GetBandStepsUseCase(repository) }
    val observePresetsUseCase: ObservePresetsUseCase by lazy { ObservePresetsUseCase(repository) }
    val selectPresetUseCase: SelectPresetUseCase by lazy { SelectPresetUseCase(repository) }
    val savePresetUseCase: SavePresetUseCase by lazy { SavePresetUseCase(repository) }
    val isAudioStreamRequiredUseCase: IsAudioStreamRequiredUseCase by lazy {
        IsAudioStreamRequiredUseCase(repository)
    }

    /**
     * Takes the same scope and repository as the other members, so shortcut work runs under the
     * same supervisor and exception handler.
     */
    val equalizerShortcutsManager: EqualizerShortcutsManager by lazy {
        EqualizerShortcutsManager(scope, repository)
    }

    /**
     * The module's members in the static provider form that app/di/providers/FrameworkModuleProvider
     * calls: each returns that member of the module it is given.
     */
    companion object {
        @JvmStatic fun provideRepository(module: FrameworkModule) = module.repository
        @JvmStatic fun provideDispatchEqualizerEventUseCase(module: FrameworkModule) = module.dispatchEqualizerEventUseCase
        @JvmStatic fun provideObserveEqualizerEventsUseCase(module: FrameworkModule) = module.observeEqualizerEventsUseCase
        @JvmStatic fun provideEnableEqualizerFeatureUseCase(module: FrameworkModule) = module.enableEqualizerFeatureUseCase
        @JvmStatic fun provideGetBandStepsUseCase(module: FrameworkModule) = module.getBandStepsUseCase
        @JvmStatic fun provideObservePresetsUseCase(module: FrameworkModule) = module.observePresetsUseCase
        @JvmStatic fun provideSelectPresetUseCase(module: FrameworkModule) = module.selectPresetUseCase
        @JvmStatic fun provideSavePresetUseCase(module: FrameworkModule) = module.savePresetUseCase
        @JvmStatic fun provideIsAudioStreamRequiredUseCase(module: FrameworkModule) = module.isAudioStreamRequiredUseCase
        @JvmStatic fun provideEqualizerShortcutsManager(module: FrameworkModule) = module.equalizerShortcutsManager
        /**
         * Hands out the shared scope, so coroutines that callers launch on it fall under the same
         * SupervisorJob and logging handler.
         */
        @JvmStatic fun provideScope(module: FrameworkModule) = module.scope
    }
}
