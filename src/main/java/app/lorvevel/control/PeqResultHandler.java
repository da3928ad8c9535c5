package app.lorvevel.control;

import app.lorvevel.eq.EqUiData;
import model.EqUiExtData;

import peq.PeqCommand;

/**
 * Hears the outcome of the PEQ manager's operations through its MmiListenerMgr: an operation that
 * completed or failed, the UI data a load stage read, and a stage that got no answer in time.
 */
public interface PeqResultHandler {
    void onActionCompleted(PeqCommand command);

    void onActionError(PeqCommand command);

    void onLoadPeqUiData(EqUiData uiData);

    void onLoadPeqUiExtData(EqUiExtData uiExtData);

    void onResponseTimeout(String message);
}
