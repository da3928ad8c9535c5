/*
 * Builds two int tables, one per action enum, that map each constant's ordinal to a fixed case
 * number used by switch statements. Each table has one slot per enum constant, filled in the
 * static initializer when the class loads. Constants left unlisted keep 0, which matches no
 * numbered case.
 */
package app.quaridex.dispatch;

import com.rentenia.feature.quaridex.webmodels.GeneralAction;
import com.rentenia.feature.quaridex.webmodels.QuaridexAction;

/** Ordinal lookup tables used by switch statements over the webview action types. */
public abstract class QuaridexSwitchMaps {
    /**
     * Indexed by QuaridexAction.Type ordinal; for example, the slot at PLAYLIST_SELECTED's ordinal
     * holds 4 and USER_LOGGED_OUT's holds 12.
     */
    public static final int[] $SwitchMap$com$rentenia$feature$quaridex$webmodels$QuaridexAction$Type;
    public static final int[] $SwitchMap$com$rentenia$feature$quaridex$webmodels$GeneralAction$Type;

    static {
        // Sized from values().length, so every ordinal of the runtime enum has a slot even if
        // constants are added.
        int[] quaridexTypes = new int[QuaridexAction.Type.values().length];
        // Catching NoSuchFieldError skips a constant missing from the runtime enum instead of
        // failing class loading; its slot stays 0 and falls to the default branch.
        try {
            quaridexTypes[QuaridexAction.Type.QUARIDEX_SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.LISTEN_IMAGE_CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.SAVE_SHORTCUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.PLAYLIST_SELECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.PLAYBACK_STATE_CHANGED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.PLAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.PAUSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.SEEK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.NEXT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.PREV.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.DEFAULT_SHORTCUTS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            quaridexTypes[QuaridexAction.Type.USER_LOGGED_OUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$feature$quaridex$webmodels$QuaridexAction$Type = quaridexTypes;
        // Same scheme for GeneralAction.Type, where APP_DID_LOAD maps to 1 and CLOSE_APP to 2.
        int[] generalTypes = new int[GeneralAction.Type.values().length];
        try {
            generalTypes[GeneralAction.Type.APP_DID_LOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            generalTypes[GeneralAction.Type.CLOSE_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$feature$quaridex$webmodels$GeneralAction$Type = generalTypes;
    }
}
