package com.rentenia.sdk.android.api.model.ui

/**
 * values() and ordinal follow declaration order. Inserting or reordering entries shifts the
 * ordinal of every entry after that point, while appending after EQ_CYCLE leaves existing ordinals
 * unchanged.
 */
enum class Command {
  UI_START,                           /* press down */
  HOTKEY_0,                           /* custom action '0' / Q */
  HOTKEY_1,                           /* custom action '1' / W */
  HOTKEY_2,                           /* custom action '2' / E */
  HOTKEY_3,                           /* custom action '3' / R */
  HOTKEY_4,                           /* custom action '4' / T */
  HOTKEY_5,                           /* custom action '5' / Y */

  /**
   * ANC_TRANSPARENCY_TOGGLE in the companion points to this entry, not to ANCAT_ANC_AT_TOGGLE.
   */
  ANCAT_TOGGLE,			                  /* toggle ANC/Transparency (simple toggle between ANC and transparency) */
  ANCAT_ANC_TOGGLE,
  ANCAT_AT_TOGGLE,
  /**
   * Separate from ANCAT_TOGGLE, and no companion alias refers to it.
   */
  ANCAT_ANC_AT_TOGGLE,
  ANCAT_ANC_ON,
  ANCAT_ANC_OFF,
  ANCAT_AT_ON,
  ANCAT_AT_OFF,
  ANCAT_ANC_PRESETS,		              /* ANC only: cycle presets */
  /**
   * HOTKEY_NOTIFY_n pairs by index with HOTKEY_n, from 0 to 5.
   */
  HOTKEY_NOTIFY_0,                    /* send hotkey notification found in HOTKEY_x but do not assign anything */
  HOTKEY_NOTIFY_1,
  HOTKEY_NOTIFY_2,
  HOTKEY_NOTIFY_3,
  HOTKEY_NOTIFY_4,
  HOTKEY_NOTIFY_5,

  REMOTE_UP,			                    /* remote control up */
  REMOTE_DOWN,			                  /* remote control down */
  REMOTE_CENTER,		                  /* remote control center (sound: pop) */
  TELEPHONY_TAKE,		                  /* telephony take call / conference / XY (in case of call waiting) */
  TELEPHONY_REJECT,		                /* telephony reject held/incoming call */
  TELEPHONY_END,		                  /* telephony put inactive to conference (XY), switch calls (YX), end call (X Y) */
  TELEPHONY_REJECT_END,	              /* telephony terminate the held call */
  TELEPHONY_TAKE_END,		              /* telephony reject the incoming call when call waiting, end active call without taking new call */
  TELEPHONY_SWITCH_CALL,	            /* telephony switch calls between held and active */
  TELEPHONY_MUTE_TOGGLE,	            /* telephony microphone toggle */
  TELEPHONY_MUTE_RINGTONE,	          /* telephony mute ringtone */

  MEDIA_PLAY_TOGGLE,		              /* media play/pause toggle */
  MEDIA_NEXT,			                  /* next track */
  MEDIA_PREV,			                  /* previous track */
  /**
   * Fast-forward and rewind each have separate start and stop entries.
   */
  MEDIA_FFWD_START,		                /* start fast-forward */
  MEDIA_RWND_START,		                /* start rewind */
  MEDIA_FFWD_STOP,		                /* stop media FFWD */
  MEDIA_RWND_STOP,		                /* stop media RWND */
  MEDIA_REJECT,			                  /* media full stop and reject */
  MEDIA_PLAY,			                    /* media play (allows the previously played track to play) */
  MEDIA_PAUSE,			                  /* media pause (pauses the currently playing track) */
  MEDIA_SUSPEND,		                  /* media suspend (pauses the currently playing track) */
  MEDIA_UNSUSPEND,		                /* media unsuspend (allows the previously played track - if media suspend was used before, otherwise does nothing) */
  MEDIA_STATUS,                       // sound pattern

