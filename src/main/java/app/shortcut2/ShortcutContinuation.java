package app.shortcut2;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import gv.c_2;

/**
 * Resumption state for TouchControlsHolder.ensureFeatureLoaded. label and result carry progress
 * between calls.
 */
public final class ShortcutContinuation extends c_2 {

    public int label;
    public Object result;
    public final TouchControlsHolder owner;

    public ShortcutContinuation(TouchControlsHolder owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ExperienceNotPurchasedException {
        // Keeps the resumed value for ensureFeatureLoaded to read on re-entry.
        result = obj;
        label |= 0x80000000;
        return owner.ensureFeatureLoaded(this);
    }

}
