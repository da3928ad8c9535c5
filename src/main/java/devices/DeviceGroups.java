/*
 * Picks the device type and the sample model list that a brand group exposes, using the variant
 * number fixed at construction. getRenderers builds a one-element array for each of variants 0 to
 * 11 and for every other number. getSampleStreams lists models for some variants and falls back to
 * BrandGroups for the rest. Except where BrandGroups answers, both build a new array on each call,
 * so changes one caller makes to a returned array reach no other caller.
 */
package devices;


import rentenia.device.DeviceModel2;
import rentenia.device.DeviceType2;

public final class DeviceGroups extends BrandGroups {
    // Selects which brand's values this instance returns.
    public final int variant;

    public DeviceGroups(int variant) {
        this.variant = variant;
    }

    @Override
    public final DeviceType2[] getRenderers() {
        // Variants 3 and 5 give the same type. Any number from 12 up, and any negative number,
        // gets the default type.
        switch (this.variant) {
            case 0:
                return new DeviceType2[]{DeviceType2.SAKAR};
            case 1:
                return new DeviceType2[]{DeviceType2.ARFVE};
            case 2:
                return new DeviceType2[]{DeviceType2.BOSE};
            case 3:
                return new DeviceType2[]{DeviceType2.DEFUNC};
            case 4:
                return new DeviceType2[]{DeviceType2.BREGGZ};
            case 5:
                return new DeviceType2[]{DeviceType2.DEFUNC};
            case 6:
                return new DeviceType2[]{DeviceType2.EARMICRO};
            case 7:
                return new DeviceType2[]{DeviceType2.FENDER};
            case 8:
                return new DeviceType2[]{DeviceType2.LOEWE};
            case 9:
                return new DeviceType2[]{DeviceType2.NOISE};
            case 10:
                return new DeviceType2[]{DeviceType2.POWERNO};
            case 11:
                return new DeviceType2[]{DeviceType2.ALL_DEVICES};
            default:
                return new DeviceType2[]{DeviceType2.SKULLCANDY};
        }
    }

    @Override
    public final DeviceModel2[] getSampleStreams() {
        // Variant 4 returns an empty array instead of the parent's list, and variant 5 lists every
        // model of variant 3 plus two more. Variants 0, 1, 6 and 11, and numbers outside 0 to 11,
        // use BrandGroups.
        switch (this.variant) {
            case 2:
                return new DeviceModel2[]{DeviceModel2.BRUSSELS, DeviceModel2.STROMAE};
            case 3:
                return new DeviceModel2[]{DeviceModel2.DEFUNC_TRUE_LITE, DeviceModel2.DEFUNC_TRUE_VIBE, DeviceModel2.DEFUNC_TRUE_ANC};
            case 4:
                return new DeviceModel2[0];
            case 5:
                return new DeviceModel2[]{DeviceModel2.DEFUNC_TRUE_LITE, DeviceModel2.DEFUNC_TRUE_VIBE, DeviceModel2.DEFUNC_TRUE_BASIC, DeviceModel2.DEFUNC_TRUE_MUSIC, DeviceModel2.DEFUNC_TRUE_ANC};
            case 7:
                return new DeviceModel2[]{DeviceModel2.FENDER_ELIE_6, DeviceModel2.FENDER_ELIE_12, DeviceModel2.FENDER_MIX};
            case 8:
                return new DeviceModel2[]{DeviceModel2.LOEWE_PHONIC};
            case 9:
                return new DeviceModel2[]{DeviceModel2.NOISE_XERO_2};
            case 10:
                return new DeviceModel2[]{DeviceModel2.POWERNO_FUN_700, DeviceModel2.POWERNO_SOULMATE, DeviceModel2.POWERNO_STUDIO_300, DeviceModel2.POWERNO_STUDIO_500, DeviceModel2.POWERNO_BUDS_500};
            default:
                return super.getSampleStreams();
        }
    }
}
