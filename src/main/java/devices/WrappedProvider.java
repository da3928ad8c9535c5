/*
 * Device profile that holds an IndexedProviderB built for variant 2 but returns its own constants.
 * Each delegated getter touches the held provider only through getClass() and then builds the
 * index itself. getFeatures returns capability index 4, which IndexedProviderB never uses. getSpec
 * returns an AssistantFeatureConfig, which still draws its extras from StandardFeatureConfig.
 */
package devices;













import units.UnitConverter;



// Matches variant 2 of IndexedProviderB except for its features and spec.
public final class WrappedProvider implements DeviceProfile {
   public final IndexedProviderB legacyProvider = new IndexedProviderB(2);

   @Override
   public SupportInfo getSupport() {
      // The getClass() result is discarded and the index below is fixed here, so changing variant
      // 2 in IndexedProviderB does not change what this returns.
      this.legacyProvider.getClass();
      return new SupportContacts(3);
   }

   @Override
   public FlavorConfig getConfig() {
      this.legacyProvider.getClass();
      return new DeviceModelConfig(3);
   }

   @Override
   public boolean isConnected() {
      this.legacyProvider.getClass();
      return true;
   }

   @Override
   public BrandStatus getStatus() {
      this.legacyProvider.getClass();
      return new BrandStatus(3);
   }

   @Override
   public BrandGroups getGroups() {
      this.legacyProvider.getClass();
      return new DeviceGroups(3);
   }

   @Override
   public BrandSettings getSettings() {
      this.legacyProvider.getClass();
      return new BrandSettings(3);
   }

   @Override
   public UnitConverter getFeatures() {
      return new DeviceCapabilities(4);
   }

   @Override
   public BrandSpec getSpec() {
      return new AssistantFeatureConfig();
   }

   @Override
   public BrandServices getServices() {
      this.legacyProvider.getClass();
      return new DeviceServices2(3);
   }
}
