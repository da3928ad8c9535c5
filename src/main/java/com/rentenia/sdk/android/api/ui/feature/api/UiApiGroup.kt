/*
 * Defines the UI command contract. Each command query and setter comes in two overloads: one keyed
 * by Side and Event, one keyed by Side, Key and Gesture. Command lists come back as a Single and
 * changes as a Completable. inject and invoke each send one Keyword or Command, and
 * observeUserActions exposes an Observable of UserAction values.
 */
package com.rentenia.sdk.android.api.ui.feature.api

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.Info
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface UiApiGroup {

  @Throws(MsdkServiceUnavailableException::class)
  fun getInfo(): C_2<Info>

  @Throws(MsdkServiceUnavailableException::class)
  fun getCommands(side: Side,
                  event: Event): C_2<List<Command>>

  fun getCommands(side: Side,
                  key: Key,
                  gesture: Gesture): C_2<List<Command>>

  @Throws(MsdkServiceUnavailableException::class)
  fun getUsedCommands(side: Side, event: Event): C_2<List<Command>>

  @Throws(MsdkServiceUnavailableException::class)
  fun getUsedCommands(side: Side,
                      key: Key,
                      gesture: Gesture): C_2<List<Command>>

  @Throws(MsdkServiceUnavailableException::class)
  fun setCommands(side: Side,
                  event: Event,
                  commands: List<Command>): b_2

  fun setCommands(side: Side,
                  key: Key,
                  gesture: Gesture,
                  commands: List<Command>): b_2

  fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>>

  fun getDefaultInfo(side: Side,
                     key: Key,
                     gesture: Gesture): C_2<List<Command>>

  fun inject(keyword: Keyword): b_2

  fun invoke(command: Command): b_2

  fun observeUserActions(): p_2<UserAction>
}