  VOLUME_UP,			                    /* volume increase */
  VOLUME_DOWN,			                  /* volume decrease */
  /**
   * The VOLUME_REPEAT_ entries have separate start, hold, stop and toggle members.
   */
  VOLUME_REPEAT_START,	              /* start repeating config volume change */
  VOLUME_REPEAT_UP,		                /* start repeating config volume increase */
  VOLUME_REPEAT_HOLD,	                /* stop previously started repeater */
  VOLUME_REPEAT_DOWN,	                /* start repeating config volume decrease */
  VOLUME_REPEAT_STOP,	                /* stop previously started repeater */
  VOLUME_REPEAT_TOGGLE,               // start repeater or stop previously started repeater

  ASSISTANT_TOGGLE,                   // start BoS Coach Fit session
  ASSISTANT_BOS_TOGGLE,               // begin/end BoS Coach Fit session

  // device related
  UNASSIGNED,                         // disable function
  DEVICE_POWER_ON,                    // power on
  DEVICE_POWER_OFF,                   // power off
  DEVICE_FACTORY_RESET,               // factory reset
  DEVICE_APP_LAUNCH,                  // launch of associated application
  /**
   * AssignedButtonAction's empty-list error names this entry, and it still counts as one command.
   */
  DEVICE_NO_ACTION,                   // do nothing (but phone must be connected)
  DEVICE_ROLE_SWITCH,                 // role switch

  // spotify
  SPOTIFY_ONE_TOUCH,                  // Invoke Spotify bypassing the companion app

  // HID remote
  REMOTE_HID_VOLUME_UP,
  REMOTE_HID_VOLUME_DOWN,
  REMOTE_HID_CENTER,    /* 1xUp+1xDown = Play/Pause; 2xUp = Next Track; 3xUp = Prev Track; 1xDown = Eq Cycle */

  // sound notifications
  SOUNDS_ACCEPT,
  SOUNDS_ENTER,
  SOUNDS_TIMEOUT,
  SOUNDS_UNAVAILABLE,
  SOUNDS_EXIT,
  SOUNDS_REJECT,
  SOUNDS_YES,
  SOUNDS_NO,
  SOUNDS_WAKE_WORD,

  // bluetooth
  BT_PAIRING,                         // put earphone in pairing mode
  BT_PAIRING_IF_NOT,                  // put earphone in pairing mode when not already connected to a device
  BT_AIRPAIR,                         // put earphone in airpair mode
  BT_PDL_RESET,                       // reset the earphone PDL
  BT_PASSCODE_ACCEPT,                 // accept a bluetooth passcode
  BT_PASSCODE_REJECT,                 // reject a bluetooth passcode

  // TILE functionality
  TILE_ACCEPT_PAIRING,
  TILE_STOP_SOUND,
  TILE_POWER_OFF_MODE,

  // audio emulation
  CRUSHER_PRESETS,                    // cycle through LoFi presets on the buds
  CRUSHER_TOGGLE,			                // toggle LoFi audio processing on the buds
  CRUSHER_BASS_UP,			              // increase LoFi bass
  CRUSHER_BASS_DOWN,		              // decrease LoFi bass

  SIDE_TONE_TOGGLE,			              // toggle side tone processing on the buds
  SIDE_TONE_VOLUME_DOWN,
  SIDE_TONE_VOLUME_UP,

  SPATIAL_OFF,
  SPATIAL_FIXED_TO_HEAD,
  SPATIAL_FIXED_TO_ROOM,
  SPATIAL_TOGGLE,             // toggle audio spatialization
  EQ_CYCLE;                   // toggle equalization presets

  /**
   * These are plain vals that alias existing entries, so ANC_TOGGLE == ANCAT_ANC_TOGGLE. They are
   * not part of values(), and valueOf("ANC_TOGGLE") throws IllegalArgumentException.
   */
  companion object {
    val ANC_TOGGLE = ANCAT_ANC_TOGGLE
    val TRANSPARENCY_TOGGLE = ANCAT_AT_TOGGLE
    val ANC_TRANSPARENCY_TOGGLE = ANCAT_TOGGLE
  }

}
