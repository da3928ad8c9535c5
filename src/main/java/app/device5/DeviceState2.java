package app.device5;

import com.rentenia.sdk.android.api.model.ui.Info;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Process-wide static state that stays null until something assigns it.
 */
public abstract class DeviceState2 {
    public static LinkedHashMap cache;
    public static Info deviceInfo;
    public static ArrayList bandList;
}
