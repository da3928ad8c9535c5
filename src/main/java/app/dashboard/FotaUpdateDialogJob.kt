/*
 * Shows the language update dialog for an OpenLanguageUpdate action. Unless awaitDashboardState()
 * reports true, it stores FotaDetails for the language on the fragment. It then builds a title and
 * message around the language's display name and passes them to showDefaultDialog, under a tag
 * keyed by the initiator's id.
 */
package app.dashboard

import app.dispatch3.LocaleDisplayNames as AppUtils
import app.fota4.LanguageUpdate
import app.levels.ParcelableLevelId
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.fota.FotaDetails
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs

internal suspend fun DashboardFragment.fotaUpdateDialogJob(action: OpenLanguageUpdate) {
    if (awaitDashboardState()) {
        return
    }
    val language = action.language
    val version = action.version
    val url = action.url
    val remark = action.remark
    val senderId = action.initiator
    val localizedLanguage = AppUtils.localeDisplayName(language, remark)
    // Only a ParcelableLevelId initiator adds an id, and any other initiator leaves the tag with
    // no suffix.
    val classGuid = if (senderId is ParcelableLevelId) senderId.id else null
    val updateState = LanguageUpdate(language)
    // The url, version and initiator are stored before the dialog is shown, so they are already in
    // place when it appears.
    fotaDetails = FotaDetails(
        type = updateState,
        url = url,
        version = version,
        initiator = senderId,
    )
    val navController = getNavController()
    // String.format fills the placeholder in the title resource with the display name, and it
    // ignores the argument if the resource has no placeholder.
    val arg1 = String.format(
        getString(R.string.app_language_initiating_dialog_title),
        localizedLanguage,
    )
    // The message and the title both use localizedLanguage directly.
    val contentText = localizedLanguage
    val arg2 = String.format(
        getString(R.string.app_language_initiating_dialog_message),
        contentText,
    )
    val positiveButton = getString(R.string.fota_popup_positive_button_text)
    val negativeButton = getString(R.string.popup_default_negative)
    val uniqueTag = "dialog_fragment_language_update" + (classGuid ?: "")
    showDefaultDialog(
        navController,
        RenteniaDefaultDialogArgs(
            isError = false,
            showLoader = false,
            icon = null,
            title = arg1,
            content = arg2,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            type = uniqueTag,
        ),
    )
}
