/*
 * Routes many unrelated callbacks through one function object. The constructor's caseId picks a
 * branch, and that branch casts receiver and the single argument to the types it expects, then
 * acts on them. Branches update views (switches, year of birth, keyboard padding), handle back
 * presses in the test flow, launch flows, react to errors and copy values between objects. If the
 * receiver or argument has the wrong type for the chosen caseId, the cast throws
 * ClassCastException. Most branches return Unit, but a few return a value the caller reads: a
 * traversal decision, a string, a clamped transform or a Boolean.
 */
package app.profile.cards

import alertdialog.AlertDialogs
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import authdialogs.ConnectDeviceDialogFragment
import authdialogs.RegisterDialogFragment
import authlauncher.AuthFlowLauncher
import flowcontrol.FlowAction
import flowcontrol.FlowEvent
import flowlauncher.FlowLauncherFragment
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection
import io.mimi.sdk.core.controller.processing.ProcessingRecommendationSupersededException
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment
import io.mimi.sdk.profile.databinding.MimiYearOfBirthBinding
import io.mimi.sdk.profile.personalized.MimiPlayerView
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestFlowActivityListener
import io.mimi.sdk.testflow.activity.TestType
import issuesdialog.TestIssuesDialogFragment
import kotlinx.coroutines.launch
import launchmodel.FlowLauncherViewModel
import personalizedview.PersonalizedSoundFragment
import processingstate.FailedStatus
import processingstate.ProcessingState
import testissues.TestIssueMapper
import testissues.TestIssueReport
import teststep.TestStep
import teststep.TestStepListener
import teststep.TestStepState
import typeselection.TestTypeSelection
import updatehandling.ResultUpdateHandler
import updates.ResultUpdate
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

/**
 * caseId is fixed for the life of the instance, so each ActionHandler stands for one branch. Any
 * id without its own case, including a negative one, falls to the final else branch.
 */
