/*
 * Reads an RTP stream from a Bluetooth RFCOMM socket and publishes the parsed packets as one
 * shared Observable. The first subscription to packets() runs openSource, which subscribes to the
 * source's reader. Each byte chunk goes into the frame assembler, and frames handed to received
 * are parsed into packets and pushed to a subject. Reader errors and completion are forwarded to
 * that subject. The socket exists only between connect and close.
 */
package com.rentenia.sdk.android.rtp.spp

import io.reactivex.rxjava3.subjects.PublishSubject as d_2
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.rtp.RtpPacket
import com.rentenia.sdk.android.rtp.RtpParser
import com.rentenia.sdk.android.transport.common.IncomingFrame
import com.rentenia.sdk.android.udc.contract.StreamSource
import io.reactivex.rxjava3.core.Observable as p_2
import java.nio.ByteBuffer

internal class SppRtpStreamSource(
  device: BluetoothDevice,
  private val spp: ConnectionService.Spp,
  private val parser: RtpParser = RtpParser(listOf(0, 1)),
  schedulers: SchedulerProvider
) : StreamSource<RtpPacket>(device, schedulers) {

  /**
   * Null before connect and after close; isConnected and read treat null as not connected and no
   * data.
   */
  private var rfcommSocket: BluetoothSocket? = null
  private val buffer = ByteArray(MAX_BUFFER_SIZE)

  override fun close() {
    rfcommSocket?.close()
    rfcommSocket = null
  }

  @SuppressLint("MissingPermission")
  override fun connect() {
    val socket = device.createRfcommSocketToServiceRecord(spp.service)
    // Stored before connecting, so close can still release a socket whose connect blocks or
    // throws.
    rfcommSocket = socket
    socket?.connect()
  }

  override fun isConnected(): Boolean = rfcommSocket?.isConnected ?: false

  private val assembledRtpPacketSubject = d_2.create<RtpPacket>()
  /**
   * Frames reaching received are wrapped in a ByteBuffer at position zero, and every packet the
   * parser returns is emitted in order.
   */
  private val pppFrameAssembler = object : IncomingFrame() {
    override fun received(data: ByteArray) {
      try {
        data.let {
          ByteBuffer.wrap(it).let { positionedBuffer ->
            parser.parse(positionedBuffer)
                .forEach { rtpPacket ->
                  assembledRtpPacketSubject.onNext(rtpPacket)
                }
          }
        }
      } catch (t: Throwable) {
        // A parse failure is only logged and that frame is dropped; the subject is not errored, so
        // later frames still produce packets.
        SdkLog.e("Error parsing RTP stream ${t.message}")
      }
    }
  }

  // Starts reading from the socket once the first subscriber arrives.
  @SuppressLint("CheckResult")
  private val rtpObservable = assembledRtpPacketSubject
      .doOnSubscribe(
          {
            // share subscribes upstream once while any subscriber remains, so openSource runs
            // again only after all subscribers dispose and a new one arrives.
            openSource(this)
          }
      )
      .share()

  override fun read(): ByteArray {
    // A null socket gives 0 and end of stream gives -1; both make an empty range, so an empty
    // array comes back. sliceArray copies, so reusing the buffer is harmless.
    val bytesCount = rfcommSocket?.inputStream?.read(buffer) ?: 0
    return buffer.sliceArray(0 until bytesCount)
  }

  override fun packets(): p_2<RtpPacket> {
    return rtpObservable
  }

  companion object {
    /**
     * Caps each read at 512 bytes; larger socket data arrives over several reads.
     */
    private const val MAX_BUFFER_SIZE = 512

    // The doOnSubscribe step of rtpObservable and its reader callbacks, as static calls (see
    // SppRtpStreamFunction).
    @JvmStatic
    fun openSource(source: SppRtpStreamSource) {
      source.reader.subscribe(
          { bytes: ByteArray -> handleBytes(source, bytes) },
          { throwable: Throwable -> handleError(source, throwable) },
          { source.assembledRtpPacketSubject.onComplete() }
      )
    }

    @JvmStatic
    fun handleBytes(source: SppRtpStreamSource, bytes: ByteArray) {
      source.pppFrameAssembler.input(bytes)
    }

    @JvmStatic
    fun handleError(source: SppRtpStreamSource, throwable: Throwable) {
      // The error ends the subject; later subscribers receive it at once instead of packets.
      source.assembledRtpPacketSubject.onError(throwable)
    }
  }
}
