package app.panelcontrol

import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import androidx.navigation.fragment.findNavController

// Backs two lambdas of PanelControlFragment; switchIndex picks which one runs.
class PanelControlLambda(
   val fragment: PanelControlFragment, val switchIndex: Int,
) : () -> Any {

   override fun invoke(): Any {
      // Index 0 resolves through Lm.e_2 from the fragment; any other index, negatives included,
      // returns the fragment.
      when (switchIndex) {
         0 ->
            return fragment.findNavController().getBackStackEntry(2131363066)
         else ->
            return fragment
      }
   }
}
