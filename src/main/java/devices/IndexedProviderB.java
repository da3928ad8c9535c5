/*
 * Second index-backed device profile. Each getter switches on the constructor's variant, matches 0
 * to 6 explicitly, sends every other int to the default branch, and returns a new object built
 * with an index. Support, status, groups, settings and services all use one index sequence (1, 2,
 * 3, 5, 7, 8, 9, 11), which fills the numbers IndexedProviderA leaves out. This class also
 * supplies feature objects, and for variants 1 to 3 getSpec returns dedicated config classes.
 * WrappedProvider holds an instance with variant 2.
 */
package devices;













import units.UnitConverter;



public final class IndexedProviderB implements DeviceProfile {
   /**
    * Read by every getter and never changed, so values above 6 or below 0 all give the default
    * branch's result.
    */
   public final int variant;

   public IndexedProviderB(final int variant) {
      this.variant = variant;
   }

   @Override
   public SupportInfo getSupport() {
      // Example: variant 3 gives SupportContacts(5). Variant 9 is unmatched and gives
      // SupportContacts(11), and so does -1.
      switch(this.variant) {
      case 0:
         return new SupportContacts(1);
      case 1:
         return new SupportContacts(2);
      case 2:
         return new SupportContacts(3);
      case 3:
         return new SupportContacts(5);
      case 4:
         return new SupportContacts(7);
      case 5:
         return new SupportContacts(8);
      case 6:
         return new SupportContacts(9);
      default:
         return new SupportContacts(11);
      }
   }

   @Override
   public FlavorConfig getConfig() {
      switch(this.variant) {
      case 0:
         return new DeviceModelConfig(1);
      case 1:
         return new DeviceModelConfig(2);
      case 2:
         return new DeviceModelConfig(3);
      case 3:
         // Variants 3 and 4 both return null, so callers of getConfig must handle a missing config
         // for them.
         return null;
      case 4:
         return null;
      case 5:
         return new DeviceModelConfig(6);
      case 6:
         return new DeviceModelConfig(7);
      default:
         return new DeviceModelConfig(8);
      }
   }

   @Override
   public boolean isConnected() {
      boolean connected;
      // True for variants 1, 2, 5 and 6, and false for 0, 3, 4 and any unmatched value.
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
   public BrandStatus getStatus() {
      switch(this.variant) {
      case 0:
         return new BrandStatus(1);
      case 1:
         return new BrandStatus(2);
      case 2:
         return new BrandStatus(3);
      case 3:
         return new BrandStatus(5);
      case 4:
         return new BrandStatus(7);
      case 5:
         return new BrandStatus(8);
      case 6:
         return new BrandStatus(9);
      default:
         return new BrandStatus(11);
      }
   }

   @Override
   public BrandGroups getGroups() {
      switch(this.variant) {
      case 0:
         return new DeviceGroups(1);
      case 1:
         return new DeviceGroups(2);
      case 2:
         return new DeviceGroups(3);
      case 3:
         return new DeviceGroups(5);
      case 4:
         return new DeviceGroups(7);
      case 5:
         return new DeviceGroups(8);
      case 6:
         return new DeviceGroups(9);
      default:
         return new DeviceGroups(11);
      }
   }

   @Override
   public BrandSettings getSettings() {
      switch(this.variant) {
      case 0:
         return new BrandSettings(1);
      case 1:
         return new BrandSettings(2);
      case 2:
         return new BrandSettings(3);
      case 3:
         return new BrandSettings(5);
      case 4:
         return new BrandSettings(7);
      case 5:
         return new BrandSettings(8);
      case 6:
         return new BrandSettings(9);
      default:
         return new BrandSettings(11);
      }
   }

   @Override
   public UnitConverter getFeatures() {
      // Capability indices run from 1 to 9 but skip 4, which WrappedProvider uses. After variant 3
      // this sequence departs from the other getters': variant 4 gives 6 here but 7 in getSupport.
      switch(this.variant) {
      case 0:
         return new DeviceCapabilities(1);
      case 1:
         return new DeviceCapabilities(2);
      case 2:
         return new DeviceCapabilities(3);
      case 3:
         return new DeviceCapabilities(5);
      case 4:
         return new DeviceCapabilities(6);
      case 5:
         return new DeviceCapabilities(7);
      case 6:
         return new DeviceCapabilities(8);
      default:
         return new DeviceCapabilities(9);
      }
   }

   @Override
   public BrandSpec getSpec() {
      // Variants 1 to 3 return dedicated config classes instead of DeviceSpec. The
      // DeviceSpec indices left here (1, 4, 5, 6, 8) fill the gaps in IndexedProviderA's
      // (0, 2, 3, 7, 9).
      switch(this.variant) {
      case 0:
         return new DeviceSpec(1);
      case 1:
         // These three config classes have no fields, so each call builds a new object with the
         // same fixed values.
         return new SingleModelFeatureConfig();
      case 2:
         return new StandardFeatureConfig();
      case 3:
         return new LimitedFeatureConfig();
      case 4:
         return new DeviceSpec(4);
      case 5:
         return new DeviceSpec(5);
      case 6:
         return new DeviceSpec(6);
      default:
         return new DeviceSpec(8);
      }
   }

   @Override
   public BrandServices getServices() {
      // Same index sequence as getSupport, so for example variant 5 gives DeviceServices2(8).
      switch(this.variant) {
      case 0:
         return new DeviceServices2(1);
      case 1:
         return new DeviceServices2(2);
      case 2:
         return new DeviceServices2(3);
      case 3:
         return new DeviceServices2(5);
      case 4:
         return new DeviceServices2(7);
      case 5:
         return new DeviceServices2(8);
      case 6:
         return new DeviceServices2(9);
      default:
         return new DeviceServices2(11);
      }
   }
}
