package devices;

import app.constants.PlayerBase;

import app.util5.EmitContinuation;

import app.ui.compose3.ComposeHelpers;

import app.experience.ui.ExperienceState;

import app.ui.util.MiscUtils;

import kotlin.enums.EnumEntriesKt;

import units.UnitConverter;

import dagger.internal.Preconditions;

/**
 * Same pattern as IndexedProviderA with eight slots: variants 0 to 6 have cases, and every other
 * value takes the default branch. Every call builds a new object, so callers never share a result
 * between calls.
 */
public final class IndexedProviderB implements DeviceProfile {
   public final int variant;

   public IndexedProviderB(final int variant) {
      this.variant = variant;
   }

   @Override
   public Preconditions getSupport() {
      switch(this.variant) {
      case 0:
         return new HeadphoneCheckFragment(1);
      case 1:
         return new HeadphoneCheckFragment(2);
      case 2:
         return new HeadphoneCheckFragment(3);
      case 3:
         return new HeadphoneCheckFragment(5);
      case 4:
         return new HeadphoneCheckFragment(7);
      case 5:
         return new HeadphoneCheckFragment(8);
      case 6:
         return new HeadphoneCheckFragment(9);
      default:
         return new HeadphoneCheckFragment(11);
      }
   }

   @Override
   public EnumEntriesKt getConfig() {
      // Variants 3 and 4 return null. Every other variant, default included, has a config.
      switch(this.variant) {
      case 0:
         return new AudioModel(1);
      case 1:
         return new AudioModel(2);
      case 2:
         return new AudioModel(3);
      case 3:
         return null;
      case 4:
         return null;
      case 5:
         return new AudioModel(6);
      case 6:
         return new AudioModel(7);
      default:
         return new AudioModel(8);
      }
   }

   @Override
   public boolean isConnected() {
      // True for variants 1, 2, 5 and 6. False for 0, 3, 4 and anything reaching the default
      // branch.
      boolean connected;
      switch(this.variant) {
      case 0:
         connected = false;
         break;
      case 1:
         connected = true;
         break;
      case 2:
         connected = true;
         break;
      case 3:
         connected = false;
         break;
      case 4:
         connected = false;
         break;
      case 5:
         connected = true;
         break;
      case 6:
         connected = true;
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
         return new EmitContinuationImpl(1);
      case 1:
         return new EmitContinuationImpl(2);
      case 2:
         return new EmitContinuationImpl(3);
      case 3:
         return new EmitContinuationImpl(5);
      case 4:
         return new EmitContinuationImpl(7);
      case 5:
         return new EmitContinuationImpl(8);
      case 6:
         return new EmitContinuationImpl(9);
      default:
         return new EmitContinuationImpl(11);
      }
   }

   @Override
   public PlayerBase getGroups() {
      switch(this.variant) {
      case 0:
         return new CommandType2(1);
      case 1:
         return new CommandType2(2);
      case 2:
         return new CommandType2(3);
      case 3:
         return new CommandType2(5);
      case 4:
         return new CommandType2(7);
      case 5:
         return new CommandType2(8);
      case 6:
         return new CommandType2(9);
      default:
         return new CommandType2(11);
      }
   }

   @Override
   public MiscUtils getSettings() {
      switch(this.variant) {
      case 0:
         return new SheetFragment(1);
      case 1:
         return new SheetFragment(2);
      case 2:
         return new SheetFragment(3);
      case 3:
         return new SheetFragment(5);
      case 4:
         return new SheetFragment(7);
      case 5:
         return new SheetFragment(8);
      case 6:
         return new SheetFragment(9);
      default:
         return new SheetFragment(11);
      }
   }

   @Override
   public UnitConverter getFeatures() {
      // Features follow the other getters only for variants 0 to 3. From variant 4 on they shift:
      // variant 4 gives 6 here but 7 in getStatus. Index 4 is left for WrappedProvider.
      switch(this.variant) {
      case 0:
         return new DeviceInfoContinuation(1);
      case 1:
         return new DeviceInfoContinuation(2);
      case 2:
         return new DeviceInfoContinuation(3);
      case 3:
         return new DeviceInfoContinuation(5);
      case 4:
         return new DeviceInfoContinuation(6);
      case 5:
         return new DeviceInfoContinuation(7);
      case 6:
         return new DeviceInfoContinuation(8);
      default:
         return new DeviceInfoContinuation(9);
      }
   }

   @Override
   public ExperienceState getSpec() {
      // Variants 1 to 3 return dedicated config classes instead of ForwardingTimeline. The
      // ForwardingTimeline indices left here (1, 4, 5, 6, 8) fill the gaps in IndexedProviderA's
      // (0, 2, 3, 7, 9).
      switch(this.variant) {
      case 0:
         return new ForwardingTimeline(1);
      case 1:
         return new SingleModelFeatureConfig();
      case 2:
         return new StandardFeatureConfig();
      case 3:
         return new LimitedFeatureConfig();
      case 4:
         return new ForwardingTimeline(4);
      case 5:
         return new ForwardingTimeline(5);
      case 6:
         return new ForwardingTimeline(6);
      default:
         return new ForwardingTimeline(8);
      }
   }

   @Override
   public ComposeHelpers getServices() {
      switch(this.variant) {
      case 0:
         return new ComposeHelperImpl(1);
      case 1:
         return new ComposeHelperImpl(2);
      case 2:
         return new ComposeHelperImpl(3);
      case 3:
         return new ComposeHelperImpl(5);
      case 4:
         return new ComposeHelperImpl(7);
      case 5:
         return new ComposeHelperImpl(8);
      case 6:
         return new ComposeHelperImpl(9);
      default:
         return new ComposeHelperImpl(11);
      }
   }
}
