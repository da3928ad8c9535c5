/*
 * Shows a feedback panel built with Compose, with a title, a message and thumbs-up and thumbs-down
 * buttons, and hands each button press to the fragment-scoped view model. The fragment only
 * renders and forwards clicks. Results come back through three observed streams: navigation
 * directions, email requests and dialog events. Each is bound to the view lifecycle in
 * onViewCreated. Each email request and each distinct dialog event is passed, together with this
 * fragment, to a newly built listener object.
 */
package com.rentenia.earbuds.presentation.userfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.animation.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import app.ui4.GradientFragment
import app.ui4.ObservableBaseFragment
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.BragiDialogContract
import app.userfeedback.FeedbackDialogResultListener
import app.userfeedback.FeedbackEventListener
import app.userfeedback.UserFeedbackViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.RenteniaTokens as RenteniaTheme

@AndroidEntryPoint
internal class UserFeedbackFragment : app.userfeedback.HiltUserFeedbackFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the composable click lambdas and the observers
     * in onViewCreated act on the same instance.
     */
    val viewModel: UserFeedbackViewModel by viewModels()

    /**
     * Returns the view model above rather than a new one, so every caller sees the state the
     * buttons change.
     */
    override fun getViewModel(): ObservableBaseFragment = viewModel

    /**
     * Hilt fills this when the fragment attaches. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var renteniaDialogContract: BragiDialogContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code with no XML layout, and the composition is tied to this view's
        // lifetime.
        return ComposeView(requireContext()).apply {
            setContent {
                feedbackContent(
                    onThumbsUpClick = { viewModel.onPositiveFeedbackClick() },
                    onThumbsDownClick = { viewModel.onNegativeFeedbackClick() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner removes these observers when the view is destroyed. A recreated
        // view therefore does not stack duplicate observers that would navigate twice.
        viewModel.navigation.observe(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }
        viewModel.emailRequests.observe(viewLifecycleOwner) { FeedbackEventListener(it, this) }

        // distinctUntilChanged drops an event equal to the one just before it. Two identical
        // dialog results in a row therefore create only one FeedbackDialogResultListener.
        renteniaDialogContract.events.distinctUntilChanged().observe(viewLifecycleOwner) {
            FeedbackDialogResultListener(it, this)
        }
    }

    @Composable
    fun feedbackButton(
        @DrawableRes iconResId: Int,
        onClick: () -> Unit,
        accessibilityDescription: String
    ) {
        // Read from the theme on each composition, but the animation below only starts from the
        // value captured at first composition.
        val color = RenteniaTheme.colors.button.background
        val pressedColor = RenteniaTheme.colors.button.pressed
        // Background color that briefly flashes to the pressed color on click
        val backgroundColor = remember { Animatable(color) }
        // Coroutines launched here are cancelled when the button leaves the composition, which
        // stops any running flash.
        val scope = rememberCoroutineScope()
        IconButton(
            onClick = {
                scope.launch {
                    // The two animations run one after the other inside one coroutine, so the
                    // colour reaches pressedColor before heading back. A new click starts another
                    // animateTo, which cancels the running one and restarts the flash from the
                    // current colour.
                    backgroundColor.animateTo(pressedColor)
                    backgroundColor.animateTo(color)
                }
                onClick()
            },
            modifier = Modifier
                .size(60.dp)
                .background(color = backgroundColor.value, shape = RoundedCornerShape(32.dp))
                .semantics { contentDescription = accessibilityDescription }
        ) {
            // The description is null because the button's semantics already carry
            // accessibilityDescription; a second label would be read twice.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null
            )
        }
    }

    @Composable
    fun feedbackContent(onThumbsUpClick: () -> Unit, onThumbsDownClick: () -> Unit) {
        // Modifier order matters: clip comes before background, so the gradient gets the rounded
        // top corners (32dp) and square bottom corners. The bottom padding of 65dp is inside the
        // painted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(
                    brush = Brush.verticalGradient(
                        listOf(RenteniaTheme.colors.gradient.start, RenteniaTheme.colors.gradient.end)
                    )
                )
                .padding(bottom = 65.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacers give the vertical rhythm: 50dp above the title, 16dp before the message
            // and 24dp before the buttons.
            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = stringResource(id = R.string.user_feeback_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = RenteniaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = RenteniaTheme.typography.title
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.user_feeback_message),
                modifier = Modifier.fillMaxWidth(),
                color = RenteniaTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = RenteniaTheme.typography.body
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The row centres the two 60dp buttons with a 32dp gap, inside side padding taken from
            // a dimension resource.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.user_feedback_horizontal_padding)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button gets its own description string so screen readers can tell thumbs up
                // from thumbs down.
                feedbackButton(
                    iconResId = R.drawable.ic_thumbs_up,
                    onClick = onThumbsUpClick,
                    accessibilityDescription = stringResource(id = R.string.user_feeback_thumbs_up)
                )

                Spacer(modifier = Modifier.width(32.dp))

                feedbackButton(
                    iconResId = R.drawable.ic_thumbs_down,
                    onClick = onThumbsDownClick,
                    accessibilityDescription = stringResource(id = R.string.user_feeback_thumbs_down)
                )
            }
        }
    }
}
