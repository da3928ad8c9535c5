/*
 * Picks by kind: a CertificatePinner for the environment and context, or an ApiServiceProvider
 * aimed at that environment's content server.
 */
package app.injection;

import android.content.Context;

import app.appkit2.Environment2;
import app.environment.CertificatePinner;
import app.network.ApiServiceProvider;
import kotlin.NoWhenBranchMatchedException;

public final class BaseUrlProvider implements kotlin.jvm.functions.Function0<Object> {

    public final Environment2 environment;
    public final Context context;
    public final int kind;

    public BaseUrlProvider(final Environment2 environment, final Context context, final int kind) {
        this.kind = kind;
        this.environment = environment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the pinner, and every other kind, such as 5, takes the URL branch.
        switch (this.kind) {
            case 0:
                return new CertificatePinner(this.environment, this.context);
            default:
                final String value;
                final Environment2 env = this.environment;
                // PROD, PREPROD and DEV each pick their own content host. Any other constant
                // throws NoWhenBranchMatchedException, and a null environment throws
                // NullPointerException at this switch.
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
                // If the earbuds.server.content system property is set, it replaces the chosen
                // host; otherwise the environment's default is used.
                return new ApiServiceProvider(this.context, System.getProperty("earbuds.server.content", value));
        }
    }
}
