/*
 * Row click handler for the headphone list. It marks the clicked row selected and its radio button
 * checked, then tells the DeviceConnector which position was chosen. If the connector holds no
 * list, it reports that no headphone was chosen instead.
 */
package app.headphones

import adapters.DeviceConnector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemHeadphoneBinding

internal class HeadphoneClickListener(

    private val binding: ItemHeadphoneBinding,

    private val owner: DeviceConnector,

    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = binding
        val owner = owner
        (binding.view as ConstraintLayout).isSelected = true
        binding.radioButton.isChecked = true

        if (owner.headphones != null) {
            owner.onHeadphoneSelected(position)
        } else {
            owner.onNoHeadphoneSelected()
        }
    }
}
