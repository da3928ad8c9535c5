/*
 * Composable bodies for six confirmation dialogs that share one layout and differ only in their
 * text and colors. classId picks the variant. Every branch loads a title, a message, a confirm
 * label and a dismiss label through J_2.X with fixed resource ids, and reads its colors and sizes
 * from the app theme. It then passes them, with the two stored actions, to
 * DatabaseTransactions.ConfirmDialog. No branch keeps state of its own, so each call recomputes
 * every value from the composer's current theme.
 */
package app.settings2;

import app.accent.AccentColors;
import app.dialog.DatabaseTransactions;
import app.panel.control.ShortcutsFragment;
import app.theme.AppTheme;
import app.theme2.ThemeColors;

import kotlin.Unit;

import vv.J_2;

public final class LabelRows implements kotlin.jvm.functions.Function2 {
    /**
     * Variant selector read on each invoke. Values 0 to 4 have their own branches, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int classId;
    /**
     * Both actions are handed to ConfirmDialog, primaryAction just before secondaryAction in every
     * branch; this class never calls either action itself.
     */
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function0 secondaryAction;

    public LabelRows(kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int classId) {
        this.classId = classId;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        // Used as the false outcome of each shouldRun ternary; it is never set to true.
        boolean z = false;
        switch (classId) {
            case 0:
                {
                    // p0 is the Composer and p1 holds its boxed changed flags; every branch
                    // unpacks them the same way.
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    // Only the low two bits matter here: changed 2 or 6 gives false, while 0, 1, 3
                    // or 5 give true.
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    // Bit 0 on its own: changed 5 gives 1 and changed 6 gives 0. It is passed
                    // together with shouldRun to R.
                    int skipFlag = 1 & changed;
                    e0.r_2 composerImpl = (e0.r_2) composer;
                    // When R returns false, none of the strings or colors are read and the branch
                    // calls U instead.
                    if (composerImpl.R(skipFlag, shouldRun)) {
                        // The id passed to J_2.X selects the text. The four ids within a branch
                        // are distinct, and no two branches share an id.
                        String title = J_2.X(composerImpl, 2132019279);
                        // Variant 0 draws its title, message and dismiss text in neutral.main, and
                        // gives the confirm button warning.main for fill and border with
                        // neutral.secondary text. The other five variants use primary.main with
                        // neutral.tertiary instead.
                        long titleColor = AppTheme.getBackgroundColors(composerImpl).neutral.main;
                        String message = J_2.X(composerImpl, 2132019276);
                        long messageColor = AppTheme.getBackgroundColors(composerImpl).neutral.main;
                        String confirmLabel = J_2.X(composerImpl, 2132019278);
                        long confirmTextColor = AppTheme.getBackgroundColors(composerImpl).neutral.secondary;
                        long confirmColor = AppTheme.getBackgroundColors(composerImpl).warning.main;
                        long confirmBorderColor = AppTheme.getBackgroundColors(composerImpl).warning.main;
                        String dismissLabel = J_2.X(composerImpl, 2132019277);
                        long dismissColor = AppTheme.getBackgroundColors(composerImpl).neutral.main;
                        long backgroundColor = AppTheme.getBackgroundColors(composerImpl).surface.background;
                        // Corner radius and padding come from the theme dimensions; variants 0 to
                        // 3 and the default use dialogCornerRadius.
                        float cornerRadius = AppTheme.getDimensions(composerImpl).dialogCornerRadius;
                        float padding = AppTheme.getDimensions(composerImpl).spacing.medium;
                        kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
                        // Arguments are positional. The strings and colors gathered above fill
                        // fixed slots, the two nulls, 0L and 0.0F stay at those values in every
                        // branch, and the two actions come last before the composer and the
                        // trailing ints.
                        DatabaseTransactions.ConfirmDialog(null, title, titleColor, message, messageColor, null, 0L, backgroundColor, padding, cornerRadius, confirmLabel, confirmColor, confirmBorderColor, 0.0F, confirmTextColor, dismissLabel, dismissColor, null, this.primaryAction, secondaryAction,
                                composerImpl, 0, 0, 139361);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    int skipFlag = 1 & changed;
                    e0.r_2 composerImpl = (e0.r_2) composer;
                    if (composerImpl.R(skipFlag, shouldRun)) {
                        String title = J_2.X(composerImpl, 2132017989);
                        // Variants 1 and 2 share one palette: brand.main for the title and dismiss
                        // text, and the ThemeColors highlight color for the message. Only their
                        // four resource ids differ.
                        long titleColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        String message = J_2.X(composerImpl, 2132017986);
                        long messageColor = ThemeColors.current(composerImpl).highlight;
                        String confirmLabel = J_2.X(composerImpl, 2132017988);
                        long confirmTextColor = AppTheme.getBackgroundColors(composerImpl).neutral.tertiary;
                        long confirmColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        long confirmBorderColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        String dismissLabel = J_2.X(composerImpl, 2132017987);
                        long dismissColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        long backgroundColor = AppTheme.getBackgroundColors(composerImpl).surface.background;
                        float cornerRadius = AppTheme.getDimensions(composerImpl).dialogCornerRadius;
                        float padding = AppTheme.getDimensions(composerImpl).spacing.medium;
                        kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
                        DatabaseTransactions.ConfirmDialog(null, title, titleColor, message, messageColor, null, 0L, backgroundColor, padding, cornerRadius, confirmLabel, confirmColor, confirmBorderColor, 0.0F, confirmTextColor, dismissLabel, dismissColor, null, this.primaryAction,
                                secondaryAction, composerImpl, 0, 0, 139361);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    int skipFlag = 1 & changed;
                    e0.r_2 composerImpl = (e0.r_2) composer;
                    if (composerImpl.R(skipFlag, shouldRun)) {
                        // Same layout and colors as variant 1 with its own four ids; nothing is
                        // shared between the two branches, so a palette change in one has to be
                        // repeated in the other.
                        String title = J_2.X(composerImpl, 2132017994);
                        long titleColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        String message = J_2.X(composerImpl, 2132017995);
                        long messageColor = ThemeColors.current(composerImpl).highlight;
                        String confirmLabel = J_2.X(composerImpl, 2132017993);
                        long confirmTextColor = AppTheme.getBackgroundColors(composerImpl).neutral.tertiary;
                        long confirmColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        long confirmBorderColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        String dismissLabel = J_2.X(composerImpl, 2132017992);
                        long dismissColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        long backgroundColor = AppTheme.getBackgroundColors(composerImpl).surface.background;
                        float cornerRadius = AppTheme.getDimensions(composerImpl).dialogCornerRadius;
                        float padding = AppTheme.getDimensions(composerImpl).spacing.medium;
                        kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
                        DatabaseTransactions.ConfirmDialog(null, title, titleColor, message, messageColor, null, 0L, backgroundColor, padding, cornerRadius, confirmLabel, confirmColor, confirmBorderColor, 0.0F, confirmTextColor, dismissLabel, dismissColor, null, this.primaryAction,
                                secondaryAction, composerImpl, 0, 0, 139361);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    int skipFlag = 1 & changed;
                    e0.r_2 composerImpl = (e0.r_2) composer;
                    if (composerImpl.R(skipFlag, shouldRun)) {
                        String title = J_2.X(composerImpl, 2132019558);
                        long titleColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        String message = J_2.X(composerImpl, 2132019556);
                        // Variant 3 takes its message color from AccentColors.current rather than
                        // ThemeColors, and it is the only branch that does so.
                        long messageColor = AccentColors.current(composerImpl).accent;
                        String confirmLabel = J_2.X(composerImpl, 2132019555);
                        long confirmTextColor = AppTheme.getBackgroundColors(composerImpl).neutral.tertiary;
                        long confirmColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        long confirmBorderColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        String dismissLabel = J_2.X(composerImpl, 2132019557);
                        long dismissColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        long backgroundColor = AppTheme.getBackgroundColors(composerImpl).surface.background;
                        float cornerRadius = AppTheme.getDimensions(composerImpl).dialogCornerRadius;
                        float padding = AppTheme.getDimensions(composerImpl).spacing.medium;
                        kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
                        DatabaseTransactions.ConfirmDialog(null, title, titleColor, message, messageColor, null, 0L, backgroundColor, padding, cornerRadius, confirmLabel, confirmColor, confirmBorderColor, 0.0F, confirmTextColor, dismissLabel, dismissColor, null, this.primaryAction,
                                secondaryAction, composerImpl, 0, 0, 139361);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    int skipFlag = 1 & changed;
                    e0.r_2 composerImpl = (e0.r_2) composer;
                    if (composerImpl.R(skipFlag, shouldRun)) {
                        String title = J_2.X(composerImpl, 2132018860);
                        long titleColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        String message = J_2.X(composerImpl, 2132018858);
                        // Variant 4 draws the message in brand.main, the same color as its title.
                        long messageColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        String confirmLabel = J_2.X(composerImpl, 2132018857);
                        long confirmTextColor = AppTheme.getBackgroundColors(composerImpl).neutral.tertiary;
                        long confirmColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        long confirmBorderColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        String dismissLabel = J_2.X(composerImpl, 2132018859);
                        long dismissColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        long backgroundColor = AppTheme.getBackgroundColors(composerImpl).surface.background;
                        // Variant 4 is the only branch that reads largeCornerRadius; it fills the
                        // same argument slot that dialogCornerRadius fills in the other branches.
                        float largeCornerRadius = AppTheme.getDimensions(composerImpl).largeCornerRadius;
                        float padding = AppTheme.getDimensions(composerImpl).spacing.medium;
                        kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
                        DatabaseTransactions.ConfirmDialog(null, title, titleColor, message, messageColor, null, 0L, backgroundColor, padding, largeCornerRadius, confirmLabel, confirmColor, confirmBorderColor, 0.0F, confirmTextColor, dismissLabel, dismissColor, null, this.primaryAction,
                                secondaryAction, composerImpl, 0, 0, 139361);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    ShortcutsFragment.Companion companion = ShortcutsFragment.Companion;
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    int skipFlag = 1 & changed;
                    e0.r_2 composerImpl = (e0.r_2) composer;
                    if (composerImpl.R(skipFlag, shouldRun)) {
                        String title = J_2.X(composerImpl, 2132019056);
                        long titleColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        String message = J_2.X(composerImpl, 2132019053);
                        long messageColor = AppTheme.getBackgroundColors(composerImpl).neutral.main;
                        String confirmLabel = J_2.X(composerImpl, 2132019055);
                        long confirmTextColor = AppTheme.getBackgroundColors(composerImpl).neutral.tertiary;
                        long confirmColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        long confirmBorderColor = AppTheme.getBackgroundColors(composerImpl).primary.main;
                        String dismissLabel = J_2.X(composerImpl, 2132019054);
                        long dismissColor = AppTheme.getBackgroundColors(composerImpl).brand.main;
                        long backgroundColor = AppTheme.getBackgroundColors(composerImpl).surface.background;
                        float cornerRadius = AppTheme.getDimensions(composerImpl).dialogCornerRadius;
                        float padding = AppTheme.getDimensions(composerImpl).spacing.medium;
                        kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
                        DatabaseTransactions.ConfirmDialog(null, title, titleColor, message, messageColor, null, 0L, backgroundColor, padding, cornerRadius, confirmLabel, confirmColor, confirmBorderColor, 0.0F, confirmTextColor, dismissLabel, dismissColor, null, this.primaryAction,
                                secondaryAction, composerImpl, 0, 0, 139361);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
        }
    }
}
