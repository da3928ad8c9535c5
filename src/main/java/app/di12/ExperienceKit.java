package app.di12;

import app.experience4.ExperienceController;

/**
 * The experience kit's controller (initialization, config settings, experience screens), one for
 * the application. Kept apart from {@link AppContainer} so that the container's many users do not
 * depend on the controller.
 */
public final class ExperienceKit {

    public static final ExperienceController controller = new ExperienceController(0);

    private ExperienceKit() {
    }
}
