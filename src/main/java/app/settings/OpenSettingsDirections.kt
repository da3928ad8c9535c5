/*
 * Navigation directions that open the settings screen and pass the chosen options along.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.settings.SettingsOptions

/** Opens the settings (action_openSettings) with their [options] (argument "options"). */
data class OpenSettingsDirections(val options: SettingsOptions) : NavDirections {
    override val actionId: Int
        get() = R.id.action_openSettings

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("options", options) }
}
