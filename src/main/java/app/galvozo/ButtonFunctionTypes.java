package app.galvozo;

import com.galvozo.devicemanager.data.DeviceButtonFunctionType;
import enums.EnumEntries;
import enumutil.EnumEntriesFactory;

public abstract class ButtonFunctionTypes {
    /**
     * Entries of DeviceButtonFunctionType in declaration order, built once when the class loads.
     */
    public static final EnumEntries values = EnumEntriesFactory.enumEntries(DeviceButtonFunctionType.values());
}
