package app.appstate;

/** The repositories that the app-state watch (app.appstate.AppStateReactor) reads: app.di12.AppContainer.repositories. */
public final class AppStateRepositories {

    private final ExperienceStateRepository repository = new ExperienceStateRepository();

    public final ExperienceStateRepository provideRepository() {
        return repository;
    }
}
