/*
 * Collects version and file-system details reported during FOTA into DeviceSettingsControl and
 * hands them to a thread waiting on controller.flowLock. Version results build a FotaInfo, from
 * two sides or from one. File-system version messages build a RofsInfo, and each result is stored
 * under the lock and followed by notify. onSuspended must set is2M before a version result
 * arrives, since that flag picks the flash size and whether the leading version segment is zeroed.
 * The swapped flag decides which side goes first in both info objects, and the
 * RestoreNewFileSystem callbacks report a ready-to-update-filesystem status.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.ota.FotaInfo;
import com.lorvevel.sdk.api.ota.RofsInfo;
import com.lorvevel.sdk.api.utils.FotaStatus;
import app.fota3.FotaListener;
import fota.FotaEntry;
import fota.FotaFileInfo;
import fota.FotaOperation;
import fota.FotaPhase;
import role.FotaRole;

/**
 * Listener that records FOTA version, file-system and ROFS information in
 * {@link DeviceSettingsControl} and wakes the flow waiting on its flow lock.
 */
public final class FotaEventListener implements FotaListener {
    /**
     * Controller whose fields this listener both reads and writes; a waiting flow reads fotaInfo
     * and rofsInfo after being notified.
     */
    public final DeviceSettingsControl controller;

    public FotaEventListener(DeviceSettingsControl controller) {
        this.controller = controller;
    }

    @Override
    public void onSingleActionResult(FotaFileInfo fotaFileInfo) {
        controller.fileInfo = fotaFileInfo;

        if (controller.fileInfo.fileType == 2) {
            controller.rightVersion = controller.fileInfo.fileName;
            controller.leftVersion = controller.fileInfo.filePath;
        } else {
            controller.rightVersion = controller.fileInfo.filePath;
            controller.leftVersion = controller.fileInfo.fileName;
        }

        // If either side is null, nothing is stored and flowLock is not notified, so a waiter
        // keeps waiting.
        if (controller.leftVersion != null && controller.rightVersion != null) {

            controller.logger.d("AB1562FotaControl", "variable = mLeftVersion: " + controller.leftVersion);
            controller.logger.d("AB1562FotaControl", "variable = mRightVersion: " + controller.rightVersion);

            controller.logger.d("AB1562FotaControl", "variable = agentFotaState: " + controller.fileInfo.checksum);
            controller.logger.d("AB1562FotaControl", "variable = partnerFotaState: " + controller.fileInfo.version);
            controller.logger.d("AB1562FotaControl", "variable = FotaStatus: " + controller.fotaState.status);

            FotaInfo.FlashSizeEnum flashSize;
            if (controller.is2M) {
                flashSize = FotaInfo.FlashSizeEnum.FLASH_2M;

                // && binds tighter than ||, so this is true when checksum and version both equal
                // the first listed pair, or both equal the second.
                if (controller.fileInfo.checksum.equals("01 01") &&
                        controller.fileInfo.version.equals("01 01") ||
                        controller.fileInfo.checksum.equals("03 22") &&
                                controller.fileInfo.version.equals("03 22")) {
                    controller.fileSystemUpdate = true;
                    try {
                        String version;
                        // The side rewritten is the one placed first in FotaInfo below.
                        if (controller.swapped) {
                            version = controller.rightVersion;
                        } else {
                            version = controller.leftVersion;
                        }

                        // The version is split on literal dots and its first segment is replaced
                        // by "0", so "5.2.7" becomes "0.2.7"; a version with no dot, or an empty
                        // one, becomes just "0".
                        String[] versionSplit = version.split("\\.");
                        String v0 = "0";
                        versionSplit[0] = v0;
                        StringBuilder versionBuild = new StringBuilder();

                        for (int i = 0; i < versionSplit.length; i++) {
                            versionBuild.append(versionSplit[i]);
                            if (i != (versionSplit.length - 1)) {
                                versionBuild.append(".");
                            }
                        }

                        if (controller.swapped) {
                            controller.rightVersion = versionBuild.toString();
                        } else {
                            controller.leftVersion = versionBuild.toString();
                        }
                    } catch (Exception e) {
                        controller.logger.e(e);
                    }

                } else {
                    controller.fileSystemUpdate = false;
                }
            } else {
                // Any size other than 2M is treated as 4M, and no file-system update is flagged.
                flashSize = FotaInfo.FlashSizeEnum.FLASH_4M;
                controller.fileSystemUpdate = false;
            }

            // The info is written and notify is called while holding flowLock, so the waiting
            // thread sees the new value when it wakes; notify wakes only one waiter.
            synchronized (controller.flowLock) {
                if (controller.swapped) {
                    controller.fotaInfo = new FotaInfo(controller.rightVersion, controller.leftVersion, flashSize, controller.fileSystemUpdate);
                } else {
                    controller.fotaInfo = new FotaInfo(controller.leftVersion, controller.rightVersion, flashSize, controller.fileSystemUpdate);
                }
                controller.logger.d("AB1562FotaControl", "state = notify FlowLock");
                controller.flowLock.notify();
            }
        }
    }

