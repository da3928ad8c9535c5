/*
 * Tells Dagger which Race mapper class backs each Mapper type, with one instance per @ApiScope
 * component. One binding decodes received ByteArray data into a Command, and another turns a
 * Command into an Action. The rest encode domain values: Keyword into a ByteArray, and Key,
 * Gesture and Side into one Byte each.
 */
package com.rentenia.sdk.android.api.ui.data.di

import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.CommandToActionWithStateMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.DomainCommandMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceActionToCommandMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceGestureMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceKeyMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceKeywordMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceSideMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class RaceMapperModule {

    /**
     * This is the only binding here whose input is raw bytes. Its source type alone keeps it apart
     * from the Keyword encoder, which maps the opposite way into ByteArray.
     */
    @ApiScope
    @Binds
    abstract fun bindDomainCommandMapper(mapper: DomainCommandMapper): Mapper<ByteArray, Command>

    @ApiScope
    @Binds
    abstract fun bindCommandToActionWithStateMapper(mapper: CommandToActionWithStateMapper): Mapper<Command, Action>

    @ApiScope
    @Binds
    abstract fun bindRaceKeywordMapper(mapper: RaceKeywordMapper): Mapper<Keyword, ByteArray>

    /**
     * Key, Gesture and Side all map to Byte, so these three bindings differ only in their source
     * type, which is enough for Dagger without qualifiers.
     */
    @ApiScope
    @Binds
    abstract fun bindRaceKeyMapper(mapper: RaceKeyMapper): Mapper<Key, Byte>

    @ApiScope
    @Binds
    abstract fun bindRaceGestureMapper(mapper: RaceGestureMapper): Mapper<Gesture, Byte>

    @ApiScope
    @Binds
    abstract fun bindRaceSideMapper(mapper: RaceSideMapper): Mapper<Side, Byte>

    /**
     * Mapper<Command, Int?> and Mapper<Command, Action> differ only in the target type, which is
     * enough for Dagger to tell them apart without a qualifier.
     */
    @ApiScope
    @Binds
    abstract fun bindRaceActionToCommandMapper(mapper: RaceActionToCommandMapper): Mapper<Command, Int?>
}
