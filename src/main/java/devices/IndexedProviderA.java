package devices;

import app.constants.PlayerBase;

import app.util5.EmitContinuation;

import app.ui.compose3.ComposeHelpers;

import app.experience.ui.ExperienceState;

import app.ui.util.MiscUtils;

import kotlin.enums.EnumEntriesKt;

import dagger.internal.Preconditions;

/**
 * Each getter picks its result from variant alone, and variant is final, so one instance always
 * answers the same way. Only 0 to 3 have their own case; any other value, negative included, takes
 * the default branch.
 */
public final class IndexedProviderA implements DeviceProfile {
   public final int variant;

   public IndexedProviderA(final int variant) {
      this.variant = variant;
   }

   @Override
   public Preconditions getSupport() {
      // The indices here (0, 4, 6, 10, 12) and in IndexedProviderB (1, 2, 3, 5, 7, 8, 9, 11)
      // together cover 0 through 12 with none used twice. The same split holds in getStatus,
      // getGroups, getSettings and getServices.
      switch(this.variant) {
      case 0:
         return new HeadphoneCheckFragment(0);
      case 1:
         return new HeadphoneCheckFragment(4);
      case 2:
         return new HeadphoneCheckFragment(6);
      case 3:
         return new HeadphoneCheckFragment(10);
      default:
         return new HeadphoneCheckFragment(12);
      }
   }

   @Override
   public EnumEntriesKt getConfig() {
      switch(this.variant) {
      case 0:
         return new AudioModel(0);
      case 1:
         return new AudioModel(4);
      case 2:
         return new AudioModel(5);
      case 3:
         // Variant 3 has no config, so callers must accept null here.
         return null;
      default:
         return new AudioModel(9);
      }
   }

   @Override
   public boolean isConnected() {
      // Only variant 1 reports true.
      boolean connected;
      switch(this.variant) {
      case 0:
         connected = false;
         break;
      case 1:
         connected = true;
         break;
      case 2:
         connected = false;
         break;
      case 3:
         connected = false;
         break;
      default:
         connected = false;
         break;
      }

      return connected;
   }

   @Override
   public EmitContinuation getStatus() {
      switch(this.variant) {
      case 0:
         return new EmitContinuationImpl(0);
      case 1:
         return new EmitContinuationImpl(4);
      case 2:
         return new EmitContinuationImpl(6);
      case 3:
         return new EmitContinuationImpl(10);
      default:
         return new EmitContinuationImpl(12);
      }
   }

   @Override
   public PlayerBase getGroups() {
      switch(this.variant) {
      case 0:
         return new CommandType2(0);
      case 1:
         return new CommandType2(4);
      case 2:
         return new CommandType2(6);
      case 3:
         return new CommandType2(10);
      default:
         return new CommandType2(12);
      }
   }

   @Override
   public MiscUtils getSettings() {
      switch(this.variant) {
      case 0:
         return new SheetFragment(0);
      case 1:
         return new SheetFragment(4);
      case 2:
         return new SheetFragment(6);
      case 3:
         return new SheetFragment(10);
      default:
         return new SheetFragment(12);
      }
   }

   @Override
   public ExperienceState getSpec() {
      // Spec indices run on their own scale. For example, variant 3 maps to 7 here but to 10 in
      // the other getters.
      switch(this.variant) {
      case 0:
         return new ForwardingTimeline(0);
      case 1:
         return new ForwardingTimeline(2);
      case 2:
         return new ForwardingTimeline(3);
      case 3:
         return new ForwardingTimeline(7);
      default:
         return new ForwardingTimeline(9);
      }
   }

   @Override
   public ComposeHelpers getServices() {
      switch(this.variant) {
      case 0:
         return new ComposeHelperImpl(0);
      case 1:
         return new ComposeHelperImpl(4);
      case 2:
         return new ComposeHelperImpl(6);
      case 3:
         return new ComposeHelperImpl(10);
      default:
         return new ComposeHelperImpl(12);
      }
   }
}
