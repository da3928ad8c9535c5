/*
 * Device profile in which every getter switches on the variant given at construction and returns a
 * new brand object built with an index. Variants 0 to 3 are matched explicitly, and any other int,
 * negative ones included, takes the default branch. The indices here interleave with
 * IndexedProviderB's. Together the two classes address each support, status, group, settings and
 * services index from 0 to 12 exactly once.
 */
package devices;















public final class IndexedProviderA implements DeviceProfile {
   /**
    * Never changed after construction, and no getter checks its range, so every value outside 0 to
    * 3 behaves exactly like the default case.
    */
   public final int variant;

   public IndexedProviderA(final int variant) {
      this.variant = variant;
   }

   @Override
   public SupportInfo getSupport() {
      // Example: new IndexedProviderA(2).getSupport() returns SupportContacts(6). Variant 7 is
      // unmatched, falls to the default and returns SupportContacts(12).
      switch(this.variant) {
      case 0:
         return new SupportContacts(0);
      case 1:
         return new SupportContacts(4);
      case 2:
         return new SupportContacts(6);
      case 3:
         return new SupportContacts(10);
      default:
         return new SupportContacts(12);
      }
   }

   @Override
   public FlavorConfig getConfig() {
      // Config indices 0, 4, 5 and 9 complement IndexedProviderB's 1 to 3 and 6 to 8, so together
      // they cover 0 to 9 once.
      switch(this.variant) {
      case 0:
         return new DeviceModelConfig(0);
      case 1:
         return new DeviceModelConfig(4);
      case 2:
         return new DeviceModelConfig(5);
      case 3:
         // Variant 3 has no config, so callers of getConfig must handle null for it.
         return null;
      default:
         return new DeviceModelConfig(9);
      }
   }

   @Override
   public boolean isConnected() {
      boolean connected;
      // Only variant 1 reports connected, and every other value, including any that reaches the
      // default, gives false.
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
   public BrandStatus getStatus() {
      switch(this.variant) {
      case 0:
         return new BrandStatus(0);
      case 1:
         return new BrandStatus(4);
      case 2:
         return new BrandStatus(6);
      case 3:
         return new BrandStatus(10);
      default:
         return new BrandStatus(12);
      }
   }

   @Override
   public BrandGroups getGroups() {
      switch(this.variant) {
      case 0:
         return new DeviceGroups(0);
      case 1:
         return new DeviceGroups(4);
      case 2:
         return new DeviceGroups(6);
      case 3:
         return new DeviceGroups(10);
      default:
         return new DeviceGroups(12);
      }
   }

   @Override
   public BrandSettings getSettings() {
      switch(this.variant) {
      case 0:
         return new BrandSettings(0);
      case 1:
         return new BrandSettings(4);
      case 2:
         return new BrandSettings(6);
      case 3:
         return new BrandSettings(10);
      default:
         return new BrandSettings(12);
      }
   }

   @Override
   public BrandSpec getSpec() {
      // Spec indices follow their own sequence, so variant 3 gives DeviceSpec(7) here but index 10
      // in the other getters.
      switch(this.variant) {
      case 0:
         return new DeviceSpec(0);
      case 1:
         return new DeviceSpec(2);
      case 2:
         return new DeviceSpec(3);
      case 3:
         return new DeviceSpec(7);
      default:
         return new DeviceSpec(9);
      }
   }

   @Override
   public BrandServices getServices() {
      switch(this.variant) {
      case 0:
         return new DeviceServices2(0);
      case 1:
         return new DeviceServices2(4);
      case 2:
         return new DeviceServices2(6);
      case 3:
         return new DeviceServices2(10);
      default:
         return new DeviceServices2(12);
      }
   }
}
