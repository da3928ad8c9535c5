/*
 * Static shared state for the shortcuts feature: one ShortcutsHost, an initialized flag that
 * starts false, and a nullable holder whose session field carries the current ShortcutsComponent.
 */
package shortcuts;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.shortcuts.inject.ShortcutsComponent;

public final class ExperienceHolder {
    public static volatile ExperienceHolder instance;
    public static final ShortcutsHost repository = new ShortcutsHost();
    public static final MutableStateFlow initialized = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public ShortcutsComponent session;
}
