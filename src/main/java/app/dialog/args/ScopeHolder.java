package app.dialog.args;

import app.experience.ui.ExperienceState;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Each holder gets its own channel from ExperienceState.createDropLatestFlow.
 */
public final class ScopeHolder {
    public final MutableSharedFlow scope = ExperienceState.createDropLatestFlow();
}
