package navigator

import android.content.Context

/**
 * The dashboard's dialog navigator: the dialog role of the R8-merged app.core.ComponentFactory
 * (kind 17, which keeps the context exactly as passed). The dashboard fragment only keeps it;
 * the role's state-dialog builder (ComponentFactory.showStateDialog) has no caller and needs the
 * dialog state classes that are still missing, so it is not carried over.
 */
class DefaultDialogNavigator(val context: Context?)
