/*
 * Holds the resume state for TouchControlsHolder.ensureFeatureLoaded: label and result carry the
 * suspended call's progress, and owner is the holder to re-enter.
 */
package app.shortcut2;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShortcutContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final TouchControlsHolder owner;

    public ShortcutContinuation(TouchControlsHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of label is set before re-entering, so ensureFeatureLoaded receives this
        // object with that bit on, and result holds the value it resumed with.
        label |= 0x80000000;
        return owner.ensureFeatureLoaded(this);
    }

}
