package permissions

import android.app.Activity
import app.analytics.AnalyticsService
import app.binding.SignUpPasswordBinding
import app.events.AnalyticsEvent
import app.experience5.onClickDefault
import app.providers.AnalyticsProvider
import flow2.BaseStep
import flow2.FlowLocations
import io.mimi.sdk.authflow.step.signup.password.SignUpPasswordContentSection
import java.util.regex.Pattern
import kotlin.reflect.KClass
import sections.ContentSectionView

/**
 * The password step of the sign-up flow (app/fragments/PageListCoordinatorFragment, between the
 * details and the terms): the user types a password twice; once it is valid and both match, it is
 * kept in the flow state under "pass" (which the sign-up result step registers with) and the flow
 * moves on.
 */
class PermissionsStep : BaseStep(null) {

    lateinit var contentSection: SignUpPasswordContentSection
    lateinit var binding: SignUpPasswordBinding
    val analytics: AnalyticsService = AnalyticsProvider.instance.analyticsService()

    override val sectionClass: KClass<SignUpPasswordContentSection> = SignUpPasswordContentSection::class

    override fun onCreateContent(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {
        super.onCreateContent(activity, header, content, footer)
        val section = content as SignUpPasswordContentSection
        contentSection = section
        section.bind(::close, true)
        val binding = SignUpPasswordBinding.bind(section.rootView)
        this.binding = binding
        // Each press clears the errors shown before and checks the two fields again.
        binding.nextButton.onClickDefault {
            binding.verifyPasswordInputLayout.error = ""
            binding.passwordInputLayout.error = ""
            nextBtnPressed(binding.passwordField.text.toString(), binding.verifyPassField.text.toString())
        }
    }

    /**
     * An empty or invalid password is reported on the first field; a confirmation that differs
     * only once the first one is valid.
     */
    fun nextBtnPressed(password: String, verifyPassword: String) {
        val context = contentSection.view.context
        if (password.isEmpty() || !PATTERN.matcher(password).matches()) {
            binding.passwordInputLayout.error = context.getString(2132018778)
        } else if (password != verifyPassword) {
            binding.verifyPasswordInputLayout.error = context.getString(2132018789)
        } else {
            analytics.trackEvent(
                AnalyticsEvent(mapOf("io.mimi.sdk.authflow" to emptyMap<String, Any>()), "Sign Up Password"),
                null
            )
            flowController().flowData().bundle.putString("pass", password)
            navigator().navigate(FlowLocations.NEXT)
        }
    }

    companion object {
        /** A valid password: at least 8 characters, none of them white space. */
        val PATTERN: Pattern = Pattern.compile("\\S{8,}")
    }
}
