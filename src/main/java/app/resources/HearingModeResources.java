package app.resources;

import app.R;

/**
 * Icons of the hearing-mode shortcut items (ANC on, transparency on and the toggles).
 */
public final class HearingModeResources {

    public static final HearingModeResources INSTANCE = new HearingModeResources();

    public final int ancOn = R.drawable.hearing_mode_anc_on_p12;
    public final int ancToggle = R.drawable.hearing_mode_anc_toggle_p12;
    public final int ancTransparencyToggle = R.drawable.hearing_mode_anc_transparency_toggle_p12;
    public final int transparencyOn = R.drawable.hearing_mode_transparency_on_p12;
    public final int transparencyToggle = R.drawable.hearing_mode_transparency_toggle_p12;

    private HearingModeResources() {
    }
}
