package app.display;

import app.display.ExperienceSnapshot;

/**
 * Subclasses must supply both a layout model and a content snapshot.
 */
public abstract class DisplayViewState {

    public abstract ShortcutActionModel provideLayout();

    public abstract ExperienceSnapshot provideContent();

}
