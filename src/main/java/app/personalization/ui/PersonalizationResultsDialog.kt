/*
 * Shows personalization results in a sheet dialog. The layout is inflated into the superclass's
 * view, and the arguments bundle supplies three parallel float arrays that become level items for
 * the results view. The close icon dismisses the dialog, and dismissal runs the no-op provider
 * before the superclass handles it. The sheet is always cancelable because cancelable2 is set to
 * true at construction.
 */
package app.personalization.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.profile.results.mt.PersonalizationResultsView
import app.ui7.setOnClickDefault
import androidx.viewbinding.ViewBindings
import io.mimi.sdk.profile.R

class PersonalizationResultsDialog : sheet.SheetDialogFragment() {

    val emptyProvider: EmptyProviderLambda = EmptyProviderLambda
    val cancelable2: Boolean

    init {
        this.cancelable2 = true
    }

    override fun isSheetCancelable(): Boolean = cancelable2

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle)
        // Passing true attaches the inflated layout to the superclass view, which the cast
        // requires to be a ViewGroup.
        layoutInflater.inflate(R.layout.profile_sdk_personalization_results_sheet, onCreateView as ViewGroup?, true)
        return onCreateView
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        emptyProvider.invoke()
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val personalizationResultsView = view.findViewById<PersonalizationResultsView>(R.id.personalization_results_view)
        // requireArguments throws if the fragment was created without arguments. A missing nested
        // levels bundle yields an empty list, and a missing array counts as empty.
        val arguments = requireArguments()
        val personalizationLevels = arguments.getBundle("extra_personalization_levels")?.let { levels ->
            val nonPersonalized = levels.getFloatArray("extra_personalization_levels_non_personalized") ?: floatArrayOf()
            val floatArray = levels.getFloatArray("extra_personalization_levels_personalized") ?: floatArrayOf()
            val floatArray2 = levels.getFloatArray("extra_personalization_levels_optimal") ?: floatArrayOf()
            // The arrays are zipped by index only when all three lengths match. Sizes 3, 3, 3 give
            // three items, while 3, 3, 2 throws IllegalArgumentException.
            if (nonPersonalized.size == floatArray.size && nonPersonalized.size == floatArray2.size) {
                (nonPersonalized.indices).map { i ->
                    PersonalizationLevelsItem(nonPersonalized[i], floatArray[i], floatArray2[i])
                }
            } else {
                throw IllegalArgumentException("PersonalizationLevels passed on the levelsBundle have to have the same dimension")
            }
        } ?: emptyList()
        personalizationResultsView!!.setPersonalizationLevels(personalizationLevels)
        (view as ViewGroup)
        // The required children are looked up inside the root's first child. A missing close_icon,
        // results view or description_text throws NullPointerException naming the resource, and
        // they are checked in that order.
        val container = view.children.first()
        (ViewBindings.findChildViewById<View>(container, R.id.close_icon) as ImageView?)?.let { closeIcon ->
            (ViewBindings.findChildViewById<View>(container, R.id.personalization_results_view) as PersonalizationResultsView?)?.let { resultsView ->
                (ViewBindings.findChildViewById<View>(container, R.id.description_text) as TextView?)?.let { descriptionText ->
                    container as LinearLayout
                    closeIcon.setOnClickDefault { dismiss() }
                    // Returning here once all three views are found skips the throwing fallbacks.
                    return
                }
                ?: throw NullPointerException("Missing required view with ID: ".plus(container.resources.getResourceName(R.id.description_text)))
            } ?: throw NullPointerException("Missing required view with ID: ".plus(container.resources.getResourceName(R.id.personalization_results_view)))
        } ?: throw NullPointerException("Missing required view with ID: ".plus(container.resources.getResourceName(R.id.close_icon)))
    }
}
