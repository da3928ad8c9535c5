package app.tests

/**
 * The repository of the user's hearing tests. SimpleInstanceFactory builds it with no arguments;
 * the DI factories and TestResultsSource only hold it and pass it on. It is open because
 * TestTypeConfigurationFetcher casts it to its tests.impl implementation. The `testsFlow` that
 * TestResultSubmitter refreshes is not here: its type (and app.store.refresh) is nowhere in the
 * tree.
 */
open class TestsRepository
