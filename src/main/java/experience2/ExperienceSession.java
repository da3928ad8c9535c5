package experience2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import control.CommandController;

import app.synozo.QuariDexManager;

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
   public static final QuariDexManager quariDexManager = new QuariDexManager(1);
   public static final MutableStateFlow purchasedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
   public UpgradeStateMachine store;
   public CommandController device;
}
