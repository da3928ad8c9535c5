/*
 * Base for flow steps that fill a standard header and button footer from one BaseSimpleStepData.
 * The constructor hands the data's toolbarData to BaseStep. bindSections lets the superclass bind
 * first. It then writes the title, back visibility, button text, enabled state, tap action and
 * subtitle. A tap runs footerButtonOnTap and navigates to whatever location it returns.
 */
package app.flow.steps

import android.app.Activity
import flow2.BaseStep
import io.mimi.sdk.testflow.steps.TitleSubtitleHeaderSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import io.mimi.sdk.ux.flow.view.FooterSection
import io.mimi.sdk.ux.flow.view.HeaderSection
import sections.ContentSectionView

abstract class HeaderFooterStep(private val stepData: BaseSimpleStepData) : BaseStep(stepData.data.toolbarData) {

    val data = stepData.data

    /**
     * With no toolbar data the step counts as enabled.
     */
    final override fun isEnabled() = toolbarData?.isEnabled ?: true

    override fun footer() = ButtonFooterSection::class

    override fun subtitleHeader () = TitleSubtitleHeaderSection::class

    override fun bindSections(
        activity: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?
    ) {
        super.bindSections(activity, header, content, footer)
        (header as? HeaderSection)?.let {
            it.setTitle(data.headerText)
            it.setBackVisible(data.showHeader)
        }
        (footer as? FooterSection)?.let {
            it.setButtonText(data.footerText)
            // A step without a tap handler shows a disabled button.
            it.setButtonEnabled(data.footerButtonOnTap != null)
            it.setButtonAction {
                // If the handler returns null, no navigation happens.
                data.footerButtonOnTap?.invoke()?.let { location -> navigator().navigate(location) }
            }
        }
        (header as? TitleSubtitleHeaderSection)?.setSubtitle(stepData.subtitle)
    }

    final override fun toString(): String {
        return data.toString()
    }

}
