package app.headphone.volume

import app.launch.TestLaunch

/** No supported test configuration: nothing can be launched. */
object NoLaunch : TestLaunch()
