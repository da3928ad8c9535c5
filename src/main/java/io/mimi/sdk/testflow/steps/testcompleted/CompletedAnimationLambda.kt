package io.mimi.sdk.testflow.steps.testcompleted

import app.ui7.StatefulLottieImage

/**
 * Builds the completed step's status animation (the role CompletedContentSection took from the
 * grab-bag iu.DelegatingLambda, kind 3): its bound lottie view, with failure image 2131951650.
 */
internal class CompletedAnimationLambda(
    private val section: CompletedContentSection,
    private val kind: Int,
) : () -> StatefulLottieImage {
    override fun invoke(): StatefulLottieImage =
        StatefulLottieImage(section.binding.animationView, 2131951650)
}
