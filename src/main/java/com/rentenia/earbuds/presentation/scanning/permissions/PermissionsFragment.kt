/*
 * Shows the permission-request screen as Compose UI drawn from the state of PermissionsViewModel,
 * and turns the view model's events into runtime permission prompts, navigation, a
 * location-services resolution launch or a settings dialog. Results flow back the other way. In
 * onAttach, the injected PermissionRequestor and LocationServiceRequestor are wired to report
 * grants, denials and location outcomes to the same view model. The view model is scoped to the
 * activity, so it outlives this fragment's view. The observers set up in onViewCreated are bound
 * to the view lifecycle and go away with it.
 */
package com.rentenia.earbuds.presentation.scanning.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.AppButton
import buttonstyle.ButtonSize
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import dagger.hilt.android.AndroidEntryPoint
import devices.DeviceProfile
import dialogs.DefaultDialogContract
import imaging.toImageBitmap
import javax.inject.Inject
import locationservice.LocationServiceRequestor
import app.connect.MainViewModel
import permissions.PermissionsFragmentArgs
import permissions.PermissionsGroupDismissal
import permissions.PermissionsGroupRequest
import events.PermissionsGranted
import events.PromptBluetooth
import events.PromptLocation
import events.PromptNotifications
import androidx.navigation.ActionOnlyNavDirections
import com.rentenia.earbuds.R
import permissionrequest.PermissionRequestor
import spacing.VerticalSpacer
import text.AppText
import theme.AppTheme
import resources.drawableFromAttr
import resources.drawableFromAttrOrDefault
import viewobserver.ObserveViewLayout as OnViewLayout

/**
 * Hilt fills the lateinit fields below during super.onAttach, so they must not be read earlier
 * than that call.
 */
@AndroidEntryPoint
class PermissionsFragment : permissions.HiltPermissionsComposeFragment() {
	@Inject
	lateinit var permissionRequestor: PermissionRequestor

	@Inject
	lateinit var locationServiceRequestor: LocationServiceRequestor

	@Inject
	lateinit var defaultDialogContract: DefaultDialogContract

	@Inject
	lateinit var deviceProfile: DeviceProfile

	val mainViewModel: MainViewModel by activityViewModels()
	/**
	 * The ownerProducer returns the activity, so this is the same instance that an activity-scoped
	 * lookup from another fragment would get; its state persists when the screen is left and
	 * opened again.
	 */
	val permissionsViewModel: PermissionsViewModel by viewModels(ownerProducer = { requireActivity() })
	/**
	 * Only requestingConnection is read from these arguments, in onViewCreated.
	 */
	val args: PermissionsFragmentArgs by navArgs()

