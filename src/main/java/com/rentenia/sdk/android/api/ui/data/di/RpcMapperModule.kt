/*
 * Binds the RPC command and key mappers. It also turns the optional @Named("ui") Feature
 * configuration into the supported command lists and the keymap used by the UI data providers.
 * Each provider reads the first attribute of its class from the feature. If the feature is null or
 * carries no such attribute, it falls back to a built-in default.
 */
package com.rentenia.sdk.android.api.ui.data.di

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedAncAtCommandsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedCommandsAttribute
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.rpc.mapper.CommandEnumRpcMapper
import com.rentenia.sdk.android.api.ui.data.rpc.mapper.RpcKeyMapper
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class RpcMapperModule {

    @ApiScope
    @Binds
    abstract fun bindEnumRpcMapper(mapper: CommandEnumRpcMapper): Mapper<Command?, String>

    @ApiScope
    @Binds
    abstract fun bindRpcKeyMapper(mapper: RpcKeyMapper): Mapper<Key?, String>

    companion object {

        // Names are converted with Command::valueOf, which throws IllegalArgumentException for a
        // name with no matching constant. An attribute holding an empty list yields an empty list,
        // not the defaults.
        @ApiScope
        @Provides
        fun provide(@Named("ui") feature: Feature?): List<Command> = feature
                ?.attributes
                ?.filterIsInstance(UiSupportedCommandsAttribute::class.java)
                ?.firstOrNull()
                ?.supportedCommands
                ?.map(Command::valueOf)
            ?: CustomRaceUiRequestDataProvider.Companion.defaultSupportedCommands

        @ApiScope
        @Provides
        fun provideUiKeymapAttribute(@Named("ui") feature: Feature?): UiKeymapAttribute {
            return feature?.attributes
                    ?.filterIsInstance(UiKeymapAttribute::class.java)
                    ?.firstOrNull() ?: UiKeymapAttribute(DEFAULT_KEYMAP)
        }

        @ApiScope
        @Provides
        @RACE
        fun provideUiSupportedAncAtCommands(@Named("ui") feature: Feature?): List<Command> {
            return feature
                    ?.attributes
                    ?.filterIsInstance(UiSupportedAncAtCommandsAttribute::class.java)
                    ?.firstOrNull()
                    ?.ancAtCommands
                    ?.map(Command::valueOf)
                    ?: CustomRaceUiRequestDataProvider.Companion.defaultAncAtSupportedCommands
        }

        // Maps each Key name to its lowercase form; for example, a constant ABC_DEF maps "ABC_DEF"
        // to "abc_def". lowercase() uses the invariant locale, so the result does not depend on
        // the device language.
        private val DEFAULT_KEYMAP = enumValues<Key>().associateBy({ it.name }, { it.name.lowercase() })
    }
}
