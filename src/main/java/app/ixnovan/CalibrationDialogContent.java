/*
 * Supplies one of two Compose content lambdas, picked by kind. Kind 0 forwards a feature list, a
 * selection callback and an action to showShortcutList, re-running it with forced change flags.
 * Kind 1 builds a single text-field dialog through AndroidContent.show, taking strings, colors and
 * spacing from resources and the theme, and reading and writing its text through a shared
 * MutableState. The content and state fields are typed Object because their meaning depends on
 * which constructor was used, and invoke casts them back in each branch.
 */
package app.ixnovan;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.dialog.FieldValueLambda;
import app.content.AndroidContent;
import app.input.ContentPadding;
import app.input.TextStyleHolder;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.glance.action.Action;
import app.theme.ExceptionEvent;
import app.ui.dialog.DialogLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalibrationDialogContent implements Function2 {
    /**
     * Set only by the constructors: 1 for the dialog form and 0 for the shortcut list form; any
     * value other than 0 takes the dialog branch.
     */
    public final int kind;
    public final float spacing;
    public final int flags;
    public final Function1 callback;
    /**
     * Holds the feature List for kind 0 or the dismiss Function0 for kind 1.
     */
    public final Object content;
    /**
     * Holds the Action for kind 0 or the MutableState with the field text for kind 1.
     */
    public final Object state;

    public CalibrationDialogContent(float spacing, int flags, Function1 callback, Function0 onDismiss, MutableState state) {
        this.kind = 1;
        this.spacing = spacing;
        this.flags = flags;
        this.callback = callback;
        this.content = onDismiss;
        this.state = state;
    }

    public CalibrationDialogContent(float spacing, List features, Function1 callback, Action config, int flags) {
        this.kind = 0;
        this.spacing = spacing;
        this.content = features;
        this.callback = callback;
        this.state = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The caller's mask is discarded; the stored flags with bit 0 set are passed
                    // on so showShortcutList is not skipped.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Action config = (Action) this.state;
                    IxnoVanComposablesKt.showShortcutList(this.spacing, (List) content, this.callback, config, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Example: changed 2 means the arguments are unchanged and there is no force
                    // bit, so notSkippable is false and shouldExecute may skip; changed 0, 1 or 3
                    // gives true.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
                        String title = StringResources_androidKt.stringResource(2132019146, composerImpl, 0);
                        long titleColor = ExceptionEvent.getColors(composerImpl).text.main;
                        long textColor = ExceptionEvent.getColors(composerImpl).text.main;
                        long outline = ExceptionEvent.getColors(composerImpl).surface.outline;
                        float padding = ExceptionEvent.getDimensions(composerImpl).spacing.medium;
                        String hint = StringResources_androidKt.stringResource(2132019143, composerImpl, 0);
                        long accent = ExceptionEvent.getColors(composerImpl).accent.main;
                        long accentText = ExceptionEvent.getColors(composerImpl).accent.main;
                        long mutedText = ExceptionEvent.getColors(composerImpl).text.muted;
                        String label = StringResources_androidKt.stringResource(2132017876, composerImpl, 0);
                        long labelColor = ExceptionEvent.getColors(composerImpl).text.main;
                        MutableState state = (MutableState) this.state;
                        // Reading the state value during composition means a later change to the
                        // text recomposes this lambda with the new value.
                        String value = (String) state.getValue();
                        long subtleText = ExceptionEvent.getColors(composerImpl).text.subtle;
                        long fieldOutline = ExceptionEvent.getColors(composerImpl).surface.outline;
                        long accentSubtle = ExceptionEvent.getColors(composerImpl).accent.subtle;
                        TextStyleHolder textStyle = TextStyleHolder.DEFAULT;
                        ContentPadding contentPadding = ContentPadding.DEFAULT;
                        int flags = this.flags;
                        // The value-change lambda is remembered and rebuilt only when flags differ
                        // from the last composition or nothing is stored yet; the two remember
                        // steps must keep this order because the composer matches remembered slots
                        // by position.
                        boolean flagsChanged = composerImpl.changed(flags);
                        float cornerSize = 4;
                        Object rememberedChange = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (flagsChanged || rememberedChange == empty) {
                            rememberedChange = new FieldValueLambda(flags, state, 10);
                            composerImpl.updateRememberedValue(rememberedChange);
                        }
                        Function1 onValueChange = (Function1) rememberedChange;
                        Function1 callback = this.callback;
                        boolean callbackChanged = composerImpl.changed(callback);
                        Object rememberedConfirm = composerImpl.rememberedValue();
                        // The confirm lambda is keyed on callback alone, so it keeps whichever
                        // state it captured when it was last built.
                        if (callbackChanged || rememberedConfirm == empty) {
                            rememberedConfirm = new DialogLambda(1, state, callback);
                            composerImpl.updateRememberedValue(rememberedConfirm);
                        }
                        Function0 onConfirm = (Function0) rememberedConfirm;
                        // Fixed tags mark the title, the text field and the positive and negative
                        // buttons; content is cast to Function0 here, so this branch works only
                        // with the first constructor.
                        AndroidContent.show(null, title, titleColor, "", textColor, null, 0L, outline, padding, this.spacing, hint, accent,
                                accentText, 0.0F, mutedText, label, labelColor, value, subtleText,
                                null, 0L, fieldOutline, 0.0F, accentSubtle, cornerSize, contentPadding, textStyle, null, null, onValueChange,
                                onConfirm, (Function0) content, "dialog_title",
                                null, "dialog_text_field", null, "dialog_positive_button", "dialog_negative_button", composerImpl,
                                3072, 0, 1794048, 14180736);
                    } else {
                        // When no input changed and nothing forces a run, the whole dialog group
                        // is skipped and its earlier output is kept.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
