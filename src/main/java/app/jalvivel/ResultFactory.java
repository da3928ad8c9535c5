/*
 * Lazy provider that builds a new dependency object on every call. It uses a Context, a LogLevel
 * and an owner component, and the owner's lazily held values are read at call time.
 */
package app.jalvivel;

import app.appkit2.LogLevel;
import app.coroutines.md.Luna;
import dispatchers.CoroutineDispatchers;

import android.content.Context;

public final class ResultFactory implements kotlin.jvm.functions.Function0<Object> {
   public final Context context;
   /**
    * Set only by the choice of constructor: 0 or 1.
    */
   public final int type;
   public final LogLevel source;
   public final RentaNexComponent owner;

   /**
    * The two constructors differ only in parameter order. (context, source, owner) gives type 0;
    * (context, owner, source) gives type 1.
    */
   public ResultFactory(Context context, LogLevel source, RentaNexComponent owner) {
      this.type = 0;
      this.context = context;
      this.source = source;
      this.owner = owner;
   }

   public ResultFactory(Context context, RentaNexComponent owner, LogLevel source) {
      this.type = 1;
      this.context = context;
      this.owner = owner;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // 0 builds a ServiceLocator, any other type RootDependencies.
      switch (this.type) {
         case 0:
            // voiceRepository is read on each call, so repeated calls each build a fresh
            // ServiceLocator.
            String voice = (String) this.owner.voiceRepository.getValue();
            Luna luna = this.owner.getLuna();
            return new ServiceLocator(this.context, this.source, voice, luna);
         default:
            String rootVoice = (String) this.owner.voiceRepository.getValue();
            CoroutineDispatchers dispatchers = (CoroutineDispatchers) this.owner.dispatcher.getValue();
            // featureId is passed straight from the owner, while voice and dispatchers come from
            // its lazily held values.
            return new RootDependencies(this.context, rootVoice, this.owner.featureId, this.source, dispatchers);
      }
   }
}
