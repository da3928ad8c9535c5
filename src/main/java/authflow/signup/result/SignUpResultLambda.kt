/*
 * Runs one of two actions on a sign-up result section, chosen by kind: kind 0 builds a
 * StatefulLottieImage from the section's result animation view, and any other kind schedules the
 * section's close callback and returns Unit at once.
 */
package authflow.signup.result

import app.ui7.StatefulLottieImage
import com.airbnb.lottie.LottieAnimationView
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignUpResultLambda(
    val section: SignUpResultContentSection,
    val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val resultBinding = section.resultBinding
                // The cast throws ClassCastException if the binding's animation view is not a
                // LottieAnimationView.
                val lottieImage = resultBinding.animationView as LottieAnimationView
                return StatefulLottieImage(lottieImage, 2131951650)
            }
            else -> {
                // Closes the step one second later on the main thread
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    // Passing null makes the presenter's close take its finishing path, because
                    // bindSection stores the presenter's close reference in section.close.
                    section.close.invoke(null)
                }
                return Unit
            }
        }
    }
}
