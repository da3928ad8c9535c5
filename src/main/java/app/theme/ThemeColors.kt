/*
 * Holds a theme's full colour scheme as fifteen immutable groups: primary, background, typography,
 * semantic, status, feature and feature typography colours, six radial gradients, and the disabled
 * and disabled-typography sets. The no-argument constructor fills every group with a default
 * palette built through ColorFactory, and ThemeFactory with kind 0 calls it to get a fresh default
 * scheme on each invocation. equals, hashCode and toString are written out by hand over the same
 * fifteen properties in declaration order. Two schemes are therefore compared as values, to the
 * extent the component groups' own equals and hashCode compare by value.
 */
package app.theme

import graphics.ColorFactory

/**
 * Цветовая схема темы; конструктор без параметров задаёт палитру по умолчанию.
 */
public class ThemeColors(
    public val primary: RenteniaPrimaryColor,
    public val background: RenteniaBackgroundColor,
    public val typography: RenteniaTypographyColor,
    public val semantic: SemanticColor,
    public val status: StatusColor,
    public val featureColor: RenteniaFeatureColor,
    public val featureTypographyColor: RenteniaFeatureTypographyColor,
    public val infoRadialGradient: RenteniaRadialGradientColor,
    public val onboardingRadialGradient: RenteniaRadialGradientColor,
    public val processRadialGradient: RenteniaRadialGradientColor,
    public val successRadialGradient: RenteniaRadialGradientColor,
    public val voiceControlRadialGradient: RenteniaRadialGradientColor,
    public val warningRadialGradient: RenteniaRadialGradientColor,
    public val disabled: RenteniaDisabledColor,
    public val disabledTypo: RenteniaDisabledTypoColor
) {

    /**
     * Each group and each colour inside it is passed by position, so the order of arguments must
     * match the primary constructor and each group's constructor exactly; swapping two lines
     * silently moves a colour to another role without any compile error when the types match. Most
     * colours go through fromLong, while a few that fit in an Int are given to fromInt. Every call
     * allocates new group objects, so separate default schemes never share instances.
     */
    public constructor() : this(
        RenteniaPrimaryColor(
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromInt(0x26ffffff),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff393838),
            ColorFactory.fromLong(0xff464646),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff14bbd8),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromInt(0x26ffffff),
            ColorFactory.fromLong(0xb3191919),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff4f4f4f),
            ColorFactory.fromLong(0xff6d6d6d),
            ColorFactory.fromLong(0xffffa67d),
            ColorFactory.fromLong(0xfffdd037),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff6d6d6d)
        ),
        RenteniaBackgroundColor(
            ColorFactory.fromLong(0xff1b1b1b),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff1b1b1b),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff1b1b1b),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff1b1b1b),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff1b1b1b),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff292929)
        ),
        RenteniaTypographyColor(
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff010101),
            ColorFactory.fromLong(0xffe3e3e3),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff010101),
            ColorFactory.fromLong(0xff14bbd8),
            ColorFactory.fromLong(0xff000000)
        ),
        SemanticColor(
            ColorFactory.fromLong(0xff32d583),
            ColorFactory.fromLong(0xfffbd133),
            ColorFactory.fromLong(0xffff464e)
        ),
        StatusColor(
            ColorFactory.fromLong(0xff6eb0fb),
            ColorFactory.fromLong(0xffe1ff94),
            ColorFactory.fromLong(0xfffcd233),
            ColorFactory.fromLong(0xffcbfd61)
        ),
        RenteniaFeatureColor(
            ColorFactory.fromLong(0xff272727),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff272727),
            ColorFactory.fromLong(0xff272727),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff383737),
            ColorFactory.fromLong(0xff14bbd8),
            ColorFactory.fromLong(0xff14bbd8),
            ColorFactory.fromLong(0xff282b2e),
            ColorFactory.fromLong(0xff272727)
        ),
        RenteniaFeatureTypographyColor(
            ColorFactory.fromLong(0xff272727),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff272727),
            ColorFactory.fromLong(0xff272727),
            ColorFactory.fromLong(0xff272727)
        ),
        RenteniaRadialGradientColor(
            ColorFactory.fromLong(0xff23d6d8),
            ColorFactory.fromLong(0xff207f80),
            ColorFactory.fromLong(0xff1c1c1c)
        ),
        RenteniaRadialGradientColor(
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff4f4f4f),
            ColorFactory.fromLong(0xff1c1c1c)
        ),
        RenteniaRadialGradientColor(
            ColorFactory.fromLong(0xffdbe170),
            ColorFactory.fromLong(0xffc9e170),
            ColorFactory.fromLong(0xffffffff)
        ),
        RenteniaRadialGradientColor(
            ColorFactory.fromLong(0xffbbf69d),
            ColorFactory.fromLong(0xfface500),
            ColorFactory.fromLong(0xffa3bfe8)
        ),
        RenteniaRadialGradientColor(
            ColorFactory.fromLong(0xfffe7352),
            ColorFactory.fromLong(0xfffb5453),
            ColorFactory.fromLong(0xffffffff)
        ),
        RenteniaRadialGradientColor(
            ColorFactory.fromLong(0xfffc5b3c),
            ColorFactory.fromLong(0xffff3b3a),
            ColorFactory.fromLong(0xff000000)
        ),
        RenteniaDisabledColor(
            ColorFactory.fromLong(0xff464646),
            ColorFactory.fromLong(0xff393838),
            ColorFactory.fromLong(0xff13a5cd),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffffffff)
        ),
        RenteniaDisabledTypoColor(
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff13a5cd),
            ColorFactory.fromLong(0xff010101),
            ColorFactory.fromLong(0xff000000),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xff010101),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffffffff),
            ColorFactory.fromLong(0xffe3e3e3)
        )
    )

    /**
     * Two schemes are equal only when all fifteen groups are equal, so a property added to the
     * constructor must also be added here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        // The reference check returns early when both sides are the same object and skips the
        // fifteen field comparisons.
        if (this === other) return true
        // The class is final, so this type check accepts only ThemeColors instances and rejects
        // null. A false result ends the comparison before any property of other is read.
        if (other !is ThemeColors) return false

        // Each != calls the group's equals and stops at the first group that differs, so later
        // groups are not compared once a mismatch is found.
        if (primary != other.primary) return false
        if (background != other.background) return false
        if (typography != other.typography) return false
        if (semantic != other.semantic) return false
        if (status != other.status) return false
        if (featureColor != other.featureColor) return false
        if (featureTypographyColor != other.featureTypographyColor) return false
        if (infoRadialGradient != other.infoRadialGradient) return false
        if (onboardingRadialGradient != other.onboardingRadialGradient) return false
        if (processRadialGradient != other.processRadialGradient) return false
        if (successRadialGradient != other.successRadialGradient) return false
        if (voiceControlRadialGradient != other.voiceControlRadialGradient) return false
        if (warningRadialGradient != other.warningRadialGradient) return false
        if (disabled != other.disabled) return false
        if (disabledTypo != other.disabledTypo) return false

        return true
    }

    /**
     * The result folds the hash of each property in the same order equals compares them,
     * multiplying by 31 before adding the next one. For example, with only two groups hashing to 1
     * and 2, the result is 31 * 1 + 2 = 33. Any Int overflow simply wraps around, which is
     * harmless for hashing. The result is consistent with equals only if every property used there
     * is also folded in here.
     */
    override fun hashCode(): Int {
        // The first property seeds the fold with its own hash, with no multiplication, and the
        // remaining fourteen each add one multiply-and-add step.
        var result = primary.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + typography.hashCode()
        result = 31 * result + semantic.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + featureColor.hashCode()
        result = 31 * result + featureTypographyColor.hashCode()
        result = 31 * result + infoRadialGradient.hashCode()
        result = 31 * result + onboardingRadialGradient.hashCode()
        result = 31 * result + processRadialGradient.hashCode()
        result = 31 * result + successRadialGradient.hashCode()
        result = 31 * result + voiceControlRadialGradient.hashCode()
        result = 31 * result + warningRadialGradient.hashCode()
        result = 31 * result + disabled.hashCode()
        result = 31 * result + disabledTypo.hashCode()
        return result
    }

    /**
     * The text is built from string templates, so each group prints through its own toString. The
     * properties appear in declaration order, each labelled with its property name, which makes it
     * easier to compare two schemes side by side in logs.
     */
    override fun toString(): String {
        return "RenteniaAiColors(" +
                "primary=$primary, " +
                "background=$background, " +
                "typography=$typography, " +
                "semantic=$semantic, " +
                "status=$status, " +
                "featureColor=$featureColor, " +
                "featureTypographyColor=$featureTypographyColor, " +
                "infoRadialGradient=$infoRadialGradient, " +
                "onboardingRadialGradient=$onboardingRadialGradient, " +
                "processRadialGradient=$processRadialGradient, " +
                "successRadialGradient=$successRadialGradient, " +
                "voiceControlRadialGradient=$voiceControlRadialGradient, " +
                "warningRadialGradient=$warningRadialGradient, " +
                "disabled=$disabled, " +
                "disabledTypo=$disabledTypo" +
                ")"
    }
}
