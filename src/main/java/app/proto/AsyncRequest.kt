package app.proto

/**
 * A widget update request handed to the update worker as bytes. It carries no fields yet, so its
 * encoded form is empty.
 */
class AsyncRequest private constructor() {

    fun toByteArray(): ByteArray = ByteArray(0)

    class Builder internal constructor() {
        fun build(): AsyncRequest = AsyncRequest()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
