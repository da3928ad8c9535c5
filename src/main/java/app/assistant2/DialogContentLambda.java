/*
 * Compose content bodies run with a Composer and a changed-flags int. The default kind wraps a new
 * kind-1 instance in a remembered composable lambda and hands it to C_2.a. Kind 1 draws the
 * fragment's Content. Kind 0 draws an icon-label row whose action calls the fragment's dismiss.
 * Every body skips to its group end when nothing changed and the composer allows skipping.
 */
package app.assistant2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.compose.lambda.ComposableLambda2;

import app.dispatch3.AppUtils;

import app.dispatch8.DispatchingAction;

import kotlin.jvm.functions.Function2;
import app.function.Supplier;

import kotlin.Unit;

import app.reflect.Callback;

import com.google.android.gms.internal.play_billing.C_2;

// Composable lambdas of AssistantFragment; `kind` selects the body.

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final AssistantFragment owner;

    public DialogContentLambda(AssistantFragment assistantFragment, int kind) {
        this.kind = kind;
        this.owner = assistantFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;

                // A value of 2 in (changed & 3) means no input changed, and only then, with
                // getSkipping true, is the body skipped. For example, changed = 6 gives 6 & 3 = 2,
                // so a skipping composer jumps to the group end.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group brackets the single remember slot, so the read and write
                    // below stay tied to this group.
                    composerImpl.startReplaceGroup(-649767235);
                    AssistantFragment assistantFragment = this.owner;

                    boolean fragmentChanged = composerImpl.changed(assistantFragment);
                    Object dismissAction = composerImpl.rememberedValue();

                    // The action is rebuilt when the fragment instance differs from the last pass
                    // or nothing is remembered yet, so the row never keeps an action bound to an
                    // old fragment.
                    if (fragmentChanged || dismissAction == Composer.Companion.getEmpty()) {
                        // The action names AssistantFragment's dismiss method and its descriptor
                        // on this fragment instance.
                        dismissAction = new DispatchingAction(0, assistantFragment, AssistantFragment.class, "dismiss", "dismiss()V", 0, 4);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    Callback callback = (Callback) dismissAction;
                    composerImpl.endReplaceGroup();
                    AppUtils.iconLabelRow((Supplier) callback, composerImpl, 0, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;

                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    this.owner.Content(composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;

                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // A fresh kind-1 instance is made on each pass and passed, with the composer
                    // and 6, to C_2.a.
                    C_2.a(ComposableLambda2.rememberLambda(1859632314, new DialogContentLambda(this.owner, 1), composer3), composer3, 6);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
