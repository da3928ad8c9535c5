/*
 * Base for plugins that serve one feature id: the send helpers build command packets tagged with
 * that id, and onPacketReceived filters and routes replies. An incoming packet must be a V3Packet
 * whose header carries this feature id. It is then dispatched by header type to onNotification,
 * onResponse or onError, which subclasses implement. The response and error handlers also get the
 * originally sent packet when it was PacketData, and null otherwise.
 */
package plugin2;

import android.util.Log;
import com.google.common.util.concurrent.n_2;
import app.core2.CommonHelpers;
import java.util.concurrent.TimeUnit;
import packet.Packet;
import plugin.PacketSender;
import plugin.Plugin;
import app.stats.FeatureId;
import app.ait.CommandHeader;
import app.ait.ErrorPacket;
import app.ait.NotificationPacket;
import app.ait.PacketData;
import app.ait.PacketType;
import app.ait.RequestPacket;
import app.ait.V3Packet;

public abstract class V3PluginBase extends Plugin {
    /**
     * Ten seconds in milliseconds, that is 10000, returned by getTimeout for every instance.
     */
    private static final long TIMEOUT = TimeUnit.SECONDS.toMillis(10);
    private static final String TAG = "V3Plugin";

    public final FeatureId featureType;
    public final int feature;

    public int state;

    public V3PluginBase(FeatureId featureType, PacketSender packetSender) {
        super(29, packetSender);
        this.featureType = featureType;
        // Numeric id of the feature, compared against each incoming header's featureId.
        this.feature = this.featureType.getValue();
        // Starts at 1; nothing in this class reads or changes it.
        this.state = 1;
    }

    public final void sendCommand(int command) {
        final CommandHeader header = new CommandHeader(feature, PacketType.COMMAND, command);
        // Command packet with an empty payload, stamped with the inherited sequence value.
        this.sendPacket(new PacketData(sequence, header, new byte[0]));
    }

    public final void sendSingleByte(int cmd, int value) {
        // The int is narrowed to its low 8 bits, so 300 becomes 44.
        byte[] data = new byte[]{(byte) value};
        this.sendPacket(n_2.N(sequence, feature, cmd, data));
    }

    public final void sendBytes(int cmd, byte[] data) {
        this.sendPacket(n_2.N(sequence, feature, cmd, data));
    }

    @Override
    public final long getTimeout() {
        return TIMEOUT;
    }

    @Override
    public final void onPacketReceived(Packet received, Packet sent) {
        // Non-V3 packets are logged and dropped without calling any handler.
        if (!(received instanceof V3Packet)) {
            CommonHelpers.logWarning(feature, "[onPacketReceived] Unexpected non v3 packet for feature=",
                    "V3Plugin");
            return;
        }
        V3Packet packet = (V3Packet) received;
        PacketData packetData = null;
        // The sent packet is passed on only if it is PacketData; otherwise the handlers receive
        // null.
        if (sent instanceof PacketData) {
            packetData = (PacketData) sent;
        }
        final CommandHeader header = packet.header;
        // Replies that carry another feature id are logged and ignored.
        if (header.featureId != feature) {
            Log.w(TAG,
                    String.format(
                            "[onPacketReceived] packet received with feature=%1$s for plugin with feature=%2$s",
                            Integer.valueOf(header.featureId), Integer.valueOf(this.feature)));
            return;
        }
        final PacketType type = header.type;
        if (type == PacketType.NOTIFICATION) {
            this.onNotification((NotificationPacket) packet);
        } else if (type == PacketType.RESPONSE) {
            onResponse((RequestPacket) packet, packetData);
        } else {
            // Header types other than notification, response and error fall through, and no
            // handler is called.
            if (type == PacketType.ERROR) {
                ErrorPacket errorPacket = (ErrorPacket) packet;
                Log.w(TAG, String.format(
                        "[onPacketReceived->ERROR] error received: feature=%1$d, command=%2$d, status=%3$s, value=%4$d",
                        errorPacket.header.featureId,
                        errorPacket.header.command,
                        errorPacket.status,
                        errorPacket.value
                ));
                onError(errorPacket, packetData);
            }
        }
    }

    public abstract void onError(ErrorPacket errorPacket, PacketData packetData);
    public abstract void onNotification(NotificationPacket notificationPacket);
    public abstract void onResponse(RequestPacket requestPacket, PacketData packetData);
}
