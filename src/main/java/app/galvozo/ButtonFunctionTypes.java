/*
 * Exposes the DeviceButtonFunctionType constants as a Kotlin EnumEntries list, built once when the
 * class loads.
 */
package app.galvozo;

import com.galvozo.devicemanager.data.DeviceButtonFunctionType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ButtonFunctionTypes {
    public static final EnumEntries values = EnumEntriesKt.enumEntries(DeviceButtonFunctionType.values());
}
