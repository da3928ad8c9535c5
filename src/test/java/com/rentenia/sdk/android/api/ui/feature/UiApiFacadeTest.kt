/*
 * Runs the UI command API against a simulated RPC headset, built the way UiApiModule builds it.
 * Each test calls api(), which goes from the module's UI provider through the repository and the
 * RPC data source to the shared `headset` fake. The fake records each request it receives and
 * answers with responses a test holds for it. One test assigns two commands to a button gesture,
 * then checks the request written to the headset and the order in which the commands come back.
 * The other checks that default commands are requested once and stand in for used commands while
 * the user has none assigned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.ui.feature

import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.ui.data.SingleSideModeUnavailableDataProvider
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtCommandMapper
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtKeywordMapper
import com.rentenia.sdk.android.api.ui.data.rpc.RpcUiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.rpc.RpcUiRequestProvider
import com.rentenia.sdk.android.api.ui.data.rpc.mapper.CommandEnumRpcMapper
import com.rentenia.sdk.android.api.ui.data.rpc.mapper.RpcKeyMapper
import com.rentenia.sdk.android.api.ui.feature.datasource.common.SingleSideModeDataSource
import com.rentenia.sdk.android.api.ui.feature.datasource.common.UiDataSource
import com.rentenia.sdk.android.api.ui.feature.di.UiApiModule
import com.rentenia.sdk.android.api.ui.feature.mapper.CommandMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.EventMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GestureMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.InfoMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.KeyMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.KeywordMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.SideMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.UserActionMapper
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class UiApiFacadeTest {
    /**
     * One fake headset serves both the transport inside api() and the assertions; JUnit makes a
     * new test instance for each test, so no recorded requests carry over between tests.
     */
    private val headset = rpcHeadset()

    /**
     * Each mapper is a fresh instance, and InfoMapper and UserActionMapper get their own inner
     * mappers instead of sharing the top-level ones.
     */
    private fun uiDataSource(provider: UiDataProvider) = UiDataSource(provider,
        InfoMapper(EventMapper(), KeyMapper(), GestureMapper(), CommandMapper(), KeywordMapper()), SideMapper(), KeyMapper(), GestureMapper(),
        EventMapper(), CommandMapper(), KeywordMapper(), UserActionMapper(EventMapper(), SideMapper(), GestureMapper(), KeyMapper(), KeywordMapper(), CommandMapper()))

    /** As UiApiModule builds it for an RPC ui feature, with DataSourceModule / RepositoryModule's RPC source. */
    private fun api(): UiApi {
        // A UI feature on BOS_RPC is what makes provideUiApi resolve the RPC slot; the throwing
        // Lazies in the other slots fail the test if any other transport is picked.
        val feature = Feature(FeatureType.UI, FeatureServiceType.BOS_RPC)
        // The keymap sends each Key name to its lowercase form, for example CONTROL to "control",
        // which is why the written request's ekg reads "control.click2".
        val requests = RpcUiRequestProvider(CommandEnumRpcMapper(AtCommandMapper()), AtKeywordMapper(), RpcKeyMapper(UiKeymapAttribute(Key.values().associate { it.name to it.name.lowercase() })))
        // Lazy delays building the RPC data source until the module resolves it, so only the
        // chosen transport is ever constructed.
        val rpc = Lazy { uiDataSource(RpcUiRequestDataProvider(rpcTransport(headset), requests)) }
        // Passed for every non-RPC slot; resolving it throws, so the test fails loudly if the
        // module picks one of them.
        val no = Lazy<Any> { throw AssertionError("not this transport") }
        val module = UiApiModule()
        // Argument position decides which slot each Lazy fills; here the RPC source is the fifth
        // Lazy.
        val ui = module.provideUiApi(feature, no, no, no, rpc, no, no, no, no)
        // No single-side-mode transport is given: the first argument is null and the data source
        // sits on the unavailable provider.
        val singleSide = module.provideSingleSideModeApi(null, Lazy { SingleSideModeDataSource(SingleSideModeUnavailableDataProvider(), StateMapper()) }, no, no)
        // The repository is what the tests talk to; it gets the sorting use case that the first
        // test's order check relies on and the default-info cache that the second test's request
        // count relies on.
        return module.provideUiRepository(singleSide, ui, TrampolineSchedulers, Observable.just(emptyList()), null, feature, SortCommandsUseCase(), DefaultInfoCache())
    }

    @Test
    fun assignsCommandsToAButtonGestureOnAnRpcHeadset() {
        val ui = api()
        // EQ_CYCLE is passed first; blockingAwait makes sure the write has reached the fake before
        // it is inspected.
        ui.setCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2, listOf(Command.EQ_CYCLE, Command.TELEPHONY_TAKE)).blockingAwait()
        // The fake keys written requests by the full RPC method path, and the value is cast to the
        // protobuf type that method carries.
        val set = headset.written["bos.action_button.action_button/set_action"] as BosActionButtonRpc.SetActionRequest
        // config carries the side and ekg carries key.gesture in lowercase, so LEFT, CONTROL and
        // CLICK2 give "left" and "control.click2".
        assertEquals("left control.click2", "${set.config} ${set.ekg}")
        // telephony commands go first
        assertEquals(listOf(Command.TELEPHONY_TAKE, Command.EQ_CYCLE), ui.getCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2).blockingGet())
    }

    @Test
    fun defaultsAreFetchedOnceAndServeAsUsedCommandsWhileNoneAreAssigned() {
        // A USER response with no actions, for the left control hold, is what the headset reports
        // when the user has assigned nothing.
        val user = BosActionButtonRpc.GetActionResponse.newBuilder().setConfig("left").setEkg("control.hold").setMapper(BosActionButtonRpc.MapperType.USER).build() // none assigned
        // Both responses are held for GET_ACTION: the USER one with no actions and a DEFAULT one
        // carrying one action. The action's wire value comes from the same CommandEnumRpcMapper
        // chain the SDK uses, so no wire value is written out by hand.
        headset.hold(RpcHeadset.GET_ACTION, user, user.toBuilder().setMapper(BosActionButtonRpc.MapperType.DEFAULT).addActions(BosActionButtonRpc.Action.newBuilder()
            .setAction(CommandEnumRpcMapper(AtCommandMapper()).map(com.rentenia.sdk.android.api.ui.domain.entity.Command.EQ_CYCLE))).build())
        val ui = api()
        // The DEFAULT response's single EQ_CYCLE action is what comes back as the default info.
        assertEquals(listOf(Command.EQ_CYCLE), ui.getDefaultInfo(Side.LEFT, Key.CONTROL, Gesture.HOLD).blockingGet())
        // A second identical call, so that the count below can show whether it reached the headset
        // again.
        ui.getDefaultInfo(Side.LEFT, Key.CONTROL, Gesture.HOLD).blockingGet()
        // Only GET_ACTION requests asking for the DEFAULT mapper are counted; a count of 1 after
        // two calls means the second call was answered without a new request.
        assertEquals(1, headset.sent(RpcHeadset.GET_ACTION).count { (it as BosActionButtonRpc.GetActionRequest).mapper == BosActionButtonRpc.MapperType.DEFAULT })
        // With the user's list empty, the used commands for this gesture are the defaults, here
        // EQ_CYCLE.
        assertEquals(listOf(Command.EQ_CYCLE), ui.getUsedCommands(Side.LEFT, Key.CONTROL, Gesture.HOLD).blockingGet())
    }
}
