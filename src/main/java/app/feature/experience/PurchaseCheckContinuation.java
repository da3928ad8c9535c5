/*
 * Holds the suspended state of the store's fetchPrediction call. The label and result survive
 * suspension, and invokeSuspend saves the resumed value, marks the label and calls fetchPrediction
 * again with this same object.
 */
package app.feature.experience;

import app.ThemeInitializer;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.Continuation;

public final class PurchaseCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final ThemeInitializer store;

   public PurchaseCheckContinuation(ThemeInitializer store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return store.fetchPrediction(this);
   }
}
