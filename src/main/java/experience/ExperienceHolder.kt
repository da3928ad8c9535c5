package experience

import app.di12.ExperienceKit

/** Where the head-gesture screens reach the experience kit's controller (their calibration model). */
object ExperienceHolder {
    val component get() = ExperienceKit.controller
}