    @Override
    public void onMessage(FotaRole fotaRole, String s) {
        controller.logger.d("AB1562FotaControl", "function = onFileSystemVersionReceived: role: " + fotaRole + "; version: " + s);

        if (controller.rofsRequested) {
            // The XOR sends the value to leftRofs when exactly one of "fileType is 2" and "role is
            // AGENT" holds. fileType 2 with a non-agent role gives left, and fileType 2 with the
            // agent role gives right. It reads fileInfo, so a version result must have arrived
            // first.
            if ((controller.fileInfo.fileType == 2) ^ (fotaRole == FotaRole.AGENT)) {
                controller.leftRofs = s;
            } else {
                controller.rightRofs = s;
            }
        }

        if (!controller.rofsRequested) {
            synchronized (controller.flowLock) {
                controller.rofsInfo = new RofsInfo(s, null);

                controller.logger.d("AB1562FotaControl", "state = notify FlowLock");
                controller.flowLock.notify();
            }
        } else if (controller.leftRofs != null && controller.rightRofs != null) {
            synchronized (controller.flowLock) {
                if (controller.swapped) {
                    controller.rofsInfo = new RofsInfo(controller.rightRofs, controller.leftRofs);
                } else {
                    controller.rofsInfo = new RofsInfo(controller.leftRofs, controller.rightRofs);
                }

                controller.logger.d("AB1562FotaControl", "state = notify FlowLock");
                controller.flowLock.notify();
            }
        }
    }

    @Override
    public void onSuspended(boolean is2M) {
        controller.logger.d("AB1562FotaControl", "function = onFileSystemTypeReceived: " + is2M);
        controller.is2M = is2M;
    }

    @Override
    public void onError(int stageEnum, int errorEnum) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onInterrupted() {
    }

    @Override
    public void onDualActionStarted(FotaOperation fotaOperation) {
        controller.logger.d("AB1562FotaControl", "function = onAvailableDualActionUpdated: " + fotaOperation);

        if (fotaOperation == FotaOperation.RestoreNewFileSystem) {
            controller.fileSystemUpdate = true;

            controller.fotaState.status = FotaStatus.STATUS_READY_TO_UPDATE_FILESYSTEM;
            DeviceSettingsControl.notifyStatus(controller, controller.fotaState.status);
        }
    }

    @Override
    public void onDualActionResult(FotaEntry fotaEntry) {
        controller.entry = fotaEntry;

        controller.leftVersion = controller.entry.name;

        if (controller.leftVersion == null) {
            controller.logger.d("AB1562FotaControl", "state = mLeftVersion is null");
        } else {

            controller.logger.d("AB1562FotaControl", "variable = mLeftVersion: " + controller.leftVersion);
            controller.logger.d("AB1562FotaControl", "variable = agentFotaState: " + controller.entry.path);
            controller.logger.d("AB1562FotaControl", "variable = FotaStatus: " + controller.fotaState.status);

            FotaInfo.FlashSizeEnum flashSize;
            if (controller.is2M) {
                flashSize = FotaInfo.FlashSizeEnum.FLASH_2M;

                // Here one matching path value is enough to flag a file-system update, unlike the
                // paired check in onSingleActionResult.
                if (controller.entry.path.equals("01 01") || controller.entry.path.equals("02 22")) {
                    controller.fileSystemUpdate = true;
                    try {
                        String[] versionSplit = controller.leftVersion.split("\\.");
                        String v0 = "0";
                        versionSplit[0] = v0;
                        StringBuilder versionBuild = new StringBuilder();

                        for (int i = 0; i < versionSplit.length; i++) {
                            versionBuild.append(versionSplit[i]);
                            if (i != (versionSplit.length - 1)) {
                                versionBuild.append(".");
                            }
                        }
                        controller.leftVersion = versionBuild.toString();
                    } catch (Exception e) {
                        controller.logger.e(e);
                    }

                } else {
                    controller.fileSystemUpdate = false;
                }
            } else {
                flashSize = FotaInfo.FlashSizeEnum.FLASH_4M;
                controller.fileSystemUpdate = false;
            }

            synchronized (controller.flowLock) {
                // swapped is not consulted here, so the only version always goes first.
                controller.fotaInfo = new FotaInfo(controller.leftVersion, null, flashSize, controller.fileSystemUpdate);
                controller.logger.d("AB1562FotaControl", "state = notify FlowLock");
                controller.flowLock.notify();
            }
        }

    }

    @Override
    public void onSingleActionStarted(FotaPhase fotaPhase) {
        controller.logger.d("AB1562FotaControl", "function = onAvailableSingleActionUpdated: " + fotaPhase);

        if (fotaPhase == FotaPhase.RestoreNewFileSystem) {
            controller.fileSystemUpdate = true;

            controller.fotaState.status = FotaStatus.STATUS_READY_TO_UPDATE_FILESYSTEM;
            DeviceSettingsControl.notifyStatus(controller, controller.fotaState.status);
        }
    }
}
