/*
 * Declares the callbacks a FOTA run reports to: start and result of single and dual actions,
 * errors as stage and error numbers, suspension, interruption, messages and completion.
 */
package app.fota3;

import fota.FotaEntry;
import fota.FotaFileInfo;
import fota.FotaOperation;
import fota.FotaPhase;
import role.FotaRole;

public interface FotaListener
{
    void onSingleActionResult(final FotaFileInfo fotaFileInfo);

    void onInterrupted();

    void onMessage(FotaRole role, final String message);

    void onDualActionResult(final FotaEntry fotaEntry);

    void onError(final int stageEnum, final int errorEnum);

    void onDualActionStarted(final FotaOperation fotaOperation);

    void onSingleActionStarted(final FotaPhase fotaPhase);

    void onSuspended(final boolean suspended);

    void onCompleted();
}
