package experience2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import control.CommandController;


import upgrade.UpgradeStateMachine;

public final class ExperienceSession
{
   /**
    * Volatile, so a write from one thread is seen by readers on others.
    */
   public static volatile ExperienceSession instance;
   /**
    * Static: one manager shared by every session.
    */
   public static final FastMuteSession quariDexManager = new FastMuteSession();
   public static final MutableStateFlow purchasedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
   /**
    * The fast-mute session as unlockMuteCoroutine reaches it (its graph is [store]).
    */
   public static final FastMuteSession current = quariDexManager;
   /** The same session under the name the fast-mute shortcut reads (app.spatial.ShortcutFeature). */
   public static final FastMuteSession lock = quariDexManager;
   public UpgradeStateMachine store;
   public CommandController device;
}
