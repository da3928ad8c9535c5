/*
 * Gives a brand's display and state values through getters that each switch on the final variant
 * number. No getter keeps state, so calls can come in any order. Only variant 9 empties sections
 * and footers and supplies its own default state, while variants 4 to 7 share many of the boolean
 * answers. The boolean getters are independent of one another, so a variant may be an error but
 * not failed, or the reverse, as variants 6 and 4 show.
 */
package devices;

import app.analytics4.Region2;
import app.appkit2.FeatureId;
import app.appkit2.ScaledValue;
import app.appkit2.TextScale;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

import rentenia.device.DeviceModel2;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.List;
import java.util.Map;

/**
 * One class serves every brand, and variant picks the values. Unlisted variants usually fall back
 * to BrandSpec. getTitle, getLayoutId and getExtras instead end in a default branch, so any
 * variant above 8, or negative, gets the same values as 9.
 */
public final class DeviceSpec extends BrandSpec {
    // Selects which brand's values this instance returns.
    public final int variant;

    public DeviceSpec(int variant) {
        this.variant = variant;
    }

    @Override
    public List getSections() {
        // Only variant 9 replaces the parent's sections, and it uses the shared empty list.
        switch (this.variant) {
            case 9:
                return EmptyList.INSTANCE;
            default:
                return super.getSections();
        }
    }

    @Override
    public final String getTitle() {
        // Variants 5 and 7 return fixed hyphenated identifiers where the others return lowercase
        // words. A word here may sit under a different number in DeviceModelConfig.getBrand; for
        // example, the word for 6 here is returned for 7 there.
        switch (this.variant) {
            case 0:
                return "alteclansing";
            case 1:
                return "arfve";
            case 2:
                return "breggz";
            case 3:
                return "earmicro";
            case 4:
                return "fender";
            case 5:
                return "78367232-e7ce-4996-8af3-b2cf2460c84c";
            case 6:
                return "noise";
            case 7:
                return "0a5b487b-60d3-409b-978c-0b580c76563b";
            case 8:
                return "qualcomm";
            default:
                return "skullcandy";
        }
    }

    @Override
    public final List getActions() {
        // Both lists end with the CHAT_AI feature id, and variant 9 puts two fixed ids before it.
        // Every other variant uses the parent's list.
        switch (this.variant) {
            case 7:
                return CollectionsKt.listOf(FeatureId.CHAT_AI.getId());
            case 9:
                return CollectionsKt.listOf(new String[]{"skullai.sw.feature.rentenia.com", "ollie-skullai.sw.feature.rentenia.com", FeatureId.CHAT_AI.getId()});
            default:
                return super.getActions();
        }
    }

    @Override
    public final ScaledValue getIcon() {
        // Variants 4 to 7 and 9 get the large scale. These same five variants also answer false in
        // isEnabled.
        switch (this.variant) {
            case 4:
                return TextScale.LARGE;
            case 5:
                return TextScale.LARGE;
            case 6:
                return TextScale.LARGE;
            case 7:
                return TextScale.LARGE;
            case 9:
                return TextScale.LARGE;
            default:
                return super.getIcon();
        }
    }

    @Override
    public final int getLayoutId() {
        // Variants 0, 1, 2, 8 and every unlisted number share one id. For 2 and for 4 to 7, the id
        // equals one model's value in getExtras; variant 4's, for example, equals its first
        // model's entry. A changed id may therefore need changing in both places.
        switch (this.variant) {
            case 0:
                return 2131231750;
            case 1:
                return 2131231750;
            case 2:
                return 2131231750;
            case 3:
                return 2131232282;
            case 4:
                return 2131231818;
            case 5:
                return 2131231917;
            case 6:
                return 2131232070;
            case 7:
                return 2131232091;
            case 8:
                return 2131231750;
            default:
                return 2131231750;
        }
    }

    @Override
    public final Region2 getHeader() {
        // Variant 6 is the only one that overrides the parent's header.
        switch (this.variant) {
            case 6:
                return Region2.OTHER;
            default:
                return super.getHeader();
        }
    }

