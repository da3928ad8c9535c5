package app.di12;

import app.experience4.ExperienceKitController;

/**
 * The experience kit's controller (the head-gesture screens' calibration model), one for the
 * application. Kept apart from {@link AppContainer} so that the container's many users do not
 * depend on the controller.
 */
public final class ExperienceKit {

    public static final ExperienceKitController controller = new ExperienceKitController();

    private ExperienceKit() {
    }
}
