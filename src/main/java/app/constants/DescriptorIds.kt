package app.constants

import java.util.UUID

/** Standard GATT descriptors; CLIENT_CONFIG is the client characteristic configuration (notifications). */
enum class DescriptorIds(val uuid: UUID) {
    CLIENT_CONFIG(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")),
}
