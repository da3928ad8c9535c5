/*
 * Exposes file operations on a connected device over the RCSP link: paged folder browsing, playing
 * a file, formatting storage, and creating, reading or deleting large files. Browsing and playback
 * go through the shared FileBrowseManager. listFiles either serves a page from the manager's
 * cached folder contents or sends a browse request to the device, and fileReadListener gathers the
 * returned entries into browseParam and reports them when reading stops. Large file work runs as a
 * single TaskBase held in task, so a new delete, create or read is refused while one is running.
 * browseParam and playCallback each hold one pending request and are cleared when it ends, which
 * is what lets the next request start.
 */
package com.jieli.bluetooth.impl.rcsp.file;

import app.core.holder.ListCacheTask;

import format.FormatResponseHandler;

import filemodel.PlayableFile;
import filemodel.StorageInfo;
import filemodel.FileEntry;
import filemodel.FolderEntry;
import filemodel.BrowseRequest;
import filemodel.FileDescriptor;

import filecmd.FileOpSender;
import filecmd.CommandCallback2;

import filecallback.FileOperationCallback;
import filecallback.FileReadListener;
import filecallback.FormatCallback;

import browse.FileBrowseManager;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.jieli.bluetooth.bean.ResponseUtil;
import com.jieli.bluetooth.bean.command.file_op.DeviceFormatCmd;
import com.jieli.bluetooth.bean.file.BrowseResult;
import com.jieli.bluetooth.bean.file.op.CreateFileParam;
import com.jieli.bluetooth.bean.file.op.DeleteFileParam;
import com.jieli.bluetooth.bean.file.op.ReadFileParam;
import com.jieli.bluetooth.constant.ErrorCode;
import com.jieli.bluetooth.impl.rcsp.BaseFunction;
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl;
import com.jieli.bluetooth.impl.rcsp.task.CreateFileTask;
import com.jieli.bluetooth.impl.rcsp.task.DeleteFileTask;
import com.jieli.bluetooth.impl.rcsp.task.ReadFileTask;
import com.jieli.bluetooth.impl.rcsp.task.TaskBase;
import com.jieli.bluetooth.interfaces.rcsp.IFileOp;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnFlowStateCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTaskStateListener;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileOpImpl extends BaseFunction implements IFileOp {

    /**
     * Volatile so the double-checked locking in instance() never hands out a partly built object;
     * destroy() sets it back to null so a later instance() call builds a fresh one.
     */
    public static volatile FileOpImpl singleton;
    public final FileBrowseManager fileManager;
    /**
     * Registered on the shared FileBrowseManager event bus by the constructor and removed in
     * destroy(); it turns browse and play events into calls on the pending browseParam or
     * playCallback.
     */
    public final FileReadListener fileReadListener = new FileReadListener() {
        @Override
        public void OnFlayCallback(boolean result) {
            OnRcspActionCallback<Boolean> callback = playCallback;
            if (callback == null) return;
            callback.onSuccess(getCurrentDevice(), result);
            playCallback = null;
        }

        @Override
        public void onFileReadStart() {
        }

        @Override
        public void onFileReceiver(List<FileEntry> fileList) {
            BrowseParam browseParam = getBrowseParam();
            if (browseParam == null) return;
            browseParam.getFiles().addAll(fileList);
        }

        @Override
        public void onFileReadStop(boolean isFinished) {
            // The collected files are copied before clearBrowseParam() empties the list, and state
            // is cleared before onStop runs so the callback itself can start another listFiles
            // without being rejected as busy.
            BrowseParam browseParam = getBrowseParam();
            if (null != browseParam) {
                OnFlowStateCallback<BrowseResult> callback = browseParam.getCallback();
                BrowseResult result = new BrowseResult(browseParam.getFolder(),
                        new ArrayList<>(browseParam.getFiles()), isFinished);
                clearBrowseParam();
                if (callback != null) {
                    callback.onStop(getCurrentDevice(), result);
                }
            }
        }

        @Override
        public void onFileReadFailed(int code) {
            // Device and callback are read out before the state is cleared, because
            // clearBrowseParam() drops the BrowseParam that holds them.
            BrowseParam browseParam = getBrowseParam();
            if (browseParam == null) return;
            OnFlowStateCallback<BrowseResult> callback = browseParam.getCallback();
            BluetoothDevice device = browseParam.getDevice();
            clearBrowseParam();
            reportFlowError("onFileReadFailed", callback, device, code);
        }

        @Override
        public void onSdCardStatusChange(List<StorageInfo> storages) {
        }
    };

    /**
     * Lazy singleton: the rcspOp argument is used only on the first call, and later calls return
     * the existing instance whatever they pass.
     */
    public static FileOpImpl instance(@NonNull RcspOpImpl rcspOp) {
        if (singleton == null) {
            synchronized (FileOpImpl.class) {
                if (singleton == null) {
                    singleton = new FileOpImpl(rcspOp);
                }
            }
        }
        return singleton;
    }

    public FileOpImpl(@NonNull RcspOpImpl rcspOp) {
        super(rcspOp);
        fileManager = FileBrowseManager.getInstance();
        fileManager.eventBus.addCallback(fileReadListener);
    }

    /**
     * Single slot shared by deleteFile, createBigFile and readBigFile; each refuses to start while
     * the current task reports isRun().
     */
    public TaskBase task = null;
    /**
     * Non-null while a listFiles request is pending; listFiles rejects new requests until the
     * listener or an error path clears it.
     */
    public BrowseParam browseParam;
    /**
     * Non-null while a playMusic request awaits its result; it is cleared when the result arrives
     * or when the request fails to start.
     */
    public OnRcspActionCallback<Boolean> playCallback;

    public final BluetoothDevice getCurrentDevice() {
        return rcspOp.getConnectedDevice();
    }

    public final <T> void reportFlowError(String methodName, OnFlowStateCallback<T> callback, BluetoothDevice device, int code) {
        reportFlowErrorMsg(methodName, callback, device, code, ErrorCode.code2Msg(code));
    }

    /**
     * Always logs the error, but notifies only when a callback was supplied.
     */
    public final <T> void reportFlowErrorMsg(String methodName, OnFlowStateCallback<T> callback,
                                             BluetoothDevice device, int errorCode, String errorMsg) {
        JL_Log.e(tag, methodName, "(onFlowError) ---> device : " + device + ", code : " + errorCode + ", " + errorMsg);
        if (callback == null) return;
        callback.onError(device, errorCode, errorMsg);
    }

    public final void reportTaskError(String methodName, OnTaskStateListener listener, int errorCode) {
        reportTaskErrorMsg(methodName, listener, errorCode, ErrorCode.code2Msg(errorCode));
    }

    public final void reportTaskErrorMsg(String methodName, OnTaskStateListener listener,
                                         int errorCode, String errorMsg) {
        JL_Log.e(tag, methodName, "(onTaskError) ---> code : " + errorCode + ", " + errorMsg);
        if (listener == null) return;
        listener.onError(errorCode, errorMsg);
    }

    @Override
    public void listFiles(@NonNull BluetoothDevice device,
                          @NonNull FolderEntry folder, int count, int pageSize,
                          OnFlowStateCallback<BrowseResult> callback) {
        // Starts as the code also used for a second concurrent request, so if the manager turns
        // out to be busy no branch below changes it and that same code is reported.
        int errorCode = 12305;
        if (browseParam != null) {
            reportFlowError("listFiles", callback, device, 12305);
            return;
        }
        // The state is stored before any checks; every failure below reaches the final block,
        // which clears it again so a failed request does not block the next one.
        browseParam = new BrowseParam(device, folder, count, pageSize, callback);
        // The page size is global to the manager, so it is updated before the cache lookup and the
        // device request both read readPageSize.
        if (fileManager.readPageSize != pageSize) {
            fileManager.readPageSize = pageSize;
        }
        // onStart is sent before validation, so a caller can receive onStart followed straight
        // away by onError.
        if (callback != null) callback.onStart(device);
        if (folder == null) {
            errorCode = 4097;
        } else {
            // A storage that is unknown or offline fails with 12306 before any cache or device
            // access.
            StorageInfo storage = fileManager.getStorage(folder.devHandle);
            if (storage == null || fileManager.isOffline(storage)) {
                JL_Log.i("FileBrowseManager", "listFiles", CommonUtil.formatString("Storage[%s] is offline.", storage));
                errorCode = 12306;
            } else if (storage.device != null) {
                if (fileManager.busy) {
                    JL_Log.i("FileBrowseManager", "listFiles", "Reading file data.");
                } else {
                    // Try to serve the requested page from the cached folder content first
                    StorageInfo cachedStorage = fileManager.getStorage(folder.devHandle);
                    boolean loadFinished = true;
                    List cacheFiles;
                    if (cachedStorage == null) {
                        cacheFiles = new ArrayList<>();
                    } else {
                        FolderEntry cachedFolder = fileManager.getFolder(cachedStorage);
                        if (cachedFolder == null) {
                            cacheFiles = new ArrayList<>();
                        } else {
                            int cacheDataSize = cachedFolder.subFiles.size();
                            boolean isLoadFinished = cachedFolder.loadFinished;
                            JL_Log.d("FileBrowseManager", "readCacheFiles",
                                    "cacheDataSize = " + cacheDataSize + ", offset = " + count
                                            + ", isLoadFinished = " + isLoadFinished);
                            // count is a 1-based offset, so start = count - 1. Example with
                            // readPageSize 20 and count 1: an unfinished cache of 45 files passes
                            // 45 >= 20 + 1 - 1 and yields entries 0 to 19, while an unfinished
                            // cache of 10 files fails that test and gives an empty list, forcing a
                            // device read.
                            if (isLoadFinished && cacheDataSize >= count) {
                                ArrayList subFiles = cachedFolder.getSubFiles();
                                int start = count - 1;
                                cacheFiles = subFiles.subList(start, cacheDataSize + start);
                            } else if (cacheDataSize < fileManager.readPageSize + count - 1) {
                                cacheFiles = new ArrayList<>();
                            } else {
                                ArrayList subFiles = cachedFolder.getSubFiles();
                                int start = count - 1;
                                cacheFiles = subFiles.subList(start, fileManager.readPageSize + start);
                            }
                        }
                    }
                    int cacheSize = cacheFiles.size();
                    JL_Log.d("FileBrowseManager", "listFiles", folder + ", offset = " + count + ", cacheFiles size = " + cacheSize);
                    // A non-empty cached page is answered locally and no device request is sent.
                    if (cacheSize > 0) {
                        JL_Log.d("FileBrowseManager", "listFiles", "callback cache file list.");
                        FileEntry lastFile = (FileEntry) cacheFiles.get(cacheSize - 1);
                        StorageInfo lastStorage;
                        FolderEntry lastFolder;
                        ArrayList folderFiles;
                        // The page is the end of the list only if its last file is the folder's last loaded file
                        if (lastFile == null || (lastStorage = fileManager.getStorage(folder.devHandle)) == null
                                || (lastFolder = fileManager.getFolder(lastStorage)) == null
                                || (folderFiles = lastFolder.subFiles).isEmpty() || !lastFolder.loadFinished
                                || ((FileDescriptor) ResponseUtil.getFromEnd(1, folderFiles)).fileId != lastFile.fileId) {
                            // Any missing link in the chain, or a last file whose fileId differs
                            // from the folder's final entry, marks the page as not the end, so the
                            // caller may ask for more.
                            loadFinished = false;
                        }
                        // The cached page and its end flag go to ListCacheTask on the manager's
                        // handler after 300 ms, so results arrive asynchronously, as they would
                        // from the device.
                        fileManager.handler.postDelayed(new ListCacheTask(3, fileManager, cacheFiles, loadFinished), 300L);
                        errorCode = 0;
                    } else {
                        // The 1-based offset is narrowed to a short for the request, so a count
                        // above 32767 does not fit.
                        short offset = (short) count;
                        int readCount = fileManager.readPageSize;
                        BrowseRequest request;
                        // A request is built only when the folder belongs to the storage looked up
                        // by its devHandle; otherwise the call fails with 24579.
                        if (storage.devHandle == folder.devHandle) {
                            int type = folder.typeFlag ? 1 : 0;
                            int storageType = storage.type;
                            // Path of file ids from the root down to this folder
                            ArrayList path = new ArrayList<>();
                            path.add(Integer.valueOf(folder.fileId));
                            // The walk stops on a repeated id, so a parent chain that loops back
                            // cannot run forever.
                            for (FolderEntry parent = folder.parent; parent != null; parent = parent.parent) {
                                int parentId = parent.fileId;
                                if (path.contains(parentId)) {
                                    break;
                                }
                                path.add(Integer.valueOf(parentId));
                            }
                            // Ids were gathered from the folder upward, so reversing puts the root
                            // first; for root 0, child 5 and folder 9 the list goes from [9, 5, 0]
                            // to [0, 5, 9].
                            Collections.reverse(path);
                            request = new BrowseRequest(type, offset, readCount, storageType, path);
                        } else {
                            request = null;
                        }
                        if (request == null) {
                            JL_Log.i("FileBrowseManager", "listFiles", "File is not in storage.");
                            errorCode = 24579;
                        } else {
                            // busy is set before sending, so overlapping listFiles, playMusic or
                            // formatStorage calls fail or skip until the manager clears it.
                            fileManager.busy = true;
                            fileManager.sendBrowseRequest(request, storage);
                            errorCode = 0;
                        }
                    }
                }
            } else {
                JL_Log.i("FileBrowseManager", "listFiles", "Wrong parameters.");
                errorCode = 4097;
            }
        }
        // Every path that leaves a non-zero code releases browseParam and reports that code once.
        if (errorCode != 0) {
            clearBrowseParam();
            reportFlowError("listFiles", callback, device, errorCode);
        }
    }

    @Override
    public void deleteFile(@NonNull DeleteFileParam param, FileOperationCallback callback) {
        // Delete failures are reported as onError with a null message followed by onFinish, unlike
        // the create and read paths, which go through reportTaskError.
        if (task != null && task.isRun()) {
            if (callback != null) {
                callback.onError(12305, null);
                callback.onFinish();
            }
            return;
        }
        // The new task replaces the old one even when start() then fails, so task may hold a task
        // that never ran.
        task = new DeleteFileTask(rcspOp, param, callback, null);
        int ret = task.start();
        if (ret != 0) {
            if (callback != null) {
                callback.onError(ret, null);
                callback.onFinish();
            }
        }
    }

    @Override
    public void createBigFile(@NonNull CreateFileParam param, OnTaskStateListener listener) {
        if (task != null && task.isRun()) {
            reportTaskError("createBigFile", listener, 12305);
            return;
        }
        task = new CreateFileTask(rcspOp, param, listener);
        int ret = task.start();
        if (ret != 0) {
            reportTaskError("createBigFile", listener, ret);
        }
    }

    @Override
    public void readBigFile(@NonNull ReadFileParam param, OnTaskStateListener listener) {
        if (task != null && task.isRun()) {
            reportTaskError("readBigFile", listener, 12305);
            return;
        }
        task = new ReadFileTask(rcspOp, param, listener);
        int ret = task.start();
        if (ret != 0) {
            reportTaskError("readBigFile", listener, ret);
        }
    }

    @Override
    public void cancelBigFileTransfer(@NonNull BluetoothDevice device, int waitTime, OnRcspActionCallback<Boolean> callback) {
        // Only a running create or read task can be cancelled here; a running delete task is not
        // treated as a transfer.
        if (isFileTransferring(device)) {
            int ret = task.cancel(waitTime);
            JL_Log.i(tag, "cancelBigFileTransfer", "ret = " + ret);
            // Success is reported only when cancel returns 0; any other result, or having no
            // transfer to cancel, reports false through onSuccess rather than onError.
            if (ret == 0) {
                if (callback != null) {
                    callback.onSuccess(device, true);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onSuccess(device, false);
        }
    }

    @Override
    public boolean isFileTransferring(BluetoothDevice device) {
        return task != null && ((task instanceof CreateFileTask) || (task instanceof ReadFileTask)) && task.isRun();
    }

    @Override
    public boolean isFileOperating(BluetoothDevice device) {
        // Reports true while the manager is busy with a browse, play or format request, or while
        // flow 1 is running for the device.
        return fileManager.busy || isFlowRunning(device, 1);
    }

    @Override
    public FolderEntry getCurrentFolder(@NonNull StorageInfo storage) {
        return fileManager.getFolder(storage);
    }

    @Override
    public List<StorageInfo> getOnlineStorage() {
        return fileManager.getOnlineStorage();
    }

    @Override
    public void formatStorage(@NonNull StorageInfo storage, OnFlowStateCallback<Integer> callback) {
        // Falls back to the current connection when the storage carries no device, and that device
        // is the one used in every callback.
        BluetoothDevice device = null != storage.device ? storage.device : getCurrentDevice();
        if (callback != null) callback.onStart(device);
        BluetoothDevice finalDevice = device;
        FormatCallback formatCallback = new FormatCallback() {
            @Override
            public void onError(int code) {
                reportFlowError("formatStorage", callback, finalDevice, code);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onStop(finalDevice, storage.type);
            }
        };
        int ret;
        // Offline storage is checked before busy, so an offline storage reports 12306 even while
        // another request is in progress.
        if (fileManager.isOffline(storage)) {
            ret = 12306;
        } else if (fileManager.busy) {
            ret = 12305;
        } else {
            // busy is raised before the format command is sent; the response goes through
            // FormatResponseHandler, which is given fileManager, the storage and formatCallback.
            fileManager.busy = true;
            FileOpSender sender = fileManager.sender;
            int storageType = storage.type;
            // onSuccess reports the storage type through onStop, and onError goes through
            // reportFlowError with the device chosen above.
            FormatResponseHandler responseHandler = new FormatResponseHandler(fileManager, storage, formatCallback);
            RcspOpImpl senderOp = sender.rcspOp;
            senderOp.sendRcspCommand(senderOp.getConnectedDevice(),
                    new DeviceFormatCmd(new DeviceFormatCmd.Param(storageType)),
                    new CommandCallback2(0, sender, responseHandler));
            ret = 0;
        }
        if (ret != 0) {
            reportFlowError("formatStorage", callback, device, ret);
        }
    }

    @Override
    public void playMusic(@NonNull BluetoothDevice device,
                          @NonNull PlayableFile file, OnRcspActionCallback<Boolean> callback) {
        int ret = 12305;
        // Only one play request may be pending; a second one fails with 12305 and leaves the first
        // one's callback in place.
        if (playCallback != null) {
            ResponseUtil.callbackError(12305, tag, "playMusic", callback, device);
            return;
        }
        // Stored before validation so the listener can deliver the result; every failure path
        // below clears it again.
        playCallback = callback;
        if (file == null) {
            ret = 4097;
        } else {
            StorageInfo storage = fileManager.getStorage(file.devHandle);
            if (storage != null && !fileManager.isOffline(storage)) {
                // When the manager is busy, ret keeps its starting value of 12305 and the request
                // fails at the end.
                if (!fileManager.busy) {
                    JL_Log.d("FileBrowseManager", "playFile", file.toString());
                    fileManager.busy = true;
                    int readCount = fileManager.readPageSize;
                    BrowseRequest request;
                    if (storage.devHandle != file.devHandle) {
                        request = null;
                    } else {
                        int type = file.typeFlag ? 1 : 0;
                        int storageType = storage.type;
                        ArrayList path = new ArrayList<>();
                        path.add(Integer.valueOf(file.fileId));
                        // Playback is requested as a browse of offset 1 whose path holds only the
                        // file's own id.
                        request = new BrowseRequest(type, (short) 1, readCount, storageType, path);
                    }
                    fileManager.sendBrowseRequest(request, storage);
                    ret = 0;
                }
            } else {
                ret = 12306;
            }
        }
        // Failures go through ResponseUtil.callbackError, and playCallback is then cleared so the
        // next playMusic is not rejected.
        if (ret != 0) {
            ResponseUtil.callbackError(ret, tag, "playMusic", callback, device);
            playCallback = null;
        }
    }

    @Override
    public void destroy() {
        // Cancels any task with a wait time of 0 and drops the pending browse and play state
        // before detaching the listener.
        super.destroy();
        if (task != null) {
            task.cancel(0);
            task = null;
        }
        clearBrowseParam();
        playCallback = null;
        fileManager.eventBus.removeCallback(fileReadListener);
        // Clearing the static reference makes the next instance() call build a new object, which
        // registers its own listener.
        singleton = null;
    }

    private BrowseParam getBrowseParam() {
        return browseParam;
    }

    /**
     * The list is emptied before the reference is dropped, which is why onFileReadStop copies the
     * files out before calling this.
     */
    public final void clearBrowseParam() {
        if (browseParam != null) {
            browseParam.getFiles().clear();
        }
        browseParam = null;
    }
}
