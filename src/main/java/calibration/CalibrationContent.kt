/*
 * Builds the Compose screens of the head-position calibration flow: an intro screen that lists the
 * steps and offers a start link, and a step screen driven by a CalibrationState2 value. The step
 * screen first maps the state to a GestureCalibrationStep. It then lays out a shared header, the
 * step's title and description, and either a looping tinted spinner or a tinted icon. Below those
 * come an action link and a back button, each shown or hidden according to that step. Navigation
 * is left entirely to the caller through the click lambdas, and nothing is held here beyond the
 * remembered Lottie composition and dynamic properties.
 */
package calibration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.BackButton
import com.airbnb.lottie.LottieProperty
import com.rentenia.earbuds.R
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import controls.ButtonSize
import drawables.getThemeDrawable
import header.InitialCalibrationHeader
import imaging.toImageBitmap
import labels.CalibrationTextSection
import links.Link
import resources.getLocalizedString
import spacing.VerticalSpacer
import styles.LocalButtonStyle
import theme.AppTheme

/**
 * Intro screen: the grant-permission link calls onStartClick, and the header's back and close
 * icons call onBackClick and onCloseClick. Bottom padding is zero because the column ends with its
 * own 20 dp spacer.
 */
@Composable
fun showIntroScreen(onStartClick: () -> Unit, onBackClick: () -> Unit, onCloseClick: () -> Unit) {
	Column(
		modifier = Modifier
			.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Header icons come from theme attributes, with a bundled drawable as fallback; if
		// getThemeDrawable returns null, the safe call hands a null icon to the header. The
		// subtitle string is formatted with the calibration title as its argument. The same header
		// setup is repeated in showCalibrationStepScreen, so any change must be made in both
		// places.
		InitialCalibrationHeader(
			title = getLocalizedString(R.string.calibration_title),
			titleColor = AppTheme.colors.content.primary,
			showBackButton = true,
			backContentDescription = getLocalizedString(R.string.header_back),
			logo = ImageBitmap(25, 25),
			logoTint = AppTheme.colors.accent.secondary,
			iconPadding = 12.dp,
			backIcon = getThemeDrawable(LocalContext.current, R.attr.headerBackIcon, R.drawable.ic_header_back)?.toImageBitmap(),
			backIconTint = AppTheme.colors.accent.secondary,
			closeIconTint = AppTheme.colors.accent.primary,
			closeIcon = getThemeDrawable(LocalContext.current, R.attr.headerCloseIcon, R.drawable.ic_header_close)?.toImageBitmap(),
			subtitle = getLocalizedString(R.string.calibration_subtitle, getLocalizedString(R.string.calibration_title)),
			onBackClick = onBackClick,
			onCloseClick = onCloseClick
		)
		VerticalSpacer(24.dp)

		CalibrationTextSection(
			title = getLocalizedString(R.string.calibration_welcome_message),
			modifier = Modifier
				.wrapContentHeight()
				.fillMaxWidth(),
			titleStyle = AppTheme.typography.body,
			titleColor = AppTheme.colors.content.primary
		)
		VerticalSpacer(20.dp)
		// The three info items render in this order, each followed by its own divider, so the last
		// divider sits directly above the 20 dp spacer and the link.
		showInfoItem(
			title = getLocalizedString(R.string.calibration_intro_step_5_title),
			description = getLocalizedString(R.string.calibration_intro_step_5_description)
		)
		showInfoItem(
			title = getLocalizedString(R.string.calibration_intro_step_7_title),
			description = getLocalizedString(R.string.calibration_intro_step_7_description)
		)
		showInfoItem(
			title = getLocalizedString(R.string.calibration_intro_step_10_title),
			description = getLocalizedString(R.string.calibration_intro_step_10_description)
		)
		VerticalSpacer(20.dp)

		Link(
			text = getLocalizedString(R.string.calibration_grant_permission_button),
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight(),
			backgroundColor = LocalButtonStyle.current.background,
			borderColor = LocalButtonStyle.current.border,
			textColor = AppTheme.colors.content.primary,
			cornerRadius = 20.dp,
			onClick = onStartClick
		)
		VerticalSpacer(20.dp)
		CalibrationTextSection(
			title = getLocalizedString(R.string.calibration_intro_message),
			modifier = Modifier
				.wrapContentHeight()
				.fillMaxWidth(),
			titleStyle = AppTheme.typography.mini,
			titleColor = AppTheme.colors.content.primary.copy(alpha = 0.7f),
			textAlign = TextAlign.Center
		)
		VerticalSpacer(20.dp)
	}
}

/**
 * Renders one intro entry: title and description are joined into a single text section. A 10 dp
 * gap, a half-transparent accent divider and a 12 dp gap then separate it from the next entry.
 */