    /**
     * Maps each model to a resource id. Variants 1, 3 and 8 return the shared
     * MapsKt.emptyMap(). In variant 7, two models share one id, and the default has two
     * such pairs.
     */
    @Override
    public final Map getExtras() {
        // A model with no entry gets null from Map.get. For variants 1, 3 and 8, every lookup
        // gives null.
        switch (this.variant) {
            case 0:
                return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.HYDRABUDS, Integer.valueOf(2131231903)), new Pair(DeviceModel2.HYDRABUDS_ANC, Integer.valueOf(2131231902)), new Pair(DeviceModel2.HYDRABUDS_SPORT, Integer.valueOf(2131231904))});
            case 1:
                return MapsKt.emptyMap();
            case 2:
                return MapsKt.mapOf(new Pair(DeviceModel2.BREGGZ_1, Integer.valueOf(2131231750)));
            case 3:
                return MapsKt.emptyMap();
            case 4:
                return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.FENDER_ELIE_6, Integer.valueOf(2131231818)), new Pair(DeviceModel2.FENDER_ELIE_12, Integer.valueOf(2131231817)), new Pair(DeviceModel2.FENDER_MIX, Integer.valueOf(2131231835))});
            case 5:
                return MapsKt.mapOf(new Pair(DeviceModel2.LOEWE_PHONIC, Integer.valueOf(2131231917)));
            case 6:
                return MapsKt.mapOf(new Pair(DeviceModel2.NOISE_XERO_2, Integer.valueOf(2131232070)));
            case 7:
                return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.POWERNO_STUDIO_500, Integer.valueOf(2131232116)), new Pair(DeviceModel2.POWERNO_FUN_700, Integer.valueOf(2131232095)), new Pair(DeviceModel2.POWERNO_STUDIO_300, Integer.valueOf(2131232115)), new Pair(DeviceModel2.POWERNO_BUDS_500, Integer.valueOf(2131232091)), new Pair(DeviceModel2.POWERNO_SOULMATE, Integer.valueOf(2131232095))});
            case 8:
                return MapsKt.emptyMap();
            default:
                // All four keys of DeviceModelConfig's default map have ids here. The other four
                // models have an id but no file there.
                return MapsKt.mapOf(new Pair[]{new Pair(DeviceModel2.GRIND_FUEL, Integer.valueOf(2131231873)), new Pair(DeviceModel2.GRIND, Integer.valueOf(2131231872)), new Pair(DeviceModel2.PUSH_ACTIVE, Integer.valueOf(2131232130)), new Pair(DeviceModel2.CHP200, Integer.valueOf(2131231713)), new Pair(DeviceModel2.T70, Integer.valueOf(2131232136)), new Pair(DeviceModel2.T80_PLUS, Integer.valueOf(2131232136)), new Pair(DeviceModel2.T99_PLUS, Integer.valueOf(2131232283)), new Pair(DeviceModel2.T120, Integer.valueOf(2131232283))});
        }
    }

    @Override
    public final List getFooters() {
        // Like getSections, only variant 9 swaps in the shared empty list.
        switch (this.variant) {
            case 9:
                return EmptyList.INSTANCE;
            default:
                return super.getFooters();
        }
    }

    @Override
    public final boolean isLoading() {
        // Variant 7 is the only one forced to true; all others ask BrandSpec.
        switch (this.variant) {
            case 7:
                return true;
            default:
                return super.isLoading();
        }
    }

    @Override
    public final boolean isError() {
        // Variant 4 is forced to false instead of being left to the parent. Variant 6 is true here
        // but false in isFailed, so the two flags cannot stand in for each other.
        switch (this.variant) {
            case 4:
                return false;
            case 6:
                return true;
            case 7:
                return true;
            case 9:
                return true;
            default:
                return super.isError();
        }
    }

    @Override
    public final boolean isEnabled() {
        // Every variant forced to false here is also forced to false in isDismissible.
        switch (this.variant) {
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 9:
                return false;
            default:
                return super.isEnabled();
        }
    }

    @Override
    public final boolean isDismissible() {
        // Variant 1 is false here but appears in no other boolean getter of this class.
        switch (this.variant) {
            case 1:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 9:
                return false;
            default:
                return super.isDismissible();
        }
    }

    @Override
    public final boolean isInteractive() {
        // Only 4 and 5 are forced to false, and both are among the variants isEnabled forces to
        // false.
        switch (this.variant) {
            case 4:
                return false;
            case 5:
                return false;
            default:
                return super.isInteractive();
        }
    }

    @Override
    public final boolean isFailed() {
        // This is the same set as isCompleted minus 6, which is forced to false here instead.
        switch (this.variant) {
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return false;
            case 7:
                return true;
            case 9:
                return true;
            default:
                return super.isFailed();
        }
    }

    @Override
    public final boolean isCompleted() {
        // True for 4 to 7 and 9, so variants 4, 5, 7 and 9 report both completed and failed.
        switch (this.variant) {
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return true;
            case 7:
                return true;
            case 9:
                return true;
            default:
                return super.isCompleted();
        }
    }

    @Override
    public final ControlState getDefaultState() {
        // Each call makes a new EnabledControl, so compare results with equals rather than ==.
        switch (this.variant) {
            case 9:
                return new EnabledControl();
            default:
                return super.getDefaultState();
        }
    }
}
