package navigator

import android.content.Context
import androidx.navigation.NavController
import app.ActivityDialogAction
import dialogs.DialogType
import extensions.navigateSafely

/**
 * The dashboard's dialog navigator: the dialog role of the R8-merged app.core.ComponentFactory
 * (kind 17, which keeps the context exactly as passed). The dashboard fragment only keeps it;
 * the role's state-dialog builder (ComponentFactory.showStateDialog) has no caller and needs the
 * dialog state classes that are still missing, so it is not carried over.
 */
class DefaultDialogNavigator(val context: Context?) {

    /** Opens the default dialog of [type] on [navController] (as DashboardFragment.showDefaultDialog). */
    fun show(navController: NavController, type: DialogType) {
        navController.navigateSafely(ActivityDialogAction(type.dialogArgs(context!!)))
    }
}
