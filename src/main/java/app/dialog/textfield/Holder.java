package app.dialog.textfield;

import app.experience.ui.ExperienceState;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class Holder {
    /**
     * Each Holder gets its own channel from createDropLatestFlow, created once per instance.
     */
    public final MutableSharedFlow dataSource = ExperienceState.createDropLatestFlow();
}
