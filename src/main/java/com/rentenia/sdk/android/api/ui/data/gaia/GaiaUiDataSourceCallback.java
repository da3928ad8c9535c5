package com.rentenia.sdk.android.api.ui.data.gaia;

/**
 * caseIndex only affects e(). d() ignores it and always subscribes reset commands, whatever index
 * the instance was built with.
 */
public final class GaiaUiDataSourceCallback implements vu.F_2, vu.e_2 {
    // Selects which subscription e() sets up.
    public final int caseIndex;
    public final GaiaUiDataSourceImpl impl;

    public GaiaUiDataSourceCallback(GaiaUiDataSourceImpl gaiaUiDataSourceImpl, int i) {
        this.caseIndex = i;
        this.impl = gaiaUiDataSourceImpl;
    }

    @Override
    public void d(Fu.b_2 emitter) {
        GaiaUiDataSourceImpl.subscribeResetCommands(this.impl, emitter);
    }

    @Override
    public void e(Ku.a_2 emitter) {
        // Indexes 0 to 2 are fixed. 3, and any larger or negative value, subscribes supported
        // actions.
        switch (this.caseIndex) {
            case 0:
                GaiaUiDataSourceImpl.subscribeGestureContexts(this.impl, emitter);
                return;
            case 1:
                GaiaUiDataSourceImpl.subscribeTouchpads(this.impl, emitter);
                return;
            case 2:
                GaiaUiDataSourceImpl.subscribeSupportedGestures(this.impl, emitter);
                return;
            default:
                GaiaUiDataSourceImpl.subscribeSupportedActions(this.impl, emitter);
                return;
        }
    }
}
