// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.control;

import com.lorvevel.sdk.api.message.LorvevelIxroVo;

/**
 * Parametric EQ control of a connected headset. The tree's implementation
 * (app.lorvevel.control.LorvevelPeqControl) works through its own PEQ manager; callers only hold
 * it by this type.
 *
 * <p>EQ settings are {@link LorvevelIxroVo} entries, one per preset slot (category id); category
 * {@link #EQ_OFF_CATEGORY} means the equalizer is off. Reads answer through onRead and writes
 * through onChanged of the given listener, with a message of id EQ_SETTINGS whose content is a
 * java.util.List of LorvevelIxroVo; a change of the running setting is also sent to the global
 * listeners.
 */
public interface PEQControl extends LorvevelBaseControl {
    int EQ_OFF_CATEGORY = 0;

    /** Reads every preset slot; the running one is marked active. */
    void getAllEqSettings(LorvevelDeviceListener listener);

    /** Reads the running setting (a list of one entry). */
    void getRunningEqSetting(LorvevelDeviceListener listener);

    /**
     * Makes the setting's category the running one. When the setting has bands they are written to
     * that slot first; save keeps them over a restart.
     */
    void setEqSetting(LorvevelIxroVo setting, boolean save, LorvevelDeviceListener listener);

    /** Restores the slot's factory bands. */
    void resetEqSetting(int categoryId, LorvevelDeviceListener listener);

    /** Overwrites the bands of the setting's slot without making it the running one. */
    void replaceEqSetting(LorvevelIxroVo setting, boolean save, LorvevelDeviceListener listener);
}
