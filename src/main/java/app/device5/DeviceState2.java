/*
 * Static holders shared across the program: control actions grouped by Destination, the device
 * Info, and a list of ButtonType values. None of them has an initializer, so each stays null until
 * some code assigns it.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.ui.Info;

import control.ButtonType;
import control.ControlAction;
import control.Destination;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;

public abstract class DeviceState2 {
    /**
     * A LinkedHashMap returns its Destination keys in insertion order when iterated.
     */
    public static LinkedHashMap<Destination, List<ControlAction>> cache;
    public static Info deviceInfo;
    public static ArrayList<ButtonType> bandList;
}
