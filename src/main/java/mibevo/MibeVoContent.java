/*
 * Composable body for the removal screen, split by classId. Case 0 wraps case 1 in Shadow.Content.
 * Case 1 reads the view model state, shows the confirmation dialog while showDialog is set, and
 * passes the enabled flag, the view's alpha, an image, and continue and dismiss actions to the
 * host's showContent. Each action lambda is remembered in the composition and rebuilt only when
 * its target changes.
 */
package mibevo;

import app.constants.ComposeSwitchLambda;

import app.action.ActionInvoker;

import app.resources.EnumEntriesFactory;

import app.shortcut.ui.ShortcutComposablesKt;

import app.theme.Shadow;

import app.util3.ValueEncoder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class MibeVoContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the outer wrapper, any other value for the content.
     */
    public final int classId;
    public final DeviceInfoContinuation host;
    public final ComposeView composeView;
    /**
     * Passed through unchanged as showContent's first argument.
     */
    public final boolean enabled;

    public MibeVoContent(DeviceInfoContinuation deviceInfoContinuation, ComposeView composeView, boolean z, int i) {
        this.classId = i;
        this.host = deviceInfoContinuation;
        this.composeView = composeView;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the body unless the changed bits allow skipping: for changed = 2, (2 & 3)
                // != 2 is false, and skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The inner instance gets classId 1, which reaches the default branch, and the
                    // same host, view and flag.
                    Shadow.Content(ComposableLambdaKt.rememberComposableLambda(1519243288, true, new MibeVoContent(this.host, this.composeView, this.enabled, 1), composerImpl, 54), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    DeviceInfoContinuation deviceInfoContinuation = this.host;
                    MibeVoViewModel viewModel = deviceInfoContinuation.getViewModel();
                    Context context = (Context) composerImpl2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Drawable drawable = EnumEntriesFactory.resolveDrawable(context, 2130968579, 2131231529);
                    // A null drawable gives a null image instead of a failed conversion.
                    y0.e_2 imageBitmap = drawable != null ? ShortcutComposablesKt.toImageBitmap(drawable) : null;
                    // Reading snapshot state during composition makes this block recompose when
                    // the view model sets a new MibeVoState.
                    final MibeVoState mibeVoState = (MibeVoState) viewModel.state.getValue();
                    // Marks a slot where nothing has been remembered yet.
                    Object obj3 = Composer.Companion.getEmpty();
                    if (mibeVoState.showDialog) {
                        // Both branches open a replace group with its own key, and the shared
                        // endReplaceGroup below closes it, so the dialog's remembered slots go
                        // away when the dialog hides.
                        composerImpl2.startReplaceGroup(821920623);
                        MibeVoViewModel source = deviceInfoContinuation.getViewModel();
                        boolean changedInstance = composerImpl2.changedInstance(source);
                        Object rememberedValue = composerImpl2.rememberedValue();
                        // A new reference to onDialogDismiss is made only when the view model
                        // instance changed or the slot is empty; otherwise the stored reference is
                        // reused.
                        if (changedInstance || rememberedValue == obj3) {
                            rememberedValue = new ActionInvoker(0, source, MibeVoViewModel.class, "onDialogDismiss", "onDialogDismiss()V", 0, 23);
                            composerImpl2.updateRememberedValue(rememberedValue);
                        }
                        Function0 supplier = (Function0) ((KFunction) rememberedValue);
                        ValueEncoder.Dialog(supplier, null, ComposableLambdaKt.rememberComposableLambda(2085896429, true, new ComposeSwitchLambda(deviceInfoContinuation, 14), composerImpl2, 54), composerImpl2, 384, 2);
                    } else {
                        composerImpl2.startReplaceGroup(817677095);
                    }
                    composerImpl2.endReplaceGroup();
                    boolean z = this.enabled;
                    // Taken from the view once per composition pass.
                    float alpha = this.composeView.getAlpha();
                    MibeVoViewModel source2 = deviceInfoContinuation.getViewModel();
                    boolean changedInstance2 = composerImpl2.changedInstance(source2);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    // The same remember pattern, here wrapping onContinueClick, which opens the
                    // dialog.
                    if (changedInstance2 || rememberedValue2 == obj3) {
                        rememberedValue2 = new ActionInvoker(0, source2, MibeVoViewModel.class, "onContinueClick", "onContinueClick()V", 0, 25);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 supplier2 = (Function0) ((KFunction) rememberedValue2);
                    boolean changedInstance3 = composerImpl2.changedInstance(deviceInfoContinuation);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    // Keyed on the host instance; MibeVoDismiss with classId 0 calls
                    // updateState(false, false, false) on the host.
                    if (changedInstance3 || rememberedValue3 == obj3) {
                        rememberedValue3 = new MibeVoDismiss(deviceInfoContinuation, 0);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    // Dismiss goes to the host, not to the view model.
                    deviceInfoContinuation.showContent(z, alpha, imageBitmap, supplier2, (Function0) rememberedValue3, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
