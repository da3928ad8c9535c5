/*
 * API-scoped subcomponent, created through the parent's unavailableComponent() builder, that
 * serves SessionApiProvider from UnavailableApiModule bindings. Its builder takes no inputs.
 */
package com.rentenia.sdk.android.api.auth.feature.di.component

import com.rentenia.sdk.android.api.auth.feature.SessionApiProvider
import com.rentenia.sdk.android.api.auth.feature.di.UnavailableApiModule
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Subcomponent

@ApiScope
@Subcomponent(modules = [UnavailableApiModule::class])
interface SessionAuthUnavailableComponent : SessionApiProvider {

    @Subcomponent.Builder
    interface Builder {

        fun build(): SessionAuthUnavailableComponent
    }
}
