/*
 * Compose body for a text-field dialog. It reads TextFieldDialogArgs from the fragment's viewModel
 * and keeps the typed text in a remembered MutableState seeded from initialTextFieldValue. Each
 * int field is passed to resolveColorOrDefault, and the optional icon id becomes an ImageBitmap.
 * Everything is drawn by MiscUtils.TextItemCompact. Edits write back into the state through a
 * remembered StateLambda. The two ButtonClickAction instances, kinds 0 and 1, share the fragment
 * and that same state holder, so both read the current text.
 */
package app.dialog.textfield;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;


import app.context.ContextWrapper2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.graphics.ImageBitmap;

import kotlin.Unit;

import app.misc.StateLambda;

import app.shortcut.ui.ShortcutComposablesKt;

import app.ui.util.MiscUtils;

import android.graphics.drawable.Drawable;

import com.rentenia.earbuds.presentation.dialogs.textFieldDialog.TextFieldDialogFragment;

import kotlin.jvm.functions.Function1;

public final class TextFieldDialogContent implements Function2 {
    public final float height;
    public final float width;
    public final int hintRes;
    public final int titleRes;
    public final int imeAction;
    public final int keyboardType;
    public final float elevation;

    public final int minLines;
    public final int textStyle;
    public final TextFieldDialogFragment fragment;
    public final int messageRes;
    public final int maxLines;

    public final ContextWrapper2 viewModel;

    public TextFieldDialogContent(TextFieldDialogFragment fragment, int titleRes, int messageRes, int hintRes, float width, float height, int minLines, int maxLines, int imeAction, int keyboardType, int textStyle, float elevation, ContextWrapper2 viewModel) {
        this.fragment = fragment;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.hintRes = hintRes;
        this.width = width;
        this.height = height;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A value of 2 in (changed & 3) means no input changed. Bit 0 is passed on as the force
        // flag. For example, changed = 2 gives hasChanges false and forceFlag 0, which lets
        // shouldExecute return false on a skipping composer.
        boolean hasChanges = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(hasChanges, forceFlag)) {
            // The args are read again on every composition, and only their options are used below.
            TextFieldDialogArgs textFieldDialogArgs = (TextFieldDialogArgs) this.fragment.viewModel.getValue();
            // Remembered slots are read in a fixed order on every pass: text state, change
            // handler, primary action, secondary action. Adding, removing or moving a remember
            // call above the draw shifts which value each slot returns.
            Object state = composerImpl.rememberedValue();
            Object emptyComposerSlot = Composer.Companion.getEmpty();
            // The state is created only on the first composition. A later change to
            // initialTextFieldValue in the args does not reset the text the user typed.
            if (state == emptyComposerSlot) {
                state = SnapshotStateKt.mutableStateOf(textFieldDialogArgs.options.initialTextFieldValue, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(state);
            }
            MutableState composeStateHolder = (MutableState) state;
            long resolveColorOrDefault = ShortcutComposablesKt.resolveColorOrDefault(this.titleRes);
            long resolveColorOrDefault2 = ShortcutComposablesKt.resolveColorOrDefault(this.messageRes);
            ImageBitmap imageBitmap = null;
            Number number = textFieldDialogArgs.options.icon;
            // With no icon id, or an id for which getDrawable returns null, imageBitmap stays null
            // and TextItemCompact gets no icon.
            if (number != null) {
                Drawable drawable = this.viewModel.getDrawable(number.intValue());
                if (drawable != null) {
                    imageBitmap = ShortcutComposablesKt.toImageBitmap(drawable);
                }
            }
            ImageBitmap imageBitmap2 = imageBitmap;
            long resolveColorOrDefault3 = ShortcutComposablesKt.resolveColorOrDefault(textFieldDialogArgs.options.iconColorRes);
            long resolveColorOrDefault4 = ShortcutComposablesKt.resolveColorOrDefault(this.hintRes);
            long resolveColorOrDefault5 = ShortcutComposablesKt.resolveColorOrDefault(this.minLines);
            long resolveColorOrDefault6 = ShortcutComposablesKt.resolveColorOrDefault(this.maxLines);
            long resolveColorOrDefault7 = ShortcutComposablesKt.resolveColorOrDefault(this.imeAction);
            long resolveColorOrDefault8 = ShortcutComposablesKt.resolveColorOrDefault(this.keyboardType);
            // Reading through the state means each edit, which writes this state, recomposes this
            // body with the new text.
            String text = (String) composeStateHolder.getValue();
            long resolveColorOrDefault9 = ShortcutComposablesKt.resolveColorOrDefault(this.textStyle);
            // hintRes and titleRes are each resolved a second time here for further color slots.
            long resolveColorOrDefault10 = ShortcutComposablesKt.resolveColorOrDefault(this.hintRes);
            long resolveColorOrDefault11 = ShortcutComposablesKt.resolveColorOrDefault(this.titleRes);
            Object onValueChange = composerImpl.rememberedValue();
            // The handler depends only on the state holder, which is itself remembered for the
            // whole composition, so it is made once with no changed() check.
            if (onValueChange == emptyComposerSlot) {
                onValueChange = new StateLambda(composeStateHolder, 12);
                composerImpl.updateRememberedValue(onValueChange);
            }
            Function1 function1 = (Function1) onValueChange;
            boolean fragmentChanged = composerImpl.changed(this.fragment);
            Object primaryAction = composerImpl.rememberedValue();
            // Rebuilt when the fragment instance changed or nothing is remembered yet. The
            // secondary action below follows the same rule.
            if (fragmentChanged || primaryAction == emptyComposerSlot) {
                primaryAction = new ButtonClickAction(this.fragment, composeStateHolder, 0);
                composerImpl.updateRememberedValue(primaryAction);
            }
            boolean fragmentChanged2 = composerImpl.changed(this.fragment);
            Object secondaryAction = composerImpl.rememberedValue();
            if (fragmentChanged2 || secondaryAction == emptyComposerSlot) {
                secondaryAction = new ButtonClickAction(this.fragment, composeStateHolder, 1);
                composerImpl.updateRememberedValue(secondaryAction);
            }
            MiscUtils.TextItemCompact(null, textFieldDialogArgs.options.title, resolveColorOrDefault, textFieldDialogArgs.options.message, resolveColorOrDefault2, imageBitmap2, resolveColorOrDefault3, resolveColorOrDefault4, this.width, this.height, textFieldDialogArgs.options.positiveButtonText, resolveColorOrDefault5, resolveColorOrDefault6, 0.0f, resolveColorOrDefault7, textFieldDialogArgs.options.negativeButtonText, resolveColorOrDefault8, text, resolveColorOrDefault9, null, 0L, resolveColorOrDefault10, 0.0f, resolveColorOrDefault11, this.elevation, null, null, null, null, function1, (Function0) primaryAction, (Function0) secondaryAction, composerImpl, 0, 0, 805306368, 0);
        } else {
            // Skipping leaves every remembered slot in place, so the typed text survives.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
