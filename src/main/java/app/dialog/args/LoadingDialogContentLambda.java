/*
 * Compose content lambda for the loading dialog. On each composition that is not skipped, it reads
 * the title, subtitle and primary button text from the fragment's arguments, turns seven int
 * fields into colors with resolveColorOrDefault, and passes them with the two float fields to
 * UiHelpers.LabelTextWithDefaults. The callback passed there is remembered per fragment, so
 * recomposition reuses the same object.
 */
package app.dialog.args;

import kotlin.Unit;

import com.rentenia.earbuds.presentation.dialogs.loadingDialog.LoadingDialogFragment;
import com.rentenia.earbuds.presentation.dialogs.loadingDialog.LoadingDialogOptions;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.database.ProviderLambda;

import app.ui6.UiHelpers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.shortcut.ui.ShortcutComposablesKt;

public final class LoadingDialogContentLambda implements Function2 {
    public final LoadingDialogFragment fragment;
    public final int height;
    public final int padding;
    public final float radius;
    public final float strokeWidth;
    public final int struct;
    public final int struct2;
    public final int struct3;
    public final int struct4;
    public final int width;

    public LoadingDialogContentLambda(LoadingDialogFragment loadingDialogFragment, int i, int i2, int i3, float f, float f2, int i4, int i5, int i6, int i7) {
        this.fragment = loadingDialogFragment;
        this.width = i;
        this.height = i2;
        this.padding = i3;
        this.strokeWidth = f;
        this.radius = f2;
        this.struct = i4;
        this.struct2 = i5;
        this.struct3 = i6;
        this.struct4 = i7;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // When the low two bits of the changed-flags int equal 2, nothing changed, z is false, and
        // the composer may skip; for example, i = 2 gives z = false, while i = 0 or i = 3 gives
        // true.
        boolean z = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(z, i & 1)) {
            LoadingDialogFragment loadingDialogFragment = this.fragment;
            // getOptions supplies the title, subtitle and primary button text used below; it is
            // read again on every composition that is not skipped.
            LoadingDialogOptions loadingDialogOptions = ((LoadingDialogFragmentArgs) loadingDialogFragment.args.getValue()).getOptions();
            long widthColor = ShortcutComposablesKt.resolveColorOrDefault(this.width);
            long heightColor = ShortcutComposablesKt.resolveColorOrDefault(this.height);
            long paddingColor = ShortcutComposablesKt.resolveColorOrDefault(this.padding);
            long structColor = ShortcutComposablesKt.resolveColorOrDefault(this.struct);
            long struct2Color = ShortcutComposablesKt.resolveColorOrDefault(this.struct2);
            long struct3Color = ShortcutComposablesKt.resolveColorOrDefault(this.struct3);
            long struct4Color = ShortcutComposablesKt.resolveColorOrDefault(this.struct4);
            boolean changed = composerImpl.changed(loadingDialogFragment);
            Object remembered = composerImpl.rememberedValue();
            // A new ProviderLambda is built only when the fragment differs from the last
            // composition or nothing is remembered yet; otherwise the stored one is reused, so
            // LabelTextWithDefaults sees the same Function0 across recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ProviderLambda(loadingDialogFragment, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 supplier = (Function0) remembered;
            // Argument order matters: width's color follows the title; height's and padding's
            // colors follow the subtitle; then come strokeWidth and radius, the button text, the
            // struct2 and struct3 colors, 0f, the struct4 and struct colors, and finally the
            // remembered supplier.
            UiHelpers.LabelTextWithDefaults(null, loadingDialogOptions.getTitle(), widthColor, loadingDialogOptions.getSubtitle(), heightColor, paddingColor, this.strokeWidth, this.radius, loadingDialogOptions.getPrimaryButtonText(), struct2Color, struct3Color, 0.0f, struct4Color, structColor, null, supplier, composerImpl, 0, 0, 18433);
        } else {
            // Skipping leaves the UI emitted earlier for this group in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
