// Stand-in for the chip vendor's SDK: result/coefficients of the ANC user-trigger (fit) procedure
// (control library; outside code no registry serves). Fields are the ones the callers read/write.
package anc;

public final class AncUserTriggerInfo {
    public int status;
    public int filter;
    public int leftAncOffset;
    public byte[] leftAncData;
    public int rightAncOffset;
    public byte[] rightAncData;
}
