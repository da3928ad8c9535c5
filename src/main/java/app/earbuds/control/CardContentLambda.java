/*
 * Captures the UI state, the change callback, three sizes and a content slot, then acts as a
 * Compose content function. On each invoke it either draws AnalyticsToggleBox from the state's
 * analytics flag or skips its group.
 */
package app.earbuds.control;

import analytics.AnalyticsToggleBoxKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Composable content that shows the analytics toggle of the settings screen.
 */
public final class CardContentLambda implements Function2 {

    public final Function0 content;
    public final float endWidth;
    public final float height;
    public final Function1 onChange;
    public final float startWidth;
    public final UiState viewState;

   public CardContentLambda(UiState uiState, Function1 function1, float startWidth, float endWidth, float height, Function0 content) {
      this.viewState = uiState;
      this.onChange = function1;
      this.startWidth = startWidth;
      this.endWidth = endWidth;
      this.height = height;
      this.content = content;
   }

   @Override
	public final Object invoke(Object composer, Object changed) {
       Composer currentComposer = (Composer) composer;
       int flags = (Integer) changed;
       // In the changed mask, low bits equal to 2 mean the inputs are known to be unchanged; a
       // value of 0, 1 or 3 means this body may need to run.
       boolean parametersChanged = (flags & 3) != 2;
       int forceFlag = flags & 1;
       ComposerImpl composerImpl = (ComposerImpl) currentComposer;
      // When shouldExecute returns false, skipToGroupEnd keeps the composer's groups matched with
      // the previous composition in place of drawing the box.
      if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
         AnalyticsToggleBoxKt.AnalyticsToggleBox(
                 this.viewState.isAnalyticsEnabled(),
                 this.onChange, this.startWidth,
                 this.endWidth, this.height, this.content, composerImpl, 28032
         );
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
