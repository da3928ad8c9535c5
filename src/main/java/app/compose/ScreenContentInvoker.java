package app.compose;

import app.core2.PlatformUtils;

import app.lang.Unit;

import app.function.BiFunction;

import app.function.Supplier;

import app.modifier.Modifier2;

import app.helpers.Collections2;

import app.ui6.UiHelpers;

import app.runtime.Composer;
import app.runtime.ComposeFlags;

/**
 * Restart callback for three composables that take the same arguments; kind picks which one is
 * called again.
 */
public final class ScreenContentInvoker implements BiFunction {
    public final int kind;
    public final Modifier2 $topIconSpaceAvailable;
    public final Supplier $items;
    public final Supplier $navigationIcon;
    public final Supplier $title;
    public final int $$changed;

    public ScreenContentInvoker(Modifier2 modifier2, Supplier supplier, Supplier supplier2, Supplier supplier3, int i, int kind) {
        this.kind = kind;
        this.$topIconSpaceAvailable = modifier2;
        this.$items = supplier;
        this.$navigationIcon = supplier2;
        this.$title = supplier3;
        this.$$changed = i;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // $$changed is kept from the first call. Bit 0 is set so the callee recomposes
                // instead of skipping.
                int iUpdateChangedFlags = ComposeFlags.updateChangedFlags(this.$$changed | 1);
                Supplier supplier = this.$navigationIcon;
                Supplier supplier2 = this.$title;
                PlatformUtils.showDismissDialog(this.$topIconSpaceAvailable, this.$items, supplier, supplier2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 1 renders the dialog with the same arguments as kind 0.
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int iUpdateChangedFlags = ComposeFlags.updateChangedFlags(this.$$changed | 1);
                Supplier supplier = this.$navigationIcon;
                Supplier supplier2 = this.$title;
                UiHelpers.renderDialog(this.$topIconSpaceAvailable, this.$items, supplier, supplier2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 renders the content.
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int iUpdateChangedFlags = ComposeFlags.updateChangedFlags(this.$$changed | 1);
                Supplier supplier = this.$navigationIcon;
                Supplier supplier2 = this.$title;
                Collections2.renderContent(this.$topIconSpaceAvailable, this.$items, supplier, supplier2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
