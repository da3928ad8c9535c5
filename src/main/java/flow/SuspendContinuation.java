/*
 * Resumes a suspended send: invokeSuspend stores the resumed value, marks label and re-enters
 * CommandSender.send with this continuation and a null first argument.
 */
package flow;

import app.viewmodel.RentaNexViewModel;

import command.CommandType2;

import coroutine.AbstractContinuationImpl;
import coroutine.base.CallerContinuation;

import sender.CommandSender;

public final class SuspendContinuation extends AbstractContinuationImpl {
    public RentaNexViewModel viewModel;
    public CommandType2 command;
    public Object result;
    public int label;

    public SuspendContinuation(CallerContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits of label and sets only the sign bit, so label turns negative.
        this.label |= Integer.MIN_VALUE;
        return CommandSender.send(null, this);
    }
}
