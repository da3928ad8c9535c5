/*
 * Presents the account details as a bottom sheet dialog whose whole body is drawn with Compose.
 * onCreateView builds a ComposeView that hosts AccountDetailsContent inside AppTheme. That
 * composable turns sheet dragging on or off from the body's scroll position and paints the sheet
 * background. It shows a sign-out confirmation while the state asks for one, then draws the
 * header, the read-only e-mail, the sign-out button and the removal link through
 * showAccountContent. onViewCreated closes the sheet when the view model emits a DismissSignal,
 * and onDismiss logs analytics before handing over to the superclass.
 */
package app.account

import analytics.ScreenEvent
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.appkit2.AnalyticsEvent
import app.core2.CommonHelpers
import app.di12.AppContainer
import app.ui.text.AppText
import appkit.DismissSignal
import buttons.AppButton
import buttonstyle.ButtonSize
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as f_2
import components.toImageBitmap
import drawables.getThemeDrawable as ThemeDrawables
import header.SheetHeader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import spacing.VerticalSpacer
import theme.AppTheme

class AccountDetailsFragment : f_2() {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment, so the composables, onViewCreated and every callback share one instance.
     */
    val viewModel by viewModels<UserProfileViewModel>()
    /**
     * Records that sheet dragging was switched off for a body scrolled away from the top, so the
     * behaviour is written once per scroll change rather than on every recomposition.
     */
    var skipCollapsed = false

    /**
     * The returned style resource is used in place of the default dialog theme when the sheet's
     * dialog is built.
     */
    override fun getTheme(): Int = 2132083393

