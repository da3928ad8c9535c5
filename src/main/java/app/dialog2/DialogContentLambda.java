/*
 * Compose content for a basic dialog fragment, packed into one Function2 whose kind field picks
 * the body. Kind 0 wraps a new kind-1 instance through m0.c_2.e and hands it to
 * DatabaseTransactions.appTheme, so the dialog is drawn inside the app theme. Any other kind reads
 * the fragment's BasicDialogOptions, resolves theme colours, spacing and an optional icon, builds
 * the two button callbacks and calls DatabaseTransactions.basicDialog. Both bodies take the
 * composer and a boxed Integer change mask as their two arguments.
 */
package app.dialog2;

import Pr.j_2;

import kotlin.Unit;

import android.graphics.drawable.Drawable;

import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogFragment;
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogOptions;

import e0.U_2;
import e0.l;
import e0.r_2;

import kotlin.jvm.functions.Function2;

import theme.AppTheme;

import app.experience5.DatabaseTransactions;

public final class DialogContentLambda implements Function2 {

    /**
     * Selects the body in invoke: 0 for the themed wrapper, any other value for the dialog itself.
     */
    public final int kind;
    public final BasicDialogFragment fragment;
    public final float alpha;
    public final j_2 context;

    public DialogContentLambda(BasicDialogFragment fragment, float alpha, j_2 context, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.alpha = alpha;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object startMarker) {
        switch (kind) {
            case 0: {
                e0.m_2 composerBase = (e0.m_2) composer;
                int changed = ((Integer) startMarker).intValue();
                r_2 composerImpl = (r_2) composerBase;
                // The second argument is false only when the low two bits of changed are 2; for
                // example changed 2 gives false and changed 3 gives true. When R returns false the
                // body is skipped and U is called instead.
                if (composerImpl.R(changed & 1, (changed & 3) != 2)) {
                    j_2 contextLocal = this.context;
                    // The inner lambda copies fragment, alpha and context, so the nested call sees
                    // the same values as this one.
                    DatabaseTransactions.appTheme(m0.c_2.e(-340008439, new DialogContentLambda(this.fragment, this.alpha, contextLocal, 1), composerImpl), composerImpl, 6);
                    return Unit.INSTANCE;
                }
                composerImpl.U();
                return Unit.INSTANCE;
            }
            default: {
        e0.m_2 composerBase = (e0.m_2) composer;
        int changed = ((Integer) startMarker).intValue();
        r_2 composerImpl = (r_2) composerBase;
        if (composerImpl.R(changed & 1, (changed & 3) != 2)) {
            // The cast fails with ClassCastException if the fragment's args value is not a
            // BasicDialogFragmentArgs.
            BasicDialogOptions options = ((BasicDialogFragmentArgs) this.fragment.getArgs().getValue()).getOptions();
            long backgroundColor = AppTheme.colors(composerImpl).text.primary;
            long leadingIconColor = AppTheme.colors(composerImpl).text.primary;

            // Stays null when options has no icon resource or getDrawable returns null; otherwise
            // the drawable is converted with n0.a_2.o.
            y0.e_2 bitmap = null;
            Number iconRes = options.getIconRes();
            if (iconRes != null) {
                Drawable drawable = this.context.getDrawable(iconRes.intValue());
                if (drawable != null) bitmap = n0.a_2.o(drawable);
            }


            long heroIconTint = n0.a_2.l(options.getVariant());
            
            long heroIconBackgroundColor = AppTheme.colors(composerImpl).background.elevated;
            float cornerRadiusSpacing = AppTheme.dimensions(composerImpl).spacing.medium;
            long primaryBgColor = AppTheme.colors(composerImpl).brand.primary;
            long primaryContentColor = AppTheme.colors(composerImpl).brand.primary;
            long secondaryFillColor = AppTheme.colors(composerImpl).text.secondary;
            long secondaryContentColor = AppTheme.colors(composerImpl).text.primary;

            // The primary callback is the value from O, unless h reported a change for the
            // fragment or O returned the l.a marker; in those cases a new BasicDialogAction of
            // kind 0 is built and passed to m0.
            boolean primaryChanged = composerImpl.h(this.fragment);
            Object primaryValue = composerImpl.O();

            U_2 composerEmpty = l.a;
            ov.a_2 function0Primary;
            if (!primaryChanged) {
                if (primaryValue != composerEmpty) {
                    function0Primary = (ov.a_2) primaryValue;
                } else {
                    function0Primary = new BasicDialogAction(this.fragment, 0);
                    composerImpl.m0(function0Primary);
                }
            } else {
                function0Primary = new BasicDialogAction(this.fragment, 0);
                composerImpl.m0(function0Primary);
            }

            // Same pattern as the primary button, but with BasicDialogAction kind 1.
            boolean secondaryChanged = composerImpl.h(this.fragment);
            Object secondaryValue = composerImpl.O();
            ov.a_2 function0Secondary;
            if (!secondaryChanged) {
                if (secondaryValue != composerEmpty) function0Secondary = (ov.a_2) secondaryValue;
                else {
                    ov.a_2 basicDialogAction = new BasicDialogAction(this.fragment, 1);
                    composerImpl.m0(basicDialogAction);
                    function0Secondary = basicDialogAction;
                }
            } else {
                ov.a_2 secondaryAction = new BasicDialogAction(this.fragment, 1);
                composerImpl.m0(secondaryAction);
                function0Secondary = secondaryAction;
            }

            // alpha from the constructor is passed straight through; background and leading icon
            // colours both use text.primary, and primary background and content both use
            // brand.primary.
            DatabaseTransactions.basicDialog(null, options.getTitle(), backgroundColor, options.getSubtitle(), leadingIconColor, bitmap, heroIconTint, heroIconBackgroundColor, cornerRadiusSpacing, this.alpha, options.getPrimaryButtonText(), primaryBgColor, primaryContentColor, 0.0f, secondaryFillColor, options.getSecondaryButtonText(), secondaryContentColor, null, function0Primary, function0Secondary, composerImpl, 0, 0, 139265);
            return Unit.INSTANCE;
        }
        composerImpl.U();
        return Unit.INSTANCE;
            }
        }
    }
}
