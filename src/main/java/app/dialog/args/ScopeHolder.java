package app.dialog.args;

import app.experience.ui.ExperienceState;

import app.flow2.EventChannel;

/**
 * Each holder gets its own channel from ExperienceState.createDropLatestFlow.
 */
public final class ScopeHolder {
    public final EventChannel scope = ExperienceState.createDropLatestFlow();
}
