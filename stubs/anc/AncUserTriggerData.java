// Stand-in for the chip vendor's SDK: data of one ANC user-trigger step as its environment manager
// reports it (control library; outside code no registry serves). The callers read no member.
package anc;

public final class AncUserTriggerData {
}
