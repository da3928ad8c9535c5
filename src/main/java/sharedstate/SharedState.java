/*
 * Process-wide holder: a volatile singleton slot with two mutable fields, plus a static channel
 * key and an enabled flow that starts as FALSE.
 */
package sharedstate;

import app.flow2.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.state4.StateCallback;

import upgrade.UpgradeStateMachine;

import app.common.MapKey2;

public final class SharedState{
    // instance
    public static volatile SharedState instance;

    public UpgradeStateMachine store;
    public StateCallback config;

    // constructor
    public SharedState() {
    }

    public static final MapKey2 channel = new MapKey2(13);

    public static final MutableStateFlow enabled = FlowUtils.stateOf(Boolean.FALSE);
}
