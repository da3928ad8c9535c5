/*
 * The fragment uses the single INSTANCE as the factory provider for SharedProfileViewModel, in
 * place of the activity's default factory.
 */
package app.profile.personalized

import app.dispatch8.SharedProfileViewModel
import kotlin.jvm.internal.Lambda

/** Supplies the view model factory of [SharedProfileViewModel]. */
class ProfileStateFactory(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override operator fun invoke(): Any? = SharedProfileViewModel.factory
    companion object {
        @JvmField
        val INSTANCE = ProfileStateFactory(0)
    }
}
