/*
 * Maps kind to one object bound to the environment. The choices are a manifest URL provider, a
 * ServiceProvider for the content or the license server, a store config, or one of two
 * EnvironmentHolder classes. Server URLs come from the environment unless a system property
 * overrides them.
 */
package app.injection;

import app.appkit2.Environment2;
import app.config2.StoreConfig;
import app.di6.ServiceProvider;
import app.environment2.EnvironmentHolder;
import manifest.ManifestUrlProvider;
import kotlin.NoWhenBranchMatchedException;

public final class EndpointFactory implements kotlin.jvm.functions.Function0<Object> {
    public final Environment2 environment;
    public final int kind;

    public EndpointFactory(final Environment2 environment2, final int n) {
        this.kind = n;
        this.environment = environment2;
    }

    @Override
    public final Object invoke() {
        // Cases 2 and 3 read the same license URL. They differ only in the number passed to
        // ServiceProvider: 2 versus 0.
        switch (this.kind) {
            case 0:
                return new ManifestUrlProvider(this.environment);
            case 1:
                final String value;
                final Environment2 env = this.environment;
                // Any Environment2 constant other than PROD, PREPROD and DEV throws
                // NoWhenBranchMatchedException, and a null environment throws NullPointerException
                // at the switch.
                switch (env) {
                    case PROD:
                        value = "https://content.prod.example";
                        break;
                    case PREPROD:
                        value = "https://content.staging.example";
                        break;
                    case DEV:
                        value = "https://content.dev.example";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // ServiceProvider here is the imported app.di6 class. A single-type import takes
                // precedence over this package's own ServiceProvider, so this two-argument
                // constructor belongs to the imported class.
                return new ServiceProvider(System.getProperty("earbuds.server.content", value), 1);
            case 2:
                final String value2;
                final Environment2 env2 = this.environment;
                switch (env2) {
                    case PROD:
                        value2 = "https://license.prod.example";
                        break;
                    case PREPROD:
                        value2 = "https://license.staging.example";
                        break;
                    case DEV:
                        value2 = "https://license.dev.example";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Example: kind 2 with DEV and no earbuds.server.license property yields the dev
                // license host, with 2 as the second argument.
                return new ServiceProvider(System.getProperty("earbuds.server.license", value2), 2);
            case 3:
                final String value3;
                final Environment2 env3 = this.environment;
                switch (env3) {
                    case PROD:
                        value3 = "https://license.prod.example";
                        break;
                    case PREPROD:
                        value3 = "https://license.staging.example";
                        break;
                    case DEV:
                        value3 = "https://license.dev.example";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return new ServiceProvider(System.getProperty("earbuds.server.license", value3), 0);
            case 4:
                return new StoreConfig(this.environment);
            case 5:
                return new EnvironmentHolder(this.environment);
            default:
                // This name is fully qualified because the imported EnvironmentHolder from
                // app.environment2 already holds the simple name. Every kind above 5 lands here.
                return new environment2.EnvironmentHolder(this.environment);
        }
    }
}
