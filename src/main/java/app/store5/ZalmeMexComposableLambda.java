/*
 * Invoking with a Composer and an Integer rebuilds the ZalmeMexCard call from the stored fields.
 * It recomputes the two flag words and passes defaults unchanged; the Integer is only checked for
 * null. All fields are final and set once in the constructor, so every replay draws the same card
 * data.
 */
package app.store5;

import kotlin.Unit;

/**
 * Holds every argument of one ZalmeMexCard call so the call can be replayed with the same
 * values.
 */
public final class ZalmeMexComposableLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final String title;
    public final String subtitle;
    public final boolean isHighlighted;
    public final String imageUrl;
    public final String badgeText;
    /**
     * Color values are kept as plain longs and passed on as they are; nothing here checks them.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long accentColor;
    public final String buttonText;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String contentDescription;
    /**
     * invoke sets its lowest bit with changed | 1 before updateChangedFlags, so 8 goes in as 9.
     */
    public final int changed;
    /**
     * The second flag word. Unlike changed, it goes through updateChangedFlags without the extra
     * bit.
     */
    public final int changed1;
    /**
     * Passed to ZalmeMexCard exactly as given; invoke never alters it.
     */
    public final int defaults;

    /**
     * Stores each value as given, with no null checks, so a null String or onClick reaches
     * ZalmeMexCard only when invoke runs.
     */
    public ZalmeMexComposableLambda(androidx.compose.ui.Modifier modifier, boolean isSelected, boolean isEnabled, String title,
            String subtitle, boolean isHighlighted, String imageUrl, String badgeText, long backgroundColor,
            long textColor, long accentColor, String buttonText, kotlin.jvm.functions.Function0 onClick, String contentDescription,
            int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.isHighlighted = isHighlighted;
        this.imageUrl = imageUrl;
        this.badgeText = badgeText;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets the | 1, while changed1 on the next line goes through bare; mixing the
        // two up would change the flags that are sent.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        String title = this.title;
        String subtitle = this.subtitle;
        String contentDescription = this.contentDescription;
        int defaults = this.defaults;
        // Several Strings and longs sit next to each other here, so swapped arguments still
        // compile; the order must follow ZalmeMexCard's parameter list.
        ZalmeMexComponents.ZalmeMexCard(modifier, isSelected, this.isEnabled, title, subtitle, isHighlighted,
                imageUrl, badgeText, this.backgroundColor, textColor, accentColor, buttonText, onClick,
                contentDescription, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
