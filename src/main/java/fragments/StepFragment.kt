package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.rentenia.earbuds.R
import flow2.BaseStep
import kotlin.reflect.KClass
import sections.ContentSectionView

/**
 * Shows one step of a step flow: inflates the step's layout (the standard header/content/footer
 * layout unless the step has its own), builds the sections the step names, hands them to the step
 * and reports the fragment's lifecycle to it.
 */
open class StepFragment : Fragment() {

    /** The step shown; set by the coordinator before the fragment is added. */
    var step: BaseStep? = null

    var headerSection: ContentSectionView? = null
        private set
    var contentSection: ContentSectionView? = null
        private set
    var footerSection: ContentSectionView? = null
        private set

    /** True when the flow is hosted by an activity rather than by a fragment. */
    val isStepOfActivity: Boolean
        get() = arguments?.getBoolean("STEP_OF_ACTIVITY") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val step = step ?: return null
        val layout = if (step.fragmentLayoutId != 0) step.fragmentLayoutId else R.layout.ux_flow_step
        val root = inflater.inflate(layout, container, false)
        headerSection = createSection(step.resolveHeaderClass(), root.findViewById(R.id.ux_flow_step_header), inflater)
        contentSection = createSection(
            step.resolveContentClass(),
            root.findViewById(R.id.ux_flow_step_content) ?: root as? ViewGroup,
            inflater,
        )
        footerSection = createSection(step.resolveFooterClass(), root.findViewById(R.id.ux_flow_step_footer), inflater)
        return root
    }

    /**
     * Builds a section of [type] around [container] (the section classes take the container view)
     * and inflates the section's own layout into the container. Null when there is no class or no
     * container.
     */
    private fun createSection(type: KClass<*>?, container: ViewGroup?, inflater: LayoutInflater): ContentSectionView? {
        if (type == null || container == null) {
            container?.visibility = View.GONE
            return null
        }
        val section = type.java.getConstructor(View::class.java).newInstance(container) as ContentSectionView
        val layoutId = try {
            section.layoutId
        } catch (e: IllegalStateException) {
            0
        }
        if (layoutId != 0 && container is FrameLayout && container.childCount == 0) {
            inflater.inflate(layoutId, container, true)
        }
        return section
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        step?.dispatchViewCreated(this, headerSection, contentSection, footerSection)
    }

    override fun onStart() {
        super.onStart()
        step?.dispatchStart()
    }

    override fun onResume() {
        super.onResume()
        step?.dispatchResume()
    }

    override fun onStop() {
        step?.dispatchStop()
        super.onStop()
    }

    override fun onDestroyView() {
        step?.dispatchDestroyView()
        headerSection = null
        contentSection = null
        footerSection = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        step?.handlePermissionResult(requestCode, permissions, grantResults)
    }
}
