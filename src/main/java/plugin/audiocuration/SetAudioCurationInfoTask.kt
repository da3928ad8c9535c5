/*
 * Turns one audio-curation setting into a write to the connected device. run looks up the
 * AUDIO_CURATION plugin through the DeviceManager singleton and branches on info. Each branch may
 * check the plugin version, then checks that value has the parameter class that setting expects.
 * It then sends either one byte through sendSingleByte or a two-byte array through sendBytes,
 * tagged with a code per setting. A wrong type or a failed version check is only logged and the
 * request still completes; a missing or different plugin ends in NOT_SUPPORTED.
 */
package plugin.audiocuration

import android.content.Context
import android.util.Log
import app.holder2.DeviceManager
import app.request.Request
import app.request.RequestListener
import app.stats.FeatureId
import app.store3.ByteUtils
import audio.curation.ByteEnumParam
import audio.curation.CodeParam
import audio.curation.CompositeParam
import audio.curation.DualParam
import audio.curation.EnumParam
import audio.curation.PairParam
import audio.curation.SingleValueParam
import audio.curation.TripleParam
import audio.curation.ValueParam
import com.jieli.bluetooth.bean.a_2
import model.AudioCurationInfo
import model.ErrorCode2
import plugin2.AudioCurationPluginImpl
import registry.ImmutableMapBuilder

/**
 * info picks the branch in run and value carries its payload; because value is typed Any, each
 * branch narrows it with an is check, and the expected class differs from setting to setting.
 */
