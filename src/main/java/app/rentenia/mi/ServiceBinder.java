/*
 * Binder that carries the RenteniaService it was created with, so a bound client can reach the
 * service through its field.
 */
package app.rentenia.mi;

import android.os.Binder;

import com.rentenia.sdk.appkit.RenteniaService;

public final class ServiceBinder extends Binder {
    public final RenteniaService service;

    public ServiceBinder(RenteniaService service) {
        super();
        this.service = service;
    }
}
