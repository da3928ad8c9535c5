package app.panelcontrol;

import frames.SuspendFrame;

import androidx.fragment.app.Z_2;

import app.appkit2.ExperienceType;

/**
 * Frame for processButtonType. transaction and mode hold values kept across a suspension, and the
 * resumed call gets nulls for them as arguments.
 */
public final class PanelStateContinuation extends SuspendFrame {
   public Z_2 transaction;
   public ExperienceType mode;
   public Object result;
   public int label;
   public final PanelControlViewModel viewModel;

   public PanelStateContinuation(PanelControlViewModel viewModel, SuspendFrame completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      return PanelControlViewModel.processButtonType(this.viewModel, (ExperienceType)null, (Z_2)null, this);
   }
}