abstract class SetAudioCurationInfoTask(listener: RequestListener, private val info: AudioCurationInfo, private val value: Any) : Request(listener) {
    override fun onEnd() {}
    /**
     * context is not read; everything goes through the DeviceManager singleton and the plugin it
     * returns.
     */
    override fun run(context: Context?) {
        // The cast to ImmutableMapBuilder throws ClassCastException if the registry has another
        // type; a lookup result of any other class, null included, falls through to the
        // NOT_SUPPORTED branch.
        when(val plugin = (DeviceManager.getInstance().plugins as ImmutableMapBuilder).getPlugin(FeatureId.AUDIO_CURATION)) {
            is AudioCurationPluginImpl -> {
                when (info) {
                    // INITIAL
                    AudioCurationInfo.INITIAL -> {
                        if (value is CompositeParam) {
                            // The array starts as zeros, so a null part leaves its byte at 0:
                            // first carrying 2 with second null sends 2 at offset 0 and 0 at
                            // offset 1 under code 1.
                            val data = byteArrayOf(0,0)
                            // The safe calls skip the write when either the inner param or its
                            // value is null.
                            value.first?.value?.let { ByteUtils.writeByte(it, 0, data) }
                            value.second?.value?.let { ByteUtils.writeByte(it, 1, data) }
                            plugin.sendBytes(1, data)
                        } else {
                            Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                        }
                    }

                    // ANC STATE
                    AudioCurationInfo.ANC_STATE -> {
                        if (value is SingleValueParam) {
                            // A single-byte setting: value.value is sent alone under code 4, with
                            // no array built.
                            plugin.sendSingleByte(4, value.value)
                        } else {
                            Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                        }
                    }

                    // CONCERT MIXING DEGREE
                    AudioCurationInfo.CONCERT_MIXING_DEGREE -> {
                        Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                    }

                    // VOLUME SAFE LEVEL
                    AudioCurationInfo.VOLUME_SAFE_LEVEL -> {
                        if (value is PairParam) {
                            // Byte order follows the pair, so first 5 and second 1 are written to
                            // offsets 0 and 1 and sent as two bytes under code 9.
                            val data = byteArrayOf(0,0)
                            ByteUtils.writeByte(value.first, 0, data )
                            ByteUtils.writeByte(value.second, 1, data )
                            plugin.sendBytes(9, data)
                        } else {
                            Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                        }
                    }

                    // CONCERT CHANNEL (L/R)
                    AudioCurationInfo.CONCERT_CHANNEL -> {
                        if (value is ValueParam) {
                            plugin.sendSingleByte(14, value.value)
                        } else {
                            Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                        }
                    }

                    // WIND SUPPRESSION
                    AudioCurationInfo.WIND_SUPPRESSION -> {
                        if (value is ByteEnumParam) {
                            plugin.sendSingleByte(16, value.value)
                        } else {
                            Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                        }
                    }

                    // CONVERSATION ASSISTANT DETECT SWITCH
                    AudioCurationInfo.CONVERSATION_ASSISTANT_DETECT_SWITCH -> {
                        if (value is TripleParam) {
                            // Only first and third are packed and second is never sent, so a
                            // triple of 1, 7, 0 yields the bytes 1 and 0 under code 11.
                            val data = byteArrayOf(0,0)
                            ByteUtils.writeByte(value.first, 0, data )
                            ByteUtils.writeByte(value.third, 1, data )
                            plugin.sendBytes(11, data)
                        } else {
                            Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                        }
                    }

                    // CONVERSATION ASSISTANT STATE
                    AudioCurationInfo.CONVERSATION_ASSISTANT_STATE -> {
                        // From here on, settings are gated on plugin.version, at 2 here and at 4,
                        // 5, 6 and 7 further down. A device at version 3 accepts this setting and
                        // the next two but not HEAR_FOR_HIM. A failed gate sends nothing, yet run
                        // still reaches onComplete.
                        if (plugin.version < 2) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 2", "V3AudioCurationPlugin")
                        } else {
                            // This setting takes a raw Int rather than a param wrapper, so a
                            // SingleValueParam or EnumParam ends up in the warning branch.
                            if (value is Int) {
                                plugin.sendSingleByte(19, value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // CONVERSATION ASSISTANT VOICE SOURCE
                    AudioCurationInfo.CONVERSATION_ASSISTANT_VOICE_SOURCE -> {
                        if (plugin.version < 2) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 2", "V3AudioCurationPlugin")
                        } else {
                            if (value is DualParam) {
                                val data = byteArrayOf(0,0)
                                // first is itself a wrapper, so its inner value fills offset 0,
                                // while second is written directly to offset 1.
                                ByteUtils.writeByte(value.first.value, 0, data )
                                ByteUtils.writeByte(value.second, 1, data )
                                plugin.sendBytes(21, data)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // PASS THROUGH MODE
                    AudioCurationInfo.PASS_THROUGH_MODE -> {
                        if (plugin.version < 2) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 2", "V3AudioCurationPlugin")
                        } else {
                            if (value is EnumParam) {
                                plugin.sendSingleByte(24, value.value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // HEAR FOR HIM
                    AudioCurationInfo.HEAR_FOR_HIM -> {
                        if (plugin.version < 4) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 4", "V3AudioCurationPlugin")
                        } else {
                            if (value is EnumParam) {
                                plugin.sendSingleByte(27, value.value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // HEAR FOR HER
                    AudioCurationInfo.HEAR_FOR_HER -> {
                        if (plugin.version < 4) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 4", "V3AudioCurationPlugin")
                        } else {
                            // HEAR_FOR_HER expects a CodeParam where HEAR_FOR_HIM expects an
                            // EnumParam, so a given parameter object matches at most one of the
                            // two.
                            if (value is CodeParam) {
                                plugin.sendSingleByte(29, value.value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // AUDIO PERSONALIZATION STATE
                    AudioCurationInfo.AUDIO_PERSONALIZATION_STATE -> {
                        if (plugin.version < 5) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 5", "V3AudioCurationPlugin")
                        } else {
                            if (value is EnumParam) {
                                plugin.sendSingleByte(32, value.value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // AUDIO PERSONALIZATION RETEST
                    AudioCurationInfo.AUDIO_PERSONALIZATION_RETEST -> {
                        if (plugin.version < 6) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 6", "V3AudioCurationPlugin")
                        } else {
                            if (value is EnumParam) {
                                plugin.sendSingleByte(36, value.value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    // VOICE FOCUS STATE SETTING
                    AudioCurationInfo.VOICE_FOCUS_STATE -> {
                        if (plugin.version < 7) {
                            a_2.z("[setInfo] info=", info, " not supported by device, requires AUDIO CURATION plugin version >= 7", "V3AudioCurationPlugin")
                        } else {
                            if (value is EnumParam) {
                                plugin.sendSingleByte(40, value.value)
                            } else {
                                Log.w("V3AudioCurationPlugin", "[setInfo] unexpected parameter type for info=${info}")
                            }
                        }
                    }

                    else -> {
                        // Any AudioCurationInfo entry not matched above is only logged and nothing
                        // is sent.
                        Log.w("V3AudioCurationPlugin", "[setInfo] no setter for info=${info}")
                    }
                }
                // Reached after every info branch, including those that only logged a type
                // mismatch or a version gate, so the listener sees completion rather than an error
                // in those cases.
                onComplete(null)
            }

            else -> {
                // Taken only when the looked-up plugin is not an AudioCurationPluginImpl; no bytes
                // are sent.
                onError(ErrorCode2.NOT_SUPPORTED)
            }
        }
    }
}
