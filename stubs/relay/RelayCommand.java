// Stand-in for the chip vendor's SDK: the relay wrapper of its legacy MMI stages (control library;
// outside code no registry serves). A RACE command for the partner earbud travels inside relay
// command 3329 (request type 90, a command awaiting its answer, the one type MmiStage.getData times and
// the manager matches an answer to; answered by an indication): two bytes naming the partner (role and
// id from the agent's latest partner report, role 5 when none came yet), then the inner frame.
package relay;

import bluetooth.packet.Packet;

import lorvevel.flow.CommandFlow;

public class RelayCommand extends Packet {
    public final Packet inner;

    public RelayCommand(CommandFlow partner, Packet inner) {
        super((byte) 90, wrap(partner, inner), 3329);
        this.inner = inner;
    }

    private static byte[] wrap(CommandFlow partner, Packet inner) {
        byte[] frame = inner.serialize((byte) 0);
        byte[] out = new byte[2 + frame.length];
        out[0] = partner == null ? 5 : partner.role;
        out[1] = partner == null ? 0 : partner.status;
        System.arraycopy(frame, 0, out, 2, frame.length);
        return out;
    }
}
