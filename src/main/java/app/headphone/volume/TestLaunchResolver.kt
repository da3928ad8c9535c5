package app.headphone.volume

/** Marks the component that turns a test type configuration into a [app.launch.TestLaunch]. */
interface TestLaunchResolver
