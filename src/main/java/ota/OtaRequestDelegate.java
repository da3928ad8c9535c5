/*
 * Interface that adds no members to OtaManager.RequestDelegate, so implementors supply only that
 * delegate's methods.
 */
package ota;

import com.galvozo.fota.OtaManager;

public interface OtaRequestDelegate extends OtaManager.RequestDelegate {
}