    /**
     * The sheet's body: the header (its close button runs [onEditClick]), the signed-in [email], the
     * sign-out button ([onRemoveClick]) and the underlined account-removal link ([onHelpClick]).
     * [cal] is the scroll state of the part under the header.
     */
    @Composable
    fun showAccountContent(
        cal: ScrollState,
        email: String,
        onEditClick: () -> Unit,
        onRemoveClick: () -> Unit,
        onHelpClick: () -> Unit,
    ) {
        // The bare Modifier is the starting point for each child's chain below; every call such as
        // padding or fillMaxWidth returns a new chain, so the children never share settings.
        val modifier = Modifier
        val horizontalPadding = 20.dp
        // verticalPadding serves as the top inset here and again as the last spacer of the
        // scrolling column, so the top and bottom gaps match.
        val verticalPadding = 24.dp
        Column(
            modifier.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            // Each icon comes from a theme lookup given two resource ids; because of the ?. call,
            // a null drawable gives a null bitmap instead of failing.
            val headerIcon = ThemeDrawables(context, 2130969277, 2131231692)?.toImageBitmap()
            val secondIcon = ThemeDrawables(context, 2130969279, 2131231744)?.toImageBitmap()
            val title = stringResource(2132017203)
            // The close button's content description is a formatted string with the title passed
            // as its argument, so it names the sheet being closed.
            SheetHeader(
                title = title,
                titleColor = AppTheme.colors.textColor,
                icon = headerIcon,
                iconBackground = AppTheme.colors.accentColor.copy(alpha = 0.2f),
                iconTint = AppTheme.colors.secondaryColor,
                closeIcon = secondIcon,
                onClose = onEditClick,
                closeContentDescription = stringResource(2132017183, title),
            )
            // Only the content inside this Box scrolls; the header stays fixed because it is a
            // sibling of the Box, not a child.
            Box(modifier) {
                val emailIcon = ThemeDrawables(context, 2130969284, 2131231527)?.toImageBitmap()
                // cal is the same ScrollState that AccountDetailsContent checks, so scrolling this
                // column is what switches sheet dragging off and on.
                Column(modifier.verticalScroll(cal), horizontalAlignment = Alignment.CenterHorizontally) {
                    VerticalSpacer(40.dp)
                    val fieldTextColor = AppTheme.colors.textColor
                    // The field only displays the e-mail: readOnly plus an empty onValueChange
                    // means input is ignored, and the transparent containers let the sheet
                    // background show through.
                    TextField(
                        value = email,
                        onValueChange = {},
                        modifier = modifier.fillMaxWidth(),
                        readOnly = true,
                        leadingIcon = emailIcon?.let { icon -> { Image(bitmap = icon, contentDescription = null) } },
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = fieldTextColor,
                            unfocusedTextColor = fieldTextColor,
                            focusedPlaceholderColor = fieldTextColor.copy(alpha = 0.6f),
                            unfocusedPlaceholderColor = fieldTextColor.copy(alpha = 0.6f),
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                        ),
                    )
                    VerticalSpacer(100.dp)
                    // The button only calls onRemoveClick; whether the confirmation dialog appears
                    // afterwards depends on showSignOutDialog in the state.
                    AppButton(
                        modifier = modifier.fillMaxWidth(),
                        enabled = true,
                        text = stringResource(2132017204),
                        backgroundColor = AppTheme.colors.buttonColor,
                        borderColor = Color.Transparent,
                        contentColor = AppTheme.colors.textColor,
                        cornerRadius = AppTheme.shapes.button.radius,
                        size = ButtonSize.Large,
                        onClick = onRemoveClick,
                    )
                    VerticalSpacer(12.dp)
                    // Underlined span around the link text.
                    val linkText = buildAnnotatedString {
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(stringResource(2132017199))
                        }
                    }
                    // The click target is the full-width row, not just the underlined text, so a
                    // tap anywhere across it runs onHelpClick.
                    AppText(
                        text = linkText,
                        modifier = modifier.fillMaxWidth().clickable(onClick = onHelpClick),
                        color = AppTheme.colors.accentColor,
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center,
                    )
                    VerticalSpacer(verticalPadding)
                }
            }
        }
    }

    /**
     * Gives [composeView] the sheet background with rounded top corners. Both stops use the sheet
     * colour, so the gradient draws a single flat colour.
     */
    @Composable
    fun setGradientBackground(composeView: ComposeView) {
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        val sheetBackground = AppTheme.colors.surface.main.toArgb()
        val drawable = GradientDrawable(orientation, intArrayOf(sheetBackground, sheetBackground))
        // The value returned by CommonHelpers.applyGradientShape becomes the radius for both top
        // corners below.
        val cornerRadius = CommonHelpers.applyGradientShape(drawable, 0, composeView, 1, 32.0f)
        // cornerRadii takes four x/y pairs ordered top-left, top-right, bottom-right, bottom-left,
        // so the first four entries round the top and the zeros keep the bottom square.
        drawable.cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            0f, 0f,
            0f, 0f
        )
        // AccountDetailsContent calls this on each composition, so a new drawable is built and
        // assigned every time.
        composeView.background = drawable
    }

    /**
     * The sheet: dragging is switched off while the body is scrolled away from the top, the
     * sign-out confirmation shows while the state asks for it, then the account content.
     */
    @Composable
    fun AccountDetailsContent(view: ComposeView) {
        // rememberScrollState keeps the position across recompositions, and the same state is
        // handed to showAccountContent so the checks below see the body's scroll.
        val scrollState = rememberScrollState()
        val isDragging by scrollState.interactionSource.collectIsDraggedAsState()
        // The draggable flag changes only while the body is not being dragged, so a drag in
        // progress never switches the sheet's behaviour midway.
        if (!isDragging) {
            // Example: when a scroll ends at 120, dragging is switched off and skipCollapsed
            // becomes true; later frames at 120 change nothing; once back at 0, dragging is
            // switched on again and the flag is cleared.
            val scrollY = scrollState.value
            // The first frame scrolled away from the top switches dragging off and sets
            // skipCollapsed; back at the top both are reset.
            if (scrollY != 0 && !skipCollapsed) {
                (dialog as BottomSheetDialog).behavior.isDraggable = false
                skipCollapsed = true
            } else if (scrollY == 0) {
                (dialog as BottomSheetDialog).behavior.isDraggable = true
                skipCollapsed = false
            }
        }
        setGradientBackground(view)
        // A local copy of the delegated property, captured directly by the lambdas below.
        val viewModel = viewModel
        // The alert is composed only while the state read here has showSignOutDialog set;
        // otherwise only the sheet content is drawn.
        if (viewModel.currentState().showSignOutDialog) {
            // Confirming signs out and then dismisses the sheet; cancelling records the canceled
            // sign-out and dismisses it.
            AlertDialog(
                onDismissRequest = { SignOutDialogCallback(this, 0).invoke() },
                confirmButton = {
                    TextButton(onClick = { RemoveAccountAction(viewModel, this).invoke() }) {
                        // The confirm button and the title reuse the string resource of the
                        // sheet's own sign-out button.
                        Text(stringResource(2132017204))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { SignOutDialogCallback(this, 2).invoke() }) {
                        // Cancel uses the platform's built-in string, not an app resource.
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(stringResource(2132017204)) },
            )
        }
        // The header's close button, the alert's outside dismiss and its cancel button all go
        // through SignOutDialogCallback, each with its own integer code (1 here, 0 and 2 in the
        // alert).
        showAccountContent(
            scrollState,
            viewModel.currentState().email,
            onEditClick = { SignOutDialogCallback(this, 1).invoke() },
            onRemoveClick = viewModel::onSignOutClick,
            onHelpClick = { RemoveAccountAction(this, viewModel).invoke() },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The view is created in code with no layout inflation;
        // DisposeOnViewTreeLifecycleDestroyed disposes the composition when the view's lifecycle
        // owner is destroyed, not merely when the view is detached.
        val composeView = ComposeView(context)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The sheet is drawn inside AppTheme.
        composeView.setContent { AppTheme { AccountDetailsContent(composeView) } }
        return composeView
    }

    /**
     * Runs when the sheet's dialog is dismissed, whether by dismissAllowingStateLoss or by the
     * user; the parameterless dismiss event is logged before the screen name, and super.onDismiss
     * runs last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val services = AppContainer.services
        services.logEvent(AnalyticsEvent("user_profile_dismiss", emptyMap()))
        services.logScreen(ScreenEvent("AccountDetailsFragment"))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any event other than DismissSignal passes through without effect.
        val viewModel = viewModel
        // Collection is bound to the view's lifecycle, not the fragment's own. A DismissSignal
        // closes the sheet, allowing state loss after the fragment's state has been saved.
        viewModel.events
            .onEach { event -> if (event is DismissSignal) dismissAllowingStateLoss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
