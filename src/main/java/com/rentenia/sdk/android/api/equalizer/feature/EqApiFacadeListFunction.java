/*
 * Kotlin Function1 that takes a List, pairs it with the stored facade and Preset, and passes all
 * three to one of two static EqApiFacade operations picked by the integer given at construction.
 */
package com.rentenia.sdk.android.api.equalizer.feature;

import com.rentenia.sdk.android.api.model.eq.Preset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EqApiFacadeListFunction implements Function1 {
    public final int classId;
    public final EqApiFacade facade;
    public final Preset preset;

    public EqApiFacadeListFunction(EqApiFacade eqApiFacade, Preset preset, int i) {
        this.classId = i;
        this.facade = eqApiFacade;
        this.preset = preset;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Raw cast; an argument that is not a List throws ClassCastException before any dispatch.
        List list = (List) obj;
        // 0 goes to setPresetAfterValidation, anything else to savePresetAfterValidation.
        switch (i) {
            case 0:
                return EqApiFacade.setPresetAfterValidation(facade, preset, list);
            default:
                return EqApiFacade.savePresetAfterValidation(facade, preset, list);
        }
    }
}
