/*
 * Keeps one FotaStateMachine reference, fixed at construction.
 */
package app.fota.state;

public final class StateMachineHolder {
    public final FotaStateMachine machine;

    public StateMachineHolder(FotaStateMachine machine) {
        this.machine = machine;
    }
}