@Composable
fun showInfoItem(title: String, description: String) {
	CalibrationTextSection(
		modifier = Modifier
			.wrapContentHeight()
			.fillMaxWidth(),
		title = title + description,
		titleColor = AppTheme.colors.content.primary,
		titleStyle = AppTheme.typography.body
	)
	VerticalSpacer(10.dp)
	Divider(color = AppTheme.colors.accent.primary.copy(alpha = 0.5f))
	VerticalSpacer(12.dp)
}

/**
 * Step screen: onBackClick and onCloseClick go to the header, onNextClick or onDoneClick go to the
 * action link depending on the result, and onCancelClick goes to the back button.
 */
@Composable
fun showCalibrationStepScreen(calibrationState: CalibrationState2, onNextClick: () -> Unit, onCancelClick: () -> Unit, onBackClick: () -> Unit, onCloseClick: () -> Unit, onDoneClick: () -> Unit) {
	// Map CalibrationState2 to GestureCalibrationStep for UI
	val step: GestureCalibrationStep = when (calibrationState) {
		is Info -> {
			// Info shows a static head-position icon and leaves isMatching false, so both the
			// action link and the back button appear, and state stays CALIBRATION. Example:
			// headPosition DOWN gives the down title, the down description and
			// ic_calibration_down_straight.
			GestureCalibrationStep(
				stepTitle = when (calibrationState.headPosition) {
					CalibrationViewModel.Direction.STRAIGHT -> getDirectionTitle(CalibrationViewModel.Direction.STRAIGHT)
					CalibrationViewModel.Direction.DOWN -> getDirectionTitle(CalibrationViewModel.Direction.DOWN)
				},
				stepDescription = when (calibrationState.headPosition) {
					CalibrationViewModel.Direction.STRAIGHT -> getDirectionDescription(CalibrationViewModel.Direction.STRAIGHT)
					CalibrationViewModel.Direction.DOWN -> getDirectionDescription(CalibrationViewModel.Direction.DOWN)
				},
				iconRes = when (calibrationState.headPosition) {
					CalibrationViewModel.Direction.STRAIGHT -> R.drawable.ic_calibration_up_straight
					CalibrationViewModel.Direction.DOWN -> R.drawable.ic_calibration_down_straight
				}
			)
		}
		is Loading -> {
			val directionState = calibrationState as Loading
			// Loading reuses the direction's title and description but sets isMatching, which
			// swaps the icon for the looping spinner and hides the action link. The back button
			// still shows because state is CALIBRATION.
			GestureCalibrationStep(
				stepTitle = when (directionState.headPosition) {
					CalibrationViewModel.Direction.STRAIGHT -> getDirectionTitle(CalibrationViewModel.Direction.STRAIGHT)
					CalibrationViewModel.Direction.DOWN -> getDirectionTitle(CalibrationViewModel.Direction.DOWN)
				},
				stepDescription = when (directionState.headPosition) {
					CalibrationViewModel.Direction.STRAIGHT -> getDirectionDescription(CalibrationViewModel.Direction.STRAIGHT)
					CalibrationViewModel.Direction.DOWN -> getDirectionDescription(CalibrationViewModel.Direction.DOWN)
				},
				iconRes = null,
				isMatching = true,
				state = CalibrationResult.CALIBRATION
			)
		}
		// Preparing uses the generic loading text for both title and description and, like
		// Loading, shows the spinner without an action link.
		CalibrationState2.Preparing -> {
			GestureCalibrationStep(
				stepTitle = getLocalizedString(R.string.generic_loading_text),
				stepDescription = getLocalizedString(R.string.generic_loading_text),
				iconRes = null,
				isMatching = true
			)
		}
		// Both error states share the title, the alert icon and the ERROR state, and differ only
		// in the description. ERROR makes the action link show the tip text and call onNextClick.
		CalibrationState2.Error.GenericError -> {
			GestureCalibrationStep(
				stepTitle = getLocalizedString(R.string.calibration_error_title),
				stepDescription = getLocalizedString(R.string.calibration_error_analysis_failed),
				iconRes = R.drawable.ic_alert,
				state = CalibrationResult.ERROR
			)
		}
		// SUCCESS is the only state that routes the link to onDoneClick and hides the back button.
		CalibrationState2.Success -> {
			GestureCalibrationStep(
				stepTitle = getLocalizedString(R.string.calibration_success_title),
				stepDescription = getLocalizedString(R.string.calibration_success_message),
				iconRes = R.drawable.ic_done,
				state = CalibrationResult.SUCCESS
			)
		}
		CalibrationState2.Error.FailedState -> {
			GestureCalibrationStep(
				stepTitle = getLocalizedString(R.string.calibration_error_title),
				stepDescription = getLocalizedString(R.string.calibration_error_movement_not_detected),
				iconRes = R.drawable.ic_alert,
				state = CalibrationResult.ERROR
			)
		}
	}

	// Load Lottie composition from raw resource
	val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_spinner))
	// Tint every layer of the animation with the accent colour
	val dynamicProperties = rememberLottieDynamicProperties(
		rememberLottieDynamicProperty(
			LottieProperty.COLOR_FILTER,
			SimpleColorFilter(AppTheme.colors.accent.primary.toArgb()),
			"**"
		)
	)

	Column(
		modifier = Modifier
			.padding(20.dp, 24.dp, 20.dp, 20.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		InitialCalibrationHeader(
			title = getLocalizedString(R.string.calibration_title),
			titleColor = AppTheme.colors.content.primary,
			showBackButton = true,
			backContentDescription = getLocalizedString(R.string.header_back),
			logo = ImageBitmap(25, 25),
			logoTint = AppTheme.colors.accent.secondary,
			iconPadding = 12.dp,
			backIcon = getThemeDrawable(LocalContext.current, R.attr.headerBackIcon, R.drawable.ic_header_back)?.toImageBitmap(),
			backIconTint = AppTheme.colors.accent.secondary,
			closeIconTint = AppTheme.colors.accent.primary,
			closeIcon = getThemeDrawable(LocalContext.current, R.attr.headerCloseIcon, R.drawable.ic_header_close)?.toImageBitmap(),
			subtitle = getLocalizedString(R.string.calibration_subtitle, getLocalizedString(R.string.calibration_title)),
			onBackClick = onBackClick,
			onCloseClick = onCloseClick
		)
		VerticalSpacer(60.dp)
		CalibrationTextSection(
			title = step.stepTitle,
			modifier = Modifier
				.wrapContentHeight()
				.fillMaxWidth(),
			titleStyle = AppTheme.typography.heading,
			titleColor = AppTheme.colors.content.primary,
			textAlign = TextAlign.Center
		)
		VerticalSpacer(4.dp)
		CalibrationTextSection(
			title = step.stepDescription,
			modifier = Modifier
				.wrapContentHeight()
				.fillMaxWidth(),
			titleStyle = AppTheme.typography.body,
			titleColor = AppTheme.colors.content.primary,
			textAlign = TextAlign.Center
		)
		VerticalSpacer(60.dp)
		// isMatching takes priority over iconRes. When neither applies, nothing is drawn here and
		// only the surrounding 60 dp spacers remain.
		if (step.isMatching) {
			LottieAnimation(
				composition = composition,
				modifier = Modifier
					.height(72f.dp)
					.width(72f.dp),
				iterations = LottieConstants.IterateForever,
				dynamicProperties = dynamicProperties
			)
		} else if (step.iconRes != null) {
			// The tint colour filter draws the drawable as a single accent-coloured shape,
			// whatever its own colours are.
			Image(
				painter = painterResource(step.iconRes),
				contentDescription = null,
				modifier = Modifier
					.height(65.dp),
				contentScale = ContentScale.Crop,
				colorFilter = ColorFilter.tint(AppTheme.colors.accent.primary)
			)
		}
		VerticalSpacer(60.dp)

		// The action link is hidden while isMatching is true, so no forward action is offered
		// during Loading or Preparing.
		if (!step.isMatching) {
			Link(
				text = when (step.state){
					CalibrationResult.CALIBRATION -> getLocalizedString(R.string.calibration_info_secure_device_message)
					CalibrationResult.SUCCESS -> getLocalizedString(R.string.calibration_success_continuous_message)
					CalibrationResult.ERROR -> getLocalizedString(R.string.calibration_tip_1)
				},
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight(),
				backgroundColor = LocalButtonStyle.current.background,
				borderColor = LocalButtonStyle.current.border,
				textColor = AppTheme.colors.content.primary,
				cornerRadius = 20.dp,
				onClick = when (step.state) {
					CalibrationResult.SUCCESS -> onDoneClick
					else -> onNextClick
				}
			)
		}
		VerticalSpacer(20.dp)

		// Hidden on success, which leaves the done link as the only control below the content.
		// Every other mapped step, including the spinner steps, offers cancel.
		if (step.state != CalibrationResult.SUCCESS){
			BackButton(
				text = getLocalizedString(R.string.earbud_connection_back_button),
				color = AppTheme.colors.content.primary,
				size = ButtonSize.Large,
				icon = null,
				onClick = onCancelClick
			)
		}
	}
}

/**
 * Maps a direction to its localized result title. Both Info and Loading use it, so the title stays
 * the same while the spinner runs.
 */
@Composable
fun getDirectionTitle(direction: CalibrationViewModel.Direction): String {
	return when (direction) {
		CalibrationViewModel.Direction.STRAIGHT -> getLocalizedString(R.string.calibration_result_up_title)
		CalibrationViewModel.Direction.DOWN -> getLocalizedString(R.string.calibration_result_down_title)
	}
}

/**
 * Description counterpart of getDirectionTitle, with the same direction-to-string mapping.
 */
@Composable
fun getDirectionDescription(direction: CalibrationViewModel.Direction): String {
	return when (direction) {
		CalibrationViewModel.Direction.STRAIGHT -> getLocalizedString(R.string.calibration_result_up_description)
		CalibrationViewModel.Direction.DOWN -> getLocalizedString(R.string.calibration_result_down_description)
	}
}
