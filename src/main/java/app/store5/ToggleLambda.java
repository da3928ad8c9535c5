/*
 * Holds the arguments of one promotion-rendering call and replays it when invoked with a Composer
 * and an Integer. kind 0 draws PromotionCard, and any other kind draws PromotionTile. Both
 * branches pass the same modifier, promotion, selection flag and click handler and derive the
 * flags the same way, so kind is the only difference. The Integer is checked for null but its
 * value is ignored.
 */
package app.store5;

import kotlin.Unit;

import ui2.PromotionUi;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final PromotionUi promotion;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ToggleLambda(androidx.compose.ui.Modifier modifier, PromotionUi promotion, boolean isSelected, kotlin.jvm.functions.Function0 onClick, int changed,
            int kind) {
        // kind comes from the caller; only 0 is special, and every other value selects the tile.
        this.kind = kind;
        this.modifier = modifier;
        this.promotion = promotion;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changed | 1 turns on the lowest bit before updateChangedFlags: a stored 0
                    // goes in as 1, and a stored 6 goes in as 7.
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    boolean isSelected = this.isSelected;
                    kotlin.jvm.functions.Function0 onClick = this.onClick;
                    ZalmeMexComponents.PromotionCard(modifier, this.promotion, isSelected, onClick, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    boolean isSelected = this.isSelected;
                    kotlin.jvm.functions.Function0 onClick = this.onClick;
                    ZalmeMexComponents.PromotionTile(modifier, this.promotion, isSelected, onClick, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
