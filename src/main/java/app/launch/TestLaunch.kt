package app.launch

/**
 * What a hearing-test start resolves to: one configuration to launch directly, a list to choose
 * from, or nothing launchable (see app.headphone.volume.TestConfigurationResolver.resolveLaunch).
 */
abstract class TestLaunch
