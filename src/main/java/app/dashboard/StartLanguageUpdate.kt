/*
 * A dashboard event that starts a language update from the given firmware details.
 */
package app.dashboard

import com.rentenia.earbuds.presentation.fota.FotaDetails

data class StartLanguageUpdate(
    val experienceId: String?,
    val fotaDetails: FotaDetails
) : DashboardViewModel2
