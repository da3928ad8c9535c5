package lorvevel.fota;

import com.lorvevel.liblinker.constant.LinkTypeEnum;

/**
 * Maps {@link LinkTypeEnum} ordinals to switch case numbers: SPP is 1, GATT_LE is 2.
 */
public abstract class LinkTypeSwitchMap {

    /**
     * The array is sized from the enum when the class initializes. Entries left unset stay 0, the
     * value for any link type other than SPP and GATT_LE.
     */
    public static final int[] $SwitchMap$com$lorvevel$liblinker$constant$LinkTypeEnum = new int[LinkTypeEnum.values().length];

    static {
        // Constants missing at runtime stay unmapped
        try {
            $SwitchMap$com$lorvevel$liblinker$constant$LinkTypeEnum[LinkTypeEnum.SPP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$liblinker$constant$LinkTypeEnum[LinkTypeEnum.GATT_LE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
