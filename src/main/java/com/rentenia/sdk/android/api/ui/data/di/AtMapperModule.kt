/*
 * Tells Dagger which AT mapper class to inject for each Mapper type the AT data layer asks for,
 * with one shared instance per @ApiScope component. The string-to-entity bindings parse AT text
 * into Side, Key, Gesture and Event. The Command, Keyword and HEvents bindings go the other way
 * and turn domain values into AT strings.
 */
package com.rentenia.sdk.android.api.ui.data.di

import com.rentenia.sdk.android.api.ui.data.at.mapper.AtCommandMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtGestureMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtKeyMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtKeywordMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtSideMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.HEventsEnumAtMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.StringEventMapper
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class AtMapperModule {

    @ApiScope
    @Binds
    abstract fun bindSideMapper(mapper: AtSideMapper): Mapper<String, Side>

    @ApiScope
    @Binds
    abstract fun bindKeyMapper(mapper: AtKeyMapper): Mapper<String, Key>

    @ApiScope
    @Binds
    abstract fun bindStringGestureMapper(mapper: AtGestureMapper): Mapper<String, Gesture>

    @ApiScope
    @Binds
    abstract fun bindStringEventMapper(mapper: StringEventMapper): Mapper<String, Event>

    @ApiScope
    @Binds
    @AT
    abstract fun bindCommandEnumAtMapper(mapper: AtCommandMapper): Mapper<Command?, String>

    @ApiScope
    @Binds
    abstract fun bindKeywordEnumAtMapper(mapper: AtKeywordMapper): Mapper<Keyword, String>

    @ApiScope
    @Binds
    abstract fun bindHEventsEnumAtMapper(mapper: HEventsEnumAtMapper): Mapper<HEvents?, String>

}
