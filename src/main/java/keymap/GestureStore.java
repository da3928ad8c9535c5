package keymap;

import gesture.GestureInfo;

import java.util.ArrayList;

/**
 * The gesture (key map) settings of the connected headset as the device controls track them, each
 * list holding gesture.GestureInfo entries (gesture id, action id): what the device reported
 * (currentGestures), what a set or reset request is writing (pendingGestures), and the list a
 * request built from the app's settings (newGestures). Shared by every control of the process.
 */
public final class GestureStore {
    public static ArrayList<GestureInfo> currentGestures = new ArrayList<>();
    public static ArrayList<GestureInfo> pendingGestures = new ArrayList<>();
    public static ArrayList<GestureInfo> newGestures = new ArrayList<>();

    private GestureStore() {
    }
}
