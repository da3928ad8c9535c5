package app.core

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui7.setOnClickDefault
import sheet.EdgeToEdgeDialog

/**
 * ComponentFactory's kind-20 role on its own (ComponentFactory(context, 20, false).showDialog):
 * an edge-to-edge dialog with a title, a message and one button that only dismisses it.
 * (ComponentFactory also sets `edgeToEdge = true`, a member EdgeToEdgeDialog does not have; the
 * dialog lays itself out edge to edge.)
 */
class MessageDialog(val context: Context) {
    fun showDialog(title: String, message: String) {
        val dialog = EdgeToEdgeDialog(context, 2132083120)
        val inflate = dialog.layoutInflater.inflate(2131559149, null)
        (inflate.findViewById<View>(2131363420) as TextView).setText(title)
        (inflate.findViewById<View>(2131361965) as TextView).setText(message)
        (inflate.findViewById<View>(2131361893) as TextView).setOnClickDefault(dialog::dismiss)
        dialog.setContentView(inflate)
        dialog.show()
    }
}
