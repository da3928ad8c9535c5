package intro

import android.app.Activity
import android.view.View
import app.binding.requireTagged
import app.experience5.onClickDefault
import flow2.BaseStep
import flow2.FlowLocations
import io.mimi.sdk.authflow.step.signup.welcome.SignUpWelcomeContentSection
import kotlin.reflect.KClass
import sections.ContentSectionView

/**
 * The first step of the sign-up flow (app/fragments/PageListCoordinatorFragment): the welcome
 * screen, whose start button moves on to the sign-up details. Its back arrow closes the flow.
 */
class SetupIntroStep : BaseStep(null) {

    override val sectionClass: KClass<SignUpWelcomeContentSection> = SignUpWelcomeContentSection::class

    override fun onCreateContent(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {
        super.onCreateContent(activity, header, content, footer)
        val section = content as SignUpWelcomeContentSection
        section.bind(::close, true)
        section.rootView.requireTagged<View>("start_button").onClickDefault { navigator().navigate(FlowLocations.NEXT) }
    }
}
