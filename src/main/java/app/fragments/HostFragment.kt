/*
 * Sheet that shows ConnectDeviceExplanationFragment as its single child in childContainer.
 */
package app.fragments

import analytics4.ConnectDeviceExplanationFragment
import android.os.Bundle
import android.view.View
import com.rentenia.earbuds.R
import sheet.SheetDialogFragment

/**
 * Fragment that hosts a child fragment
 */
class HostFragment : SheetDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child manager restores its fragments after recreation, so adding only when the list
        // is empty avoids a second copy of the child.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(R.id.childContainer, ConnectDeviceExplanationFragment(), null)
                .commit()
        }
    }
}