	/**
	 * Created enabled, so a system back press goes to the view model instead of popping the screen
	 * directly; whether and how the screen closes is left to the view model's finishState or
	 * events.
	 */
	val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			permissionsViewModel.onBackPressed()
		}
	}

	override fun onAttach(context: Context) {
		// Must come first: the injected fields used below are only set once this call returns.
		super.onAttach(context)

		// The first callback receives permission results and the second receives denials; both are
		// forwarded unchanged to the view model.
		permissionRequestor.attach(
			{ permissionsViewModel.onPermissionsResult(it) },
			{ permissionsViewModel.onPermissionsDenied(it) },
		)

		// Registers the launcher that asks the user to turn on location services
		val requestor = locationServiceRequestor
		// The callbacks are set before the launcher is registered, so they already exist when any
		// resolution result comes back.
		requestor.onEnabled = { permissionsViewModel.onLocationServiceEnabled() }
		requestor.onFailed = { permissionsViewModel.onLocationServiceFailed(it) }
		// Activity-result registration has to happen before the owning lifecycle is started, which
		// is why it is done during attach rather than when a request arrives; each result goes to
		// requestor.onResult.
		requestor.launcher = requestor.fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { requestor.onResult(it) }
	}

	/**
	 * A new ComposeView is built each time the view is created; the UI state is unpacked into
	 * plain parameters so that PermissionsScreen depends on no view model type itself.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
		setContent {
			// Each new uiState value triggers a recomposition with the updated flags.
			val state by permissionsViewModel.uiState.collectAsState()
			PermissionsScreen(
				state.showTypeIcon,
				state.showNotificationImage,
				state.showAnimation,
				state.showLogo,
				state.showBackground,
				state.showBackButton,
				state.permissionType,
				state.notificationKind,
				state.group,
				onBackButtonClick = { permissionsViewModel.onBackPressed() },
				onButtonClick = { permissionsViewModel.onButtonClick() },
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Each emitted request starts the launcher registered in onAttach, and the outcome returns
		// through onEnabled or onFailed.
		permissionsViewModel.locationResolutionRequest.observe(viewLifecycleOwner) { request ->
			locationServiceRequestor.launcher.launch(request)
		}
		// Any emission closes the screen; the emitted value itself is ignored.
		permissionsViewModel.finishState.observe(viewLifecycleOwner) {
			findNavController().navigateUp()
		}

		// Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
		// recreated view does not stack a second callback.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

		// This is copied on every view creation because the activity-scoped view model may still
		// hold the value from an earlier navigation to this screen.
		permissionsViewModel.requestingConnection = args.requestingConnection

		permissionsViewModel.events.observe(viewLifecycleOwner) { onPermissionsEvent(it) }

		// distinctUntilChanged passes a result on only when it differs from the one delivered just
		// before it, so equal consecutive results reach the view model once.
		defaultDialogContract.result.distinctUntilChanged().observe(viewLifecycleOwner) {
			permissionsViewModel.onDialogResult(it)
		}
	}

	/** The name the screen's helpers (package permissions) read. */
	val viewModel: PermissionsViewModel get() = permissionsViewModel

	/**
	 * Acts on the view model's events: asks for the permissions of a group, sends the user to turn
	 * Bluetooth or location on, and leaves once everything is granted.
	 */
	fun onPermissionsEvent(event: Any?) {
		// The parameter is Any?, so null and unrelated types fall through to else and are ignored;
		// the prompt events are matched by equality, the request and dismissal events by type.
		when (event) {
			is PermissionsGroupRequest -> permissionRequestor.request(event.permissionsGroup.permissions)
			PromptNotifications -> permissionRequestor.request(PermissionsGroup.NOTIFICATIONS.permissions)
			// The navigation action leads to the destination for turning Bluetooth on, instead of
			// asking for it from here.
			PromptBluetooth -> findNavController().navigate(ActionOnlyNavDirections(R.id.action_openBluetoothOff))
			PromptLocation -> permissionsViewModel.requestLocationService()
			// This closes the screen the same way finishState does.
			PermissionsGranted -> findNavController().navigateUp()
			is PermissionsGroupDismissal -> showSettingsDialog(event.permissionsGroup)
			else -> Unit
		}
	}

	/**
	 * The group was refused for good, so the system won't ask again: the dialog offers the app's
	 * settings, where the user can still grant it.
	 */
	fun showSettingsDialog(group: PermissionsGroup) {
		// This uses the getString-based helpers because it runs outside composition, where
		// stringResource cannot be called.
		AlertDialog.Builder(requireContext())
			.setTitle(getGroupName(group))
			.setMessage(getGroupDescription(group))
			.setPositiveButton(R.string.go_to_app_settings) { _, _ ->
				startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
			}
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}

	/**
	 * These helpers use stringResource, so they can only be called from composition. Because each
	 * when is exhaustive with no else branch, adding a PermissionsGroup value fails to compile
	 * until it is mapped here.
	 */
	companion object {
		@JvmStatic
		@Composable
		fun groupMessage(group: PermissionsGroup): String = when (group) {
			PermissionsGroup.BLUETOOTH -> stringResource(2132018901)
			PermissionsGroup.NOTIFICATIONS -> stringResource(2132018922)
			PermissionsGroup.STORAGE -> stringResource(2132018938)
			PermissionsGroup.LOCATION -> stringResource(2132018913)
		}

		@JvmStatic
		@Composable
		fun groupTitle(group: PermissionsGroup): String = when (group) {
			PermissionsGroup.BLUETOOTH -> stringResource(2132018908)
			PermissionsGroup.NOTIFICATIONS -> stringResource(2132018929)
			PermissionsGroup.STORAGE -> stringResource(2132018945)
			PermissionsGroup.LOCATION -> stringResource(2132018920)
		}
	}

	/**
	 * This is the non-composable counterpart for dialogs. Fragment.getString needs the fragment to
	 * be attached and throws IllegalStateException otherwise.
	 */
	fun getGroupName(group: PermissionsGroup): String = when (group) {
		PermissionsGroup.BLUETOOTH -> getString(2132018904)
		PermissionsGroup.NOTIFICATIONS -> getString(2132018925)
		PermissionsGroup.STORAGE -> getString(2132018941)
		PermissionsGroup.LOCATION -> getString(2132018916)
	}

	fun getGroupDescription(group: PermissionsGroup): String = when (group) {
		PermissionsGroup.BLUETOOTH -> getString(2132018907)
		PermissionsGroup.NOTIFICATIONS -> getString(2132018928)
		PermissionsGroup.STORAGE -> getString(2132018944)
		PermissionsGroup.LOCATION -> getString(2132018919)
	}

	/**
	 * Each show flag gates one part of the layout. From top to bottom the order is: optional
	 * background, back button or spacer, logo, texts, a flexible middle area holding the icon,
	 * image or animation, the remaining text, and the button.
	 */
	@Composable
	fun PermissionsScreen(
		showTypeIcon: Boolean,
		showNotificationImage: Boolean,
		showAnimation: Boolean,
		showLogo: Boolean,
		showBackground: Boolean,
		showBackButton: Boolean,
		permissionType: PermissionsViewModel.PermissionType?,
		notificationKind: PermissionsViewModel.NotificationKind?,
		group: PermissionsGroup?,
		onBackButtonClick: () -> Unit,
		onButtonClick: () -> Unit,
	) {
		val density = LocalDensity.current
		// Bottom window inset, so the button stays clear of the navigation bar
		val bottomSpace = remember { mutableStateOf(0.dp) }
		// Before the fragment's view exists, no layout listener is added and bottomSpace stays at
		// 0.dp, so the bottom gap falls back to 40.dp.
		val fragmentView = view
		if (fragmentView != null) {
			// On layout, the navigation-bar bottom inset is read in pixels and converted to dp,
			// with missing insets treated as 0; for example, 126 px at density 3.0 gives 42.dp.
			OnViewLayout(fragmentView) {
				val insets = ViewCompat.getRootWindowInsets(requireView())
				val bottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
				bottomSpace.value = with(density) { bottom.toDp() }
			}
		}

		// The "**" key path matches every layer, so the whole animation is tinted with the brand
		// primary colour.
		val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951645))
		val dynamicProperties = rememberLottieDynamicProperties(
			rememberLottieDynamicProperty(
				LottieProperty.COLOR_FILTER,
				SimpleColorFilter(AppTheme.colors.brand.primary.toArgb()),
				"**",
			),
		)

		// The background is drawn first so the content box below is laid over it; if the theme
		// provides no drawable, nothing is drawn.
		if (showBackground) {
			Box(Modifier.fillMaxSize()) {
				val background = drawableFromAttr(2130970013, LocalContext.current)
				if (background != null) {
					Image(
						background.toImageBitmap(),
						null,
						Modifier.fillMaxSize(),
						contentScale = ContentScale.FillHeight,
					)
				}
			}
		}

		// This value is reused as the gap between the notification title and message, and as the
		// horizontal padding of the notification image.
		val sidePadding = 20.dp
		Box(
			Modifier
				.fillMaxSize()
				.padding(start = sidePadding, top = 24.dp, end = sidePadding),
			contentAlignment = Alignment.Center,
		) {
			Column(
				Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// The back row is a 28.dp spacer plus a 40.dp button, which equals the 68.dp
				// spacer used without it, so the content below starts at the same height either
				// way.
				if (showBackButton) {
					VerticalSpacer(28.dp)
					Row(
						Modifier.fillMaxWidth(),
						horizontalArrangement = Arrangement.SpaceBetween,
						verticalAlignment = Alignment.CenterVertically,
					) {
						Box(
							Modifier
								.clip(RoundedCornerShape(AppTheme.dimensions.button.cornerRadius))
								.size(40.dp)
								.then(Modifier.background(AppTheme.colors.brand.container))
								.clickable { onBackButtonClick() },
							contentAlignment = Alignment.Center,
						) {
							// This falls back to the default drawable when the theme attribute is
							// unset; a null result leaves the button empty.
							val backIcon = drawableFromAttrOrDefault(LocalContext.current, 2130968736, 2131231597)?.toImageBitmap()
							if (backIcon != null) {
								Image(
									backIcon,
									"",
									colorFilter = ColorFilter.tint(AppTheme.colors.brand.onContainer),
								)
							}
						}
					}
				} else {
					VerticalSpacer(68.dp)
				}

				if (showLogo) {
					Box(contentAlignment = Alignment.Center) {
						val logo = drawableFromAttrOrDefault(LocalContext.current, 2130969540, 2131232704)?.toImageBitmap()
						if (logo != null) {
							Image(logo, "", Modifier.height(32.dp))
						}
					}
				}

				VerticalSpacer(44.dp)

				// Notifications put both the headline title and the message above the flexible
				// area. Other groups, including a null group, show only the title here and the
				// message below the area. A null group yields empty strings.
				if (group == PermissionsGroup.NOTIFICATIONS) {
					AppText(
						Modifier.fillMaxWidth(),
						group?.let { groupTitle(it) } ?: "",
						null,
						AppTheme.colors.text.primary,
						AppTheme.typography.headline,
						TextAlign.Center,
						maxLines = 3,
					)
					VerticalSpacer(sidePadding)
					AppText(
						Modifier.fillMaxWidth(),
						group?.let { groupMessage(it) } ?: "",
						null,
						AppTheme.colors.text.primary,
						AppTheme.typography.body,
						TextAlign.Center,
						maxLines = 3,
					)
				} else {
					AppText(
						Modifier.fillMaxWidth(),
						group?.let { groupTitle(it) } ?: "",
						null,
						AppTheme.colors.text.primary,
						AppTheme.typography.title,
						TextAlign.Center,
						maxLines = 3,
					)
				}

				// Takes the remaining height between the texts and the button
				Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
					if (showTypeIcon) {
						val iconModifier = Modifier.height(50.dp)
						val tint = ColorFilter.tint(AppTheme.colors.brand.primary)
						val iconRes = when (permissionType) {
							PermissionsViewModel.PermissionType.BLUETOOTH -> 2131231614
							PermissionsViewModel.PermissionType.STORAGE -> 2131232270
							PermissionsViewModel.PermissionType.LOCATION -> 2131231920
							null -> 0
						}
						Image(
							painterResource(iconRes),
							null,
							iconModifier,
							contentScale = ContentScale.FillHeight,
							colorFilter = tint,
						)
					}

					if (showNotificationImage) {
						val context = LocalContext.current
						// NOTIFICATION and null both use the same themed image.
						val image = when (notificationKind) {
							PermissionsViewModel.NotificationKind.NOTIFICATION, null -> drawableFromAttrOrDefault(context, 2130970014, 2131231539)
						}?.toImageBitmap()
						if (image != null) {
							Image(
								image,
								null,
								Modifier
									.fillMaxWidth()
									.padding(horizontal = sidePadding),
								contentScale = ContentScale.FillWidth,
							)
						}
					}

					// The animation loops for as long as showAnimation stays true.
					if (showAnimation) {
						LottieAnimation(
							composition,
							Modifier
								.fillMaxWidth()
								.wrapContentHeight(),
							iterations = LottieConstants.IterateForever,
							dynamicProperties = dynamicProperties,
						)
					}
				}

				// This is the counterpart of the branch above, so the message appears exactly once
				// for any group.
				if (group != PermissionsGroup.NOTIFICATIONS) {
					AppText(
						Modifier.fillMaxWidth(),
						group?.let { groupMessage(it) } ?: "",
						null,
						AppTheme.colors.text.primary,
						AppTheme.typography.body,
						TextAlign.Center,
						maxLines = 3,
					)
				}

				VerticalSpacer(26.dp)

				// The button label follows the group; with no group the button shows an empty
				// label.
				val buttonText = group?.let {
					when (it) {
						PermissionsGroup.BLUETOOTH -> stringResource(2132018900)
						PermissionsGroup.NOTIFICATIONS -> stringResource(2132018921)
						PermissionsGroup.STORAGE -> stringResource(2132018937)
						PermissionsGroup.LOCATION -> stringResource(2132018912)
					}
				} ?: ""
				AppButton(
					Modifier.fillMaxWidth(),
					text = buttonText,
					textColor = AppTheme.colors.brand.primary,
					contentColor = AppTheme.colors.brand.primary,
					capColor = AppTheme.colors.text.secondary,
					capPadding = AppTheme.dimensions.button.capPadding,
					size = ButtonSize.Large,
					textStyle = AppTheme.typography.button,
					onClick = onButtonClick,
				)

				// The bottom gap is the larger of 40.dp and the navigation-bar inset: an inset of
				// 48.dp gives 48.dp, while 24.dp gives 40.dp.
				VerticalSpacer(40.dp.coerceAtLeast(bottomSpace.value))
			}
		}
	}
}
