package app.store5;

import kotlin.Unit;

/**
 * Renders text as a Title or a Subtitle.
 */
public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final r0.p_2 modifier;
    public final int changed;

    /**
     * The two constructors differ only in argument order: (text, modifier) sets kind 1, which
     * renders Subtitle.
     */
    public TitleLambda(String text, r0.p_2 modifier, int changed) {
        kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * (modifier, text) sets kind 0, which renders Title.
     */
    public TitleLambda(r0.p_2 modifier, String text, int changed) {
        kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        e0.m_2 composer = (e0.m_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    changedValue.getClass();
                    int updatedChanged = e0.b_2.D(changed | 1);
                    r0.p_2 modifier = this.modifier;
                    // Title takes changed and composer first, then text and modifier.
                    ZalmeMexComponents.Title(updatedChanged, composer, text, modifier);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing throws on null, like the getClass check in the other branch.
                    changedValue.intValue();
                    ZalmeMexComponents.Subtitle(e0.b_2.D(changed | 1), composer, text, this.modifier);
                    return Unit.INSTANCE;
                }
        }
    }
}
