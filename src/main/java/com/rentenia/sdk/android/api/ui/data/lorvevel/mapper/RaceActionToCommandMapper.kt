/*
 * Translates Command values to integer codes and back through two when tables. The tables are not
 * exact inverses, so a round trip can change the value.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class RaceActionToCommandMapper @Inject constructor() :
    Mapper<Command, Int?> {

    /**
     * Both toggle commands share code 0x000a, and any command not listed falls to 0x00d1.
     */
    override fun map(data: Command): Int = when (data) {
        Command.ANCAT_ANC_AT_TOGGLE -> 0x000a
        Command.ANCAT_TOGGLE -> 0x000a
        Command.VOLUME_DOWN -> 0x0002
        Command.VOLUME_UP -> 0x0001
        Command.MEDIA_NEXT -> 0x0006
        Command.MEDIA_PREV -> 0x0007
        Command.MEDIA_PLAY_TOGGLE -> 0x0008
        Command.ANCAT_ANC_ON -> 0x0003
        Command.ANCAT_AT_ON -> 0x0005
        else -> 0x00d1
    }

    /**
     * Null, 0x00d1 and any other unlisted code give DEVICE_NO_ACTION, and 0x000a always comes back
     * as ANCAT_ANC_AT_TOGGLE, so ANCAT_TOGGLE does not survive a round trip.
     */
    override fun reverseMap(data: Int?): Command = when (data) {
        0x000a -> Command.ANCAT_ANC_AT_TOGGLE
        0x0001 -> Command.VOLUME_UP
        0x0002 -> Command.VOLUME_DOWN
        0x0006 -> Command.MEDIA_NEXT
        0x0007 -> Command.MEDIA_PREV
        0x0008 -> Command.MEDIA_PLAY_TOGGLE
        0x0003 -> Command.ANCAT_ANC_ON
        0x0005 -> Command.ANCAT_AT_ON
        else -> Command.DEVICE_NO_ACTION
    }
}
