package profile.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device4.DeviceHolder
import auth.AuthNavigator
import core.AnalyticsProvider
import flows.MappedFlow
import flowutils.stateInSubscribed
import stateflows.toStateFlow
import app.tests.TestsRepository
import util.Log

internal class TestsViewModel : ViewModel(), AuthNavigator by DeviceHolder(8) {

    private val testsRepo = TestsRepository()

    private val log by Log

    /**
     * Built on the tests controller's flow converted in viewModelScope, so it lives no longer than
     * this view model.
     */
    val testsState = Pw.t_2.m(
        MappedFlow(
            AnalyticsProvider.controllers.testsController().testsFlow.toStateFlow(viewModelScope),
            this,
            5
        )
    ).stateInSubscribed(viewModelScope, null, log)
}
