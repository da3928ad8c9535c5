package app.panelcontrol

import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment

// Backs two lambdas of PanelControlFragment; switchIndex picks which one runs.
class PanelControlLambda(
   val fragment: PanelControlFragment, val switchIndex: Int,
) : () -> Any {

   override fun invoke(): Any {
      // Index 0 resolves through Lm.e_2 from the fragment; any other index, negatives included,
      // returns the fragment.
      when (switchIndex) {
         0 ->
            return Lm.e_2.o(fragment).f(2131363066)
         else ->
            return fragment
      }
   }
}
