/*
 * Packs one deferred call on SystemApiMockImpl into an RxJava Action, binding the target object
 * and a string value. The action code chosen at construction selects which static helper run()
 * invokes.
 */
package com.rentenia.sdk.android.api.system.feature.impl.system;

import io.reactivex.rxjava3.functions.Action;

public final class SystemApiMockTask implements Action {
    public final int action;
    public final SystemApiMockImpl impl;
    public final String value;

    public SystemApiMockTask(SystemApiMockImpl impl, String value, int action) {
        this.action = action;
        this.impl = impl;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only code 0 selects applyTime, and every other value, such as 1 or -1, falls through to
        // applyCurrentLanguage.
        switch (this.action) {
            case 0:
                SystemApiMockImpl.applyTime(this.impl, this.value);
                return;
            default:
                SystemApiMockImpl.applyCurrentLanguage(this.impl, this.value);
                return;
        }
    }
}
