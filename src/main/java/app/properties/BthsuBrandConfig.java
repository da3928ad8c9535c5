package app.properties;

/**
 * The brand config of the builds whose app kit UI scrolls its shortcuts row (AppStartupCoroutine
 * checks for this type). No build in the tree uses it yet.
 */
public class BthsuBrandConfig extends BrandConfig {
}
