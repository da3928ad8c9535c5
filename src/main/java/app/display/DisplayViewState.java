/*
 * Abstract state contract that supplies a shortcut action model for layout and an experience
 * snapshot for content.
 */
package app.display;

import app.display.ExperienceSnapshot;
import app.shortcut.ShortcutActionModel;

public abstract class DisplayViewState {

    public abstract ShortcutActionModel provideLayout();

    public abstract ExperienceSnapshot provideContent();

}
