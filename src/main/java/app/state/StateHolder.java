package app.state;

import app.flow2.MutableStateFlow;

import app.flow2.FlowUtils;

import collections.EmptyList;

public final class StateHolder {
    /**
     * Starts as an empty list, so readers never see null before the first update.
     */
    public final MutableStateFlow state = FlowUtils.createStateFlow(EmptyList.INSTANCE);
}
