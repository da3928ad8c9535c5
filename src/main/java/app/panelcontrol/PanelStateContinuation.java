/*
 * Saved state of a suspended PanelControlViewModel.processButtonType call: mode and transaction
 * keep its values across the suspension, result and label its resume value and step.
 */
package app.panelcontrol;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.fragment.app.FragmentManager;

import app.appkit2.ExperienceType;

public final class PanelStateContinuation extends ContinuationImpl {
   public FragmentManager transaction;
   public ExperienceType mode;
   public Object result;
   public int label;
   public final PanelControlViewModel viewModel;

   public PanelStateContinuation(PanelControlViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      // The null arguments are not new input; the call continues from the step saved in label.
      return this.viewModel.processButtonType((ExperienceType)null, (FragmentManager)null, this);
   }
}
