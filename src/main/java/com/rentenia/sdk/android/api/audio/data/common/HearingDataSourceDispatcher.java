package com.rentenia.sdk.android.api.audio.data.common;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

// Applies the wrapped function as an Rx function.
public final class HearingDataSourceDispatcher implements Function {
   /**
    * caseIndex names the lambda of the data source that built this object; every index runs the
    * same bridge.
    */
   public final int caseIndex;
   /**
    * The captured function that apply() invokes.
    */
   public final Function1 function;

   public HearingDataSourceDispatcher(int caseIndex, Function1 function) {
      this.caseIndex = caseIndex;
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // Every kind is the bridge that Kotlin writes where a function value is passed as an Rx
      // function (a static x$lambda$N($tmp0, p0) that returns $tmp0.invoke(p0)), so each
      // index applies the captured function itself.
      return this.function.invoke(value);
   }
}
