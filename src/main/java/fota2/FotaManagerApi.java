/*
 * Declares the operations of a FOTA update manager: taking in received packets, moving through a
 * queue of stage parameters, setting retry, ping, timeout and commit counters and flags, reporting
 * failures and states, and sending commands, acks and raw bytes through a host. Only signatures
 * appear here, so rules on call order and threading belong to whichever class implements it.
 */
package fota2;

import com.lorvevel.liblinker.host.AbstractHost;

import params.FotaParams;
import role.FotaRole;
import stage.SkipType;

import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

/**
 * FOTA 管理器接口
 */
public interface FotaManagerApi {

    void resetState();

    void handlePacket(byte[] data);

    void setStageStatus(byte status, int stageId);

    void setRetryCount(int count);

    void setPendingCancel(boolean cancel);

    int getRetryCount();

    void setPingCount(int count);

    ReentrantLock getLock();

    void setRole(FotaRole role);

    void setTimeoutCount(int count);

    void sendCommand(byte cmd, short param);

    SkipType getSkipType();

    void setDoingCommit(boolean doing);

    int getCommitCounter();

    int getStageIndex();

    boolean isCompleted();

    void reportFailure(String msg);

    void sendData(byte[] data);

    AbstractHost getHost();

    int getFotaState();

    boolean isFinished();

    void sendAck(byte status);

    void setSkipType(SkipType type);

    byte getStatusByte();

    boolean retryStage();

    FotaParams getCurrentStage();

    void clearStage();

    FotaParams getNextStage();

    /**
     * Progress comes as a separate numerator and denominator, and the caller forms the fraction
     * itself.
     */
    int getProgressNumerator();

    int getProgressDenominator();

    InputStream getInputStream();

    void sendPair(byte[] data1, byte[] data2);

    void setStopped(boolean stopped);

    boolean isConnected();

    void setLinkState(int state);

    InputStream getOutputStream();

    void reportState(FotaStatus2 status);

    void writeBytes(byte[] data);
}
