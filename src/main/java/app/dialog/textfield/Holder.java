package app.dialog.textfield;

import app.experience.ui.ExperienceState;

import app.flow2.EventChannel;

public final class Holder {
    /**
     * Each Holder gets its own channel from createDropLatestFlow, created once per instance.
     */
    public final EventChannel dataSource = ExperienceState.createDropLatestFlow();
}
