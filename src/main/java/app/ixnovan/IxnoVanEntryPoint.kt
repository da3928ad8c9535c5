package app.ixnovan

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent::class)
/** Gives the widget the app-wide widget state. */
interface IxnoVanEntryPoint {
    fun renteniaIxnoVanStateHolder(): RenteniaIxnoVanStateHolder
}
