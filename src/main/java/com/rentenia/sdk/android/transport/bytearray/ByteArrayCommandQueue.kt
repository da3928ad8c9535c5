package com.rentenia.sdk.android.transport.bytearray

import com.rentenia.sdk.android.logger.SdkLog
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Queue for registering commands to be executed.
 *
 *Executed commands are eligible to be removed from the queue.
 */
class ByteArrayCommandQueue {

    /**
     * Log-only renderer; ByteArrayTransport replaces it so queue logs match the transport's own
     * output.
     */
    private var printByteArrayFunction: (ByteArray) -> (String) = { String(it) }

    private val commandQueue = ConcurrentLinkedQueue<ByteArray>()

    private fun printQueueInfo(byteArray: ByteArray, result:Boolean) {
        SdkLog.d(" \nQueue command ${printByteArrayFunction(byteArray)} $result\ntotal commands ${commandQueue.size}")
        SdkLog.d("Commands in queue:")
        commandQueue.forEach {
            SdkLog.d(printByteArrayFunction(it))
        }
        SdkLog.d(" ")
    }

    /**
     *Register a command to be executed.
     *@param data ByteArray
     *command to be registered and queued for execution
     */
    fun addCommand(data: ByteArray) {
        // The unbounded queue's add always returns true, so the logged result is always true.
        printQueueInfo(data, commandQueue.add(data))
    }

    /**
     *Removes elements from list.
     */
    fun clear() {
        commandQueue.clear()
    }

    /*
    *Retrieve current command from queue.
    *@return ByteArray Current command in queue.
    */
    fun getCurrentCommand(): ByteArray? {
        return commandQueue.peek()
    }

    /**
     *Retrieve the next command from queue.
     *@return ByteArray Next command in queue.
     */
    fun getNextCommand(): ByteArray? {
        // The head is the command that has just finished, since it stays queued while it runs.
        // Removing it and peeking makes the next command current without dequeuing it. Returns
        // null when nothing is left.
        commandQueue.poll() // Removes the head of the queue
        return commandQueue.peek() // Retrieves, without removing, the head of this queue, or returns `null` if this queue is empty
    }

    fun getSize(): Int {
        return commandQueue.size
    }

    /**
     * True only when the just-added command has nothing ahead of it, so it may be sent at once.
     */
    fun isSingleCommandInQueue(): Boolean = commandQueue.size == 1

    /**
     *Sets the function used to render commands in the log output.
     */
    fun setPrintByteArrayFunction(function: (ByteArray) -> String) {
        printByteArrayFunction = function
    }

    /** The default printByteArrayFunction, as a static call (see StaticDispatchFunction). */
    companion object {
        @JvmStatic
        fun bytesToString(bytes: ByteArray): String = String(bytes)
    }
}
