package devices;

import app.constants.PlayerBase;

import app.util5.EmitContinuation;

import app.ui.compose3.ComposeHelpers;

import app.experience.ui.ExperienceState;

import app.ui.util.MiscUtils;

import kotlin.enums.EnumEntriesKt;

import units.UnitConverter;

import dagger.internal.Preconditions;

// Matches variant 2 of IndexedProviderB except for its features and spec.
public final class WrappedProvider implements DeviceProfile {
   /**
    * Nothing is delegated. Every getter returns its own literal and touches this field only
    * through getClass(), so changing IndexedProviderB variant 2 does not change these results.
    */
   public final IndexedProviderB legacyProvider = new IndexedProviderB(2);

   @Override
   public Preconditions getSupport() {
      this.legacyProvider.getClass();
      return new HeadphoneCheckFragment(3);
   }

   @Override
   public EnumEntriesKt getConfig() {
      this.legacyProvider.getClass();
      return new AudioModel(3);
   }

   @Override
   public boolean isConnected() {
      this.legacyProvider.getClass();
      return true;
   }

   @Override
   public EmitContinuation getStatus() {
      this.legacyProvider.getClass();
      return new EmitContinuationImpl(3);
   }

   @Override
   public PlayerBase getGroups() {
      this.legacyProvider.getClass();
      return new CommandType2(3);
   }

   @Override
   public MiscUtils getSettings() {
      this.legacyProvider.getClass();
      return new SheetFragment(3);
   }

   @Override
   public UnitConverter getFeatures() {
      // No IndexedProviderB variant uses index 4 for features.
      return new DeviceInfoContinuation(4);
   }

   @Override
   public ExperienceState getSpec() {
      return new AssistantFeatureConfig();
   }

   @Override
   public ComposeHelpers getServices() {
      this.legacyProvider.getClass();
      return new ComposeHelperImpl(3);
   }
}
