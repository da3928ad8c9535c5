/*
 * Builds AT.UI text commands for a device's audio UI controls and turns the device's byte replies
 * back into domain objects. Each request method formats a line such as
 * "AT.UI=get,<side>,<key>.<gesture>". It then passes that line to the inherited getRequest, or
 * terminates it with addTermination and wraps it in a ByteArrayRequest. Each response method hands
 * the bytes to the inherited handleResponse together with a fallback value, a parsing lambda and
 * an error message. Parsing relies on the injected mappers to convert text to and from Side, Key,
 * Gesture, Event, Keyword and Command. Replies to get, default and used queries share one parser
 * per action type, and that parser checks the reply echoes the query kind and the exact side and
 * action asked for.
 */
package com.rentenia.sdk.android.api.ui.data.at

import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.domain.entity.ActionEvent
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeywordEvent
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * The command mapper works both ways: map turns a Command into its AT token for requests, and
 * reverseMap turns a reply token back into a Command. Its nullable result lets parsers drop tokens
 * with mapNotNull.
 */
class AtUiRequestProvider @Inject constructor(
  @AT private val commandEnumAtMapper: Mapper<Command?, String>,
  private val keywordEnumAtMapper: Mapper<Keyword, String>,
  private val sideMapper: Mapper<String, Side>,
  private val keyMapper: Mapper<String, Key>,
  private val gestureMapper: Mapper<String, Gesture>,
  private val eventMapper: Mapper<String, Event>
) : BaseAtProvider(), UiRequestProvider<ByteArray> {

  override fun getInfoRequest(): IRequest<ByteArray> = getRequest("AT.UI=info")

  override fun getInfoResponse(response: ByteArray): Info = handleResponse(response, Info(), {
    // Each line reads "<prefix>:<name>,<value>"; the values are collected per name
    val values = String(response, Charsets.UTF_8).lineSequence()
      .mapNotNull { line -> line.split(":", limit = 2).getOrNull(1) }
      .mapNotNull { entry ->
        val parts = entry.split(",", limit = 2)
        // An entry without a comma has no value and is skipped. The limit of 2 keeps any further
        // commas inside the value, so "x:command,a,b" gives name "command" and value "a,b".
        if (parts.size < 2) null else Pair(parts[0], parts[1])
      }
      .groupBy({ it.first }, { it.second })

    // A name missing from the reply gives an empty list rather than null, and command tokens that
    // do not map are dropped.
    val commands = values["command"]?.mapNotNull { name -> getCommand(name) } ?: emptyList()
    // Gestures and events match when the lowercased enum name equals the reported value, while
    // keys compare against getName(). Values that match nothing are ignored.
    val gestures = values["gesture"]?.mapNotNull { name ->
      Gesture.entries.firstOrNull { it.name.lowercase() == name }
    } ?: emptyList()
    val events = values["event"]?.mapNotNull { name ->
      Event.entries.firstOrNull { it.name.lowercase() == name }
    } ?: emptyList()
    val keys = values["key"]?.mapNotNull { name ->
      Key.entries.firstOrNull { it.getName() == name }
    } ?: emptyList()
    // Config values only feed the two booleans below, which record whether "left" and whether
    // "right" are among them.
    val sides = values["config"] ?: emptyList()

    // The keyword list is every Keyword entry and is not read from the reply.
    Info(
      sides.contains("left"),
      sides.contains("right"),
      events,
      keys,
      gestures,
      commands,
      Keyword.entries
    )
  }, "Device audio ui controls is not updated")

  /**
   * Returns null, so no request is offered for subscribing to user actions.
   */
  override fun getUserActionsSubscriptionRequest()  = null

  override fun injectRequest(keyword: Keyword): IRequest<ByteArray> = getRequest("AT.UI=inject,${keywordEnumAtMapper.map(keyword)}")

  override fun invokeRequest(command: Command): IRequest<ByteArray> = getRequest("AT.UI=invoke,${commandEnumAtMapper.map(command)}")

  override fun injectResponse(bytes: ByteArray): Boolean =
    handleResponse(bytes, false, { isSuccess(bytes) }, "Keyword is not known or not ready to be injected")

  override fun invokeResponse(bytes: ByteArray): Boolean =
    handleResponse(bytes, false, { isSuccess(bytes) }, "Command is not known or not ready to be invoked")

  override fun isUserActionNotification(bytes: ByteArray): Boolean {
    val text = String(bytes, Charsets.UTF_8)
    // A reply ending in the terminated OK is an acknowledgement of a command, not a notification.
    val ok = addTermination("OK")
    // A notification has no empty comma-separated parts
    return !text.endsWith(ok) && text.startsWith(".UI:notify") && text.split(",").all { it.isNotEmpty() }
  }

  override fun parseUserAction(bytes: ByteArray): UserAction {
    // Only the first CRLF-terminated line is read. Its fields are the notify marker, the side, the
    // action and an optional command.
    val parameters = String(bytes, Charsets.UTF_8).split("\r\n")[0].split(",")
    // A line with fewer than three fields, or one rejected by isUserActionNotification, is treated
    // as a format error.
    if (parameters.size < 3 || !isUserActionNotification(bytes)) throw ApiException("Notification message has wrong format")
    val side = sideMapper.map(parameters[1])
    // Only the fourth field becomes a command; later fields are ignored, and an unknown token
    // leaves the list empty.
    val actions = if (parameters.size >= 4) {
      listOfNotNull(getCommand(parameters[3]))
    } else {
      listOf()
    }

    // The dot test runs first, so a dotted value is read as key.gesture even if it also contains
    // "keyword". The destructuring uses only the first two dot-separated parts.
    return if (parameters[2].contains(".")) {
      val (key, gesture) = parameters[2].split(".")
      ActionKeyGesture(side, keyMapper.map(key), gestureMapper.map(gesture), actions)
    } else if (parameters[2].contains("keyword")) {
      // Keyword tokens are resolved with the keyword mapper's reverseMap.
      ActionKeywordEvent(side, keywordEnumAtMapper.reverseMap(parameters[2]), actions)
    } else {
      ActionEvent(side, eventMapper.map(parameters[2]), actions)
    }
  }

  /**
   * For HOLDN the gesture part is written "holdN", giving "AT.UI=get,<side>,<key>.holdN".
   */
  override fun getCommandRequest(side: Side, key: Key, gesture: Gesture): IRequest<ByteArray> =
    getRequest("AT.UI=get,${side.getName()},${key.getName()}.${getGestureString(gesture)}")

  /**
   * Only the first element is encoded and later elements are ignored. An empty list throws
   * IndexOutOfBoundsException at list[0].
   */
  override fun setCommandRequest(list: List<ActionKeyGesture>): IRequest<ByteArray> {
    val side = list[0].side.getName()
    val key = list[0].key.getName()
    val gesture = getGestureString(list[0].gesture)
    // takeIf avoids sending a lone "," when there are no commands: tokens a and b give ",a,b", and
    // no commands give "".
    val s = list[0].commands.map { commandEnumAtMapper.map(it) }.joinToString(",", prefix = ",").takeIf { list[0].commands.isNotEmpty() } ?: ""
    return getRequest("AT.UI=set,$side,$key.$gesture$s")
  }

  override fun getCommandResponse(response: ByteArray, targetActionKeyGesture: ActionKeyGesture): List<ActionKeyGesture> =
    parseCommandResponse(response, targetActionKeyGesture, "get")

  override fun getDefaultCommandResponse(response: ByteArray, targetActionKeyGesture: ActionKeyGesture): List<ActionKeyGesture> =
    parseCommandResponse(response, targetActionKeyGesture, "default")

  override fun setCommandResponse(response: ByteArray): Boolean =
    handleResponse(response, false, { isSuccess(response) }, "Cannot update UI command")

  override fun getUsedCommandResponse(response: ByteArray, targetActionKeyGesture: ActionKeyGesture): List<ActionKeyGesture> =
    parseCommandResponse(response, targetActionKeyGesture, "used")

  /**
   * Builds the terminated UTF-8 bytes itself instead of going through getRequest.
   */
  override fun getDefaultRequest(side: Side, key: Key, gesture: Gesture): IRequest<ByteArray> =
    ByteArrayRequest(
      addTermination("AT.UI=default,${side.getName()},${key.getName()}.${getGestureString(gesture)}")
        .toByteArray(Charsets.UTF_8)
    )

  override fun getUsedRequest(side: Side, key: Key, gesture: Gesture): IRequest<ByteArray> =
    getRequest("AT.UI=used,${side.getName()},${key.getName()}.${getGestureString(gesture)}")

  /**
   * Events are written as their lowercased enum name.
   */
  override fun getCommandRequest(side: Side, event: Event): IRequest<ByteArray> =
    getRequest("AT.UI=get,${side.getName()},${event.name.lowercase()}")

  override fun setCommandRequest(actionEvent: ActionEvent): IRequest<ByteArray> {
    // The side here is the lowercased enum name rather than getName(), unlike the key-gesture
    // requests.
    val side = actionEvent.side.name.lowercase()
    val event = actionEvent.event.name.lowercase()
    val actions = actionEvent.commands.map { commandEnumAtMapper.map(it) }.joinToString(",", prefix = ",").takeIf { actionEvent.commands.isNotEmpty() } ?: ""
    return ByteArrayRequest(addTermination("AT.UI=set,$side,$event$actions").toByteArray(Charsets.UTF_8))
  }

  override fun getCommandResponse(response: ByteArray, targetActionEvent: ActionEvent): List<ActionEvent> =
    parseCommandResponse(response, targetActionEvent, "get")

  override fun getDefaultCommandResponse(response: ByteArray, targetActionEvent: ActionEvent): List<ActionEvent> =
    parseCommandResponse(response, targetActionEvent, "default")

  override fun getUsedCommandResponse(response: ByteArray, targetActionEvent: ActionEvent): List<ActionEvent> =
    parseCommandResponse(response, targetActionEvent, "used")

  override fun getDefaultRequest(side: Side, event: Event): IRequest<ByteArray> =
    getRequest("AT.UI=default,${side.getName()},${event.name.lowercase()}")

  override fun getUsedRequest(side: Side, event: Event): IRequest<ByteArray> =
    getRequest("AT.UI=used,${side.getName()},${event.name.lowercase()}")

  /**
   * State.OFF sends "off", and every other state sends "pair".
   */
  override fun setNotifyRequest(state: State): IRequest<ByteArray> =
    getRequest("AT.UI=notify,${if (state == State.OFF) "off" else "pair"}")

  override fun setNotifyResponse(bytes: ByteArray): Boolean =
    handleResponse(bytes, false, { isSuccess(bytes) }, "Cannot enable notifications")

  private fun getCommand(text: String): Command? = commandEnumAtMapper.reverseMap(text)

  /**
   * Every gesture except HOLDN is written as its lowercased enum name; HOLDN keeps a capital N as
   * "holdN".
   */
  private fun getGestureString(gesture: Gesture) =
    if (gesture == Gesture.HOLDN) "holdN" else gesture.name.lowercase()

  /**
   * Shared by the get, default and used key-gesture replies. The command argument is the kind word
   * that the first field must contain.
   */
  private fun parseCommandResponse(
    response: ByteArray,
    targetActionKeyGesture: ActionKeyGesture,
    command: String): List<ActionKeyGesture> =
    handleResponse(response, emptyList(), { list ->
      validateKeyGesture(list, command)

      // validateKeyGesture has already ensured at least three fields and exactly one dot in the
      // third, so the split and destructuring below cannot fail on shape.
      val parameters = list[0].split(",")
      val (key, gesture) = parameters[2].split(".")

      val s = parameters[1]
      val side = sideMapper.map(s)
      val keyG = keyMapper.map(key)
      val gestureG = gestureMapper.map(gesture)
      // A reply for a different side, key or gesture throws MsdkException instead of being
      // returned.
      if (!targetActionKeyGesture.isActionSame(side, keyG, gestureG)) {
        throw MsdkException("The response is not for the right data")
      }

      // Fields from index 3 on are command tokens and unknown ones are dropped. A reply with
      // exactly three fields therefore yields an empty command list.
      val commands = parameters.subList(3, parameters.size).mapNotNull { a -> getCommand(a) }
      // The result always holds exactly one element.
      listOf(ActionKeyGesture(side, keyG, gestureG, commands))
    }, "Cannot get UI command")

  private fun parseCommandResponse(
    response: ByteArray,
    targetActionEvent: ActionEvent,
    command: String): List<ActionEvent> =
    handleResponse(response, emptyList(), { list ->
      val parameters = list[0].split(",")
      // Applies the same kind-word and minimum-length check as validateKeyGesture, without the dot
      // check, because an event has no gesture part.
      if (parameters.size < 3 || !parameters[0].contains(command)) throw MsdkException("The response is not for the right data")
      // The event and side fields are trimmed before mapping, so whitespace around them in the
      // reply is ignored.
      val event = eventMapper.map(parameters[2].trim().toString())
      val side = sideMapper.map(parameters[1].trim().toString())
      if (!targetActionEvent.isActionSame(side, event)) throw MsdkException("The response is not for the right data")

      // As for key gestures, fields from index 3 on are commands, and tokens that do not map are
      // skipped.
      val actions = parameters.subList(3, parameters.size).mapNotNull { a -> getCommand(a) }
      listOf(ActionEvent(side, event, actions))
    }, "Cannot get UI command")

  /**
   * Throws MsdkException when the first line has fewer than three fields, when its first field
   * lacks the kind word, or when its third field does not split into exactly two parts on "."
   * ("k.g" passes, while "k" and "a.b.c" fail).
   */
  private fun validateKeyGesture(list: List<String>, command: String) {
    val parameters = list[0].split(",")
    if (parameters.size < 3 || !parameters[0].contains(command)) throw MsdkException("The response is not for the right data")
    if (parameters[2].split(".").size != 2) throw MsdkException("Value ${parameters[2]} is not supported")
  }

  /**
   * The response steps above as static functions taking the raw bytes (the already split lines
   * are parsed again from them), for callers that pick one by kind (see AtUiRequestFunction).
   */
  companion object {
    /**
     * Decodes a notification through parseUserAction, so a malformed line throws ApiException.
     */
    @JvmStatic
    fun parseUiResponse(provider: AtUiRequestProvider, bytes: ByteArray, lines: List<String>): UserAction =
      provider.parseUserAction(bytes)

    @JvmStatic
    fun parseInfoResponse(provider: AtUiRequestProvider, bytes: ByteArray, lines: List<String>): Info =
      provider.getInfoResponse(bytes)

    /**
     * Returns the inherited isSuccess check on the bytes.
     */
    @JvmStatic
    fun checkUiResponse(provider: AtUiRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
      provider.isSuccess(bytes)

    /**
     * Only reports whether the bytes are a user-action notification and does not parse them.
     */
    @JvmStatic
    fun mapUiResponse(provider: AtUiRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
      provider.isUserActionNotification(bytes)

    /**
     * Forwards to setNotifyResponse and returns its result for the notify acknowledgement.
     */
    @JvmStatic
    fun readUiResponse(provider: AtUiRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
      provider.setNotifyResponse(bytes)
  }
}