class ActionHandler(
    private val caseId: Int,
    private val receiver: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> (receiver as SoundPersonalizationCardFragment).binding().personalizationSwitch.setSwitchChecked(p1 as Boolean)
            1 -> {
                // A null user, or a user with no year of birth, sets the text to empty and hides
                // the group, so no value from an earlier user stays shown.
                val user = p1 as MimiUser?
                val binding = receiver as MimiYearOfBirthBinding
                binding.yearOfBirthText.text = user?.yearOfBirth?.toString() ?: ""
                binding.yearOfBirthGroup.visibility = if (user?.yearOfBirth != null) View.VISIBLE else View.GONE
            }
            // Back handling. A missing controller cancels and finishes. Otherwise one step back is
            // tried first. Only when that fails does the code check for the start (cancel and
            // finish) or ask before leaving a TestStep. A current step that is not a TestStep gets
            // no dialog, so the press does nothing.
            2 -> {
                val activity = receiver as TestFlowActivity
                val flow = activity.flowController
                if (flow == null) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    try {
                        // A null current step throws IllegalStateException here. The catch below
                        // turns it into cancel-and-finish, as it does for any other exception from
                        // the controller calls.
                        checkNotNull(flow.currentStep())
                        when {
                            // navigateBack is called for its effect; when it returns true, nothing
                            // else happens for this press.
                            flow.navigateBack() -> {
                            }
                            flow.isAtStart() -> {
                                activity.setResult(Activity.RESULT_CANCELED)
                                activity.finish()
                            }
                            else -> {
                                val currentTask = activity.flowController?.currentStep()
                                val currentTestTask = currentTask as? TestStep
                                if (currentTestTask != null) {
                                    // The step is put in EXIT_CONFIRMATION before the dialog is
                                    // built. The shown dialog is then kept in the activity's
                                    // exitDialog field.
                                    currentTestTask.setState(TestStepState.EXIT_CONFIRMATION)
                                    activity.exitDialog = AlertDialogs.create(
                                        activity,
                                        io.mimi.sdk.testflow.R.string.mimiTestFlowBackAlertTitle,
                                        io.mimi.sdk.testflow.R.string.mimiTestFlowBackAlertDescription,
                                        io.mimi.sdk.testflow.R.string.mimiTestFlowBackAlertContinueButtonText,
                                        0,
                                        TestFlowActivityListener(activity, 0),
                                        TestStepListener(currentTestTask, 2),
                                        144
                                    ).also { it.show() }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                }
            }
            // Any positive inset height counts as a shown keyboard. Example: 840 sets the bottom
            // padding to 840 and hides every keyboard-aware view. 0 or a negative value restores
            // the mimiAuthflowContentPadding dimension and shows those views again.
            3 -> {
                val imeHeight = (p1 as Number).toInt()
                val keyboardShown = imeHeight > 0
                val binding = receiver as BaseKeyboardAwareContentSection
                val rootView = binding.contentView as ViewGroup
                val newBottomPadding = if (keyboardShown) {
                    imeHeight
                } else {
                    rootView.context.resources.getDimensionPixelSize(
                        io.mimi.sdk.authflow.R.dimen.mimiAuthflowContentPadding
                    )
                }

                // Only the bottom padding changes, and it goes on the root's first child. Left,
                // top and right are copied from the root itself, so the root needs at least one
                // child.
                val scrollView = rootView.getChildAt(0)
                scrollView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    newBottomPadding
                )

                for (view in binding.keyboardAwareViews) {
                    view.visibility = if (keyboardShown) View.GONE else View.VISIBLE
                }
            }
            // onTestTypeSelected runs before the NEXT event is sent to the flow view model.
            4 -> {
                val testType = p1 as TestType
                val controller = receiver as TestTypeSelection
                controller.onTestTypeSelected(testType)
                controller.flowViewModel().navigate(FlowEvent.NEXT)
            }
            5 -> {
                val error = p1 as ResultUpdate
                val controller = receiver as ResultUpdateHandler
                // launch returns at once, and handleUpdate runs in a coroutine of the handler's
                // own scope. Its outcome therefore never reaches this invoke call.
                controller.launch { controller.handleUpdate(error) }
            }
            6 -> {
                // The IOException is only type-checked; the branch's sole effect is setting the
                // receiver's j field to true.
                p1 as IOException
                val session = receiver as kx.g_2
                session.j = true
            }
            7 -> {
                // The exception is only type-checked, so every Exception leads to the same
                // onPlaybackError call.
                p1 as Exception
                (receiver as MimiPlayerView).onPlaybackError()
            }
            8 -> {
                val action = p1 as FlowAction
                val fragment = receiver as FlowLauncherFragment
                // The dialog tags name the shown fragments in the activity's fragment manager.
                // Actions not listed fall to the empty else and are ignored.
                when (action) {
                    FlowAction.AUTH_FLOW -> AuthFlowLauncher.launch(fragment.requireActivity())
                    FlowAction.SIGNUP_FLOW -> RegisterDialogFragment()
                        .show(fragment.requireActivity().supportFragmentManager, "auth_flow_register")
                    FlowAction.TEST_FLOW ->
                        ((fragment.launcherViewModel.value as FlowLauncherViewModel).startTestFlow())
                    FlowAction.CONNECT_DEVICE_FLOW ->
                        ConnectDeviceDialogFragment()
                            .show(
                                fragment.requireActivity().supportFragmentManager,
                                "auth_flow_connectdevice"
                            )
                    else -> {}
                }
            }
            9 -> {
                val result = p1 as ProcessingState
                val parentFragment = receiver as Ow.v_2
                // A failure is dropped only when its error, or that error's direct cause, is
                // ProcessingRecommendationSupersededException; deeper causes are not inspected.
                // Every other state, failed or not, is passed with the receiver to m_2.J.
                if (result.status is FailedStatus) {
                    val failure = (result.status as FailedStatus).error
                    val isSuperseded = failure is ProcessingRecommendationSupersededException ||
                        (failure.cause is ProcessingRecommendationSupersededException)
                    // superseded recommendations are not forwarded
                    if (!isSuperseded) {
                        com.google.common.util.concurrent.m_2.J(parentFragment, result)
                    }
                } else {
                    com.google.common.util.concurrent.m_2.J(parentFragment, result)
                }
            }
            10 -> {
                val rect = p1 as n1.c_2
                val editText = receiver as P0.K_2
                editText.d0(rect)
            }
            11 -> {
                // The throwable is only type-checked; cancel(false) runs whether it is null or
                // not.
                p1 as Throwable?
                (receiver as I4.k).cancel(false)
            }
            12 -> {
                // Returns a traversal decision. When subtree.a_3.n is false, the subtree is
                // skipped. Otherwise a fresh handler for the same receiver is applied to child s
                // first, and P0.f_2.A is called on that child only if the handler also continues
                // there. Then s and q are cleared and traversal continues. The recursion ends at a
                // node whose s is null.
                val subtree = p1 as u0.e_2
                return if (!subtree.a_3.n) {
                    P0.I0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val childSubtree = subtree.s
                    if (childSubtree != null) {
                        val node = receiver as p0.j_2

                        val callback = ActionHandler(12, node)
                        if (callback(childSubtree) == P0.I0_2.ContinueTraversal) {
                            P0.f_2.A(childSubtree, callback)
                        }
                    }
                    subtree.s = null
                    subtree.q = null
                    P0.I0_2.ContinueTraversal
                }
            }
            13 -> {
                // Stripping runs only when the text contains a plain space, and then it removes
                // every whitespace character. Example: "a b", a tab and "c" becomes "abc", while
                // "a", a tab and "b" with no space is left unchanged. After setText, the cursor is
                // moved to the end.
                p1 as Editable
                val editText = receiver as EditText
                val value = editText.text.toString()
                if (value.contains(" ")) {
                    val pattern = Pattern.compile("\\s")
                    val newValue = pattern.matcher(value).replaceAll("")
                    editText.setText(newValue)
                    editText.setSelection(editText.text.length)
                }
            }
            // This is an identity check, not equals. The receiver itself prints as (this), so a
            // receiver held in its own contents does not recurse into its own toString; any other
            // value, null included, uses toString.
            14 -> return if (p1 !== (receiver as v.B_2)) p1.toString() else "(this)"
            15 -> return if (p1 !== (receiver as v.C_2)) p1.toString() else "(this)"
            16 -> return if (p1 !== (receiver as v.G_2)) p1.toString() else "(this)"
            17 -> {
                val scope = p1 as y0.L_2
                val element = receiver as ShadowGraphicsLayerElement
                // The first value is scaled by the receiver's a rather than replaced; the other
                // four are copied as is.
                scope.m(scope.b() * element.a)
                scope.p(element.b)
                scope.d(element.c)
                scope.c(element.d)
                scope.r(element.e)
            }
            18 -> {
                val issues = p1 as TestIssueReport
                val fragment = receiver as PersonalizedSoundFragment
                val localisedIssues = TestIssueMapper.toIssues(issues)
                val dialog = TestIssuesDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("issues", localisedIssues.toTypedArray())
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, "io.mimi.sdk.profile.personalized.TEST_ISSUES_DIALOG")
            }
            19 -> PTTResultsView.getBinding(receiver as PTTResultsView).resultsSwitch.setSwitchState(p1 as Boolean)
            20 -> {
                val transform = p1 as y.r_2
                val canvasDims = receiver as z0.c_2
                // All four inputs are clamped before the build: b to 0..1, c and d to -0.5..0.5, a
                // to 0..1. They are then passed in the order b, c, d, a. Example: a=1.4, b=-0.2,
                // c=-0.8, d=0.3 are passed as 0.0, -0.5, 0.3, 1.0.
                val scale = transform.b.coerceIn(0.0f, 1.0f)
                val rotationX = if (transform.c < -0.5f) -0.5f
                    else transform.c.coerceAtMost(0.5f)

                val rotationY = transform.d.coerceIn(-0.5f, 0.5f)
                val cameraDistance = if (transform.a < 0.0f) 0.0f
                    else transform.a.coerceAtMost(1.0f)

                return y0.s_2(y0.s_2.b(
                    y0.K_2.b(
                        scale,
                        rotationX,
                        rotationY,
                        cameraDistance,
                        z0.d_2.x
                    ),
                    canvasDims
                ))
            }
            // Returns true when the argument differs, by equals, from the receiver's current
            // d.value.
            21 -> return (p1 == (receiver as y.j0_2).d.value).not()
            22 -> {
                val scope = p1 as y0.L_2
                // The value is read through Number, so any numeric type stored there is turned
                // into a Float.
                scope.a(((receiver as y.g0_2).h.value as Number).toFloat())
            }
            23 -> {
                // Null means normal completion, and require then demands that helper.a is already
                // done, throwing IllegalArgumentException otherwise. A CancellationException
                // cancels helper.a with interruption. Any other error goes to helper.a.k,
                // unwrapped one level to its cause when it has one.
                val throwable = p1 as Throwable?
                val helper = receiver as x4.p_2
                if (throwable == null) {
                    require(helper.a.isDone)
                } else if (throwable is CancellationException) {
                    helper.a.cancel(true)
                } else {
                    helper.a.k(throwable.cause ?: throwable)
                }
            }
            // The value returned by X0.u_2.d is discarded; like the other statement branches, this
            // one ends at the Unit return.
            24 -> X0.u_2.d(
                p1 as X0.k,
                receiver as Boolean
            )
            else -> {
                // Copies each property from source to target. Blocks that assign a field directly
                // do so only when its value differs, and they OR a bit into target.a: 0x100 for j,
                // 0x200 for k_2, 0x800 for m, 0x8000 for s, 0x80000 for A and 0x40000 for z. s and
                // A are compared with y0.K_2.l and y0.K_2.k instead of !=. Example: with target.a
                // at 0 and only y differing from j, target.a becomes 0x100, and a second call with
                // the same source adds no bit.
                val target = p1 as y0.L_2
                val source = receiver as y0.P_2
                target.h(source.p)
                target.i(source.q)
                target.a(source.s)
                target.u(source.t)
                target.v(source.w)
                target.m(source.x)
                source.y.also {
                    if (target.j != it) {
                        target.a = target.a or 0x100
                        target.j = it
                    }
                }
                source.z.also {
                    if (target.k_2 != it) {
                        target.a = target.a or 0x200
                        target.k_2 = it
                    }
                }
                target.g(source.A_3)
                source.B.also {
                    if (target.m != it) {
                        target.a = target.a or 0x800
                        target.m = it
                    }
                }
                target.s(source.C)
                target.p(source.E)
                target.d(source.F)
                target.f(source.G)
                target.c(source.H)
                target.r(source.I)
                source.K.also {
                    if (!y0.K_2.l(target.s, it)) {
                        target.a = target.a or 0x8000
                        target.s = it
                    }
                }
                source.L.also {
                    if (!y0.K_2.k(target.A, it)) {
                        target.a = target.a or 0x80000
                        target.A = it
                    }
                }
                source.M.also {
                    if (target.z != it) {
                        target.a = target.a or 0x40000
                        target.z = it
                    }
                }
            }
        }
        // Every branch without its own return ends here, so callers get Unit.
        return Unit
    }
}
