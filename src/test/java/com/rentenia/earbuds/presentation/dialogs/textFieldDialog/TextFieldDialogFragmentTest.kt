/*
 * Drives the text-field dialog through its Compose semantics tree to check what result it sends
 * through its delegate: the edited text on the positive button and the unchanged initial text on
 * the negative one. One delegate is shared by two dialog instances opened in turn. An unconfined
 * collector records every result in order, so one list holds both outcomes.
 */
package com.rentenia.earbuds.presentation.dialogs.textFieldDialog

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.dialog.textfield.NegativeButtonClick
import app.dialog.textfield.PositiveButtonClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import textfielddialog.TextFieldDialogDelegate

/** K2: the rename dialog hands the typed headphone name back on Save (and what was typed on Cancel). */
@RunWith(RobolectricTestRunner::class)
class TextFieldDialogFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Flattens the semantics tree depth first, each node before its children, so single and first
     * can search every node.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun typedNameIsHandedBackOnSave() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Any>()
        val delegate = TextFieldDialogDelegate()
        // Unconfined, so the collector subscribes at launch and each result is appended during the
        // click that emits it.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { delegate.results.collect { results += it } }

        fun open(): SemanticsNode {
            val dialog = TextFieldDialogFragment()
            dialog.delegate = delegate
            dialog.arguments = bundleOf("options" to TextFieldDialogOptions(title = "Rename headphones",
                initialTextFieldValue = "Buds Pro", primaryButtonText = "Save", secondaryButtonText = "Cancel"))
            // the dialog is opened by the app's navigation
            dialog.viewLifecycleOwnerLiveData.observeForever { if (it != null) Navigation.setViewNavController(dialog.requireView(), NavController(activity)) }
            dialog.show(activity.supportFragmentManager, null)
            idle()
            // The dialog's view holds the Compose view as its first child, and that view's
            // semantics owner gives the root node searched below.
            return ((dialog.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        }
        fun SemanticsNode.button(label: String) = all().single {
            // A button is the single node with a click action whose text list joins to the label;
            // single fails if the label is missing or appears twice.
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label
        }.config[SemanticsActions.OnClick].action!!.invoke().also { idle() }

        val rename = open()
        // The text field is the only node with a SetText action, and invoking it enters the new
        // name as typing would.
        rename.all().single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Studio Buds"))
        idle()
        rename.button("Save")
        // A fresh dialog starts again from Buds Pro, so Cancel hands back the untouched initial
        // value.
        open().button("Cancel")

        assertEquals(listOf(PositiveButtonClick("Studio Buds"), NegativeButtonClick("Buds Pro")), results)
        // Cancels the collector so it does not outlive the test.
        scope.cancel()
    }
}
