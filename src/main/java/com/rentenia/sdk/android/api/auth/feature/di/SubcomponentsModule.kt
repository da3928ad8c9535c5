/*
 * Registers SessionAuthUnavailableComponent as a subcomponent of any component that includes this
 * module.
 */
package com.rentenia.sdk.android.api.auth.feature.di

import com.rentenia.sdk.android.api.auth.feature.di.component.SessionAuthUnavailableComponent

import dagger.Module

@Module(
    subcomponents = [
        SessionAuthUnavailableComponent::class
    ]
)
interface SubcomponentsModule
