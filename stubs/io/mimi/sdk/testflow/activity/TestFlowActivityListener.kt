// Stand-in for the hearing-test SDK's dialog listener of its test activity (not in the tree, not
// served by a registry). Kind 0, the leave button of the back-press alert, closes the test as
// cancelled, as the activity's other back paths do; other kinds only close the dialog.
package io.mimi.sdk.testflow.activity

import android.app.Activity
import android.content.DialogInterface

class TestFlowActivityListener(private val activity: Activity, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 0) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
