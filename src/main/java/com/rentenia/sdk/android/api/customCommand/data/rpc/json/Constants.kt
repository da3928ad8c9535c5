/*
 * Holds the JSON property names that the Gson serializers and deserializers in this package read
 * and write, so each key string is spelled in one place. The top-level constants form the shared
 * key set, while PowerManager, Bass and DolbySpatial group keys for particular features. Several
 * nested values repeat top-level strings, such as "state", "level", "subscribe", "enabled" and
 * "version", so the nesting keeps only the Kotlin names apart, not the JSON keys. The Crusher
 * serializers use the Bass keys, and the data-streamer serializer uses SID, STATE and STREAMS.
 * Each value is the exact text in the JSON, so changing one changes the format both sides must
 * agree on.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

/**
 * Every member is a const val, so Kotlin inlines the string at each use site. After a value is
 * edited, every module that reads it must be recompiled, or it keeps using the old key.
 */
object Constants {

    /**
     * Most top-level keys are camelCase, but the string decides the key, not the constant name.
     * Lookups with JsonObject.has and get are case-sensitive.
     */
    const val GESTURE = "gesture"
    const val ACTION = "action"
    const val MODEL = "model"
    const val DID = "did"
    const val CORE_ID = "coreId"
    const val ORIENTATION = "orientation"
    const val STATUS = "status"
    const val NAME = "name"
    const val COMMAND = "command"
    const val OPTIONS = "options"
    const val STREAMS = "streams"
    const val SID = "sid"
    const val STATE = "state"
    const val CACHED_NAME = "cachedName"
    const val INCOMPLETE_REPORT = "incompleteReport"
    const val VERSION = "version"
    const val GENRE = "genre"
    const val GENDER = "gender"
    const val FREQUENCY = "frequency"
    const val SINGLE_SIDE = "singleSide"
    const val ID = "id"
    const val ROLE = "role"
    const val TIMESTAMP = "timestamp"
    const val BASE_PRIORITY = "basePriority"
    const val CALIBRATED = "calibrated"
    /**
     * The value drops the underscore and the upper case of the name, so HW_VER writes "hwver".
     * SDK_VER, BOS_VER and FW_VER follow the same pattern.
     */
    const val HW_VER = "hwver"
    const val HEAP_FREE_LOW = "heapFreeLow"
    const val DAY = "day"
    const val MONTH = "month"
    const val YEAR = "year"
    const val IDEAL_SIZE = "idealSize"
    const val NUMBER_OF_BLOCKS = "numberOfBlocks"
    const val BLOCK_SIZE = "blockSize"
    const val PERSIST = "persist"
    const val CLEAR = "clear"
    const val SAME_ASSERTS = "sameAsserts"
    const val SAME_EXCEPTIONS = "sameExceptions"
    const val MAPPER = "mapper"
    const val USER_ID = "userId"
    const val OTHER_EXCEPTIONS_OBSERVED = "otherExceptionsObserved"
    const val OTHER_ASSERTS_OBSERVED = "otherAssertsObserved"
    const val ENABLE = "enable"
    const val ENABLED = "enabled"
    const val POSITION = "position"
    const val DURATION = "duration"
    const val PEAK = "peak"
    const val LEVEL = "level"
    const val SUBSCRIBE = "subscribe"
    const val VOLUME = "volume"
    const val CHANNELS = "channels"
    const val GAIN = "gain"
    const val LID = "lid"
    const val MAX_FREQUENCY = "maxFrequency"
    const val MIN_FREQUENCY = "minFrequency"
    const val MAX_Q = "maxQ"
    const val MIN_Q = "minQ"
    const val MAX_GAIN = "maxGain"
    const val MIN_GAIN = "minGain"
    const val Q = "q"
    const val PHASE = "phase"
    const val FTYPE = "ftype"
    const val ACTIVATE = "activate"
    const val INTENSITY = "intensity"
    /**
     * These two keys are snake_case, unlike their neighbours, so the underscores must be kept when
     * matching them.
     */
    const val RTP_FRAMING = "rtp_framing"
    const val BOS_PPP_FRAMING = "bos_ppp_framing"
    const val FID = "fid"
    const val LOCALE = "locale"
    const val TITLE = "title"
    const val AUDIO_SOURCE_MODE = "audioSourceMode"
    const val SINK_STATUS = "sinkStatus"
    const val ASSERT_INFO = "assertInfo"
    const val INFO_CASE = "infoCase"
    const val EVENT = "event"
    const val NUMBER_OF_TASKS = "numberOfTasks"
    const val FREE_HEAP_SIZE = "freeHeapSize"
    const val STACK_OUTPUT_LIMIT = "stackOutputLimit"
    const val SN = "sn"
    const val MODEL_NUMBER = "modelNumber"
    const val MANUFACTURER = "manufacturer"
    const val SOC = "soc"
    const val SDK_VER = "sdkver"
    const val BOS_VER = "bosver"
    const val VOLUME_MAX = "volumeMax"
    const val GAIN_MAX = "gainMax"
    const val GAIN_STEPS = "gainSteps"
    const val MAX_BAND_COUNT = "maxBandCount"
    const val Q_STEPS = "qSteps"
    const val TYPE = "type"
    const val CONFIG = "config"
    const val POSITION_UPDATE_RATE = "positionUpdateRate"
    const val TASK_NAME = "taskName"
    const val TASK_NUMBER = "taskNumber"
    const val TASK_RUN_TIME_PCT = "taskRunTimePct"
    const val TASK_RUN_TIME_MS = "taskRunTimeMs"
    const val BOOTS = "boots"
    const val CRASHES = "crashes"
    const val TOTAL_ASSERTS = "totalAsserts"
    const val TOTAL_EXCEPTIONS = "totalExceptions"
    const val TOTAL_CRASHES = "totalCrashes"
    const val EXCEPTION_INFO = "exceptionInfo"
    const val LINE = "line"
    const val PC = "pc"
    const val AT = "at"
    const val EXCEPTION_ID = "exceptionId"
    /**
     * The value is shortened to "exceptionAddr", while the constant name spells out the full word.
     */
    const val EXCEPTION_ADDRESS = "exceptionAddr"
    const val CURRENT_STATE = "currentState"
    const val DELAY = "delay"
    const val MILLISECOND = "millisecond"
    const val SECOND = "second"
    const val MINUTE = "minute"
    const val HOUR = "hour"
    const val VALUE = "value"
    const val ACTIVE = "active"
    const val EDITABLE = "editable"

    const val PRESET_COUNT = "presetCount"
    const val INFO_LIST = "infoList"
    const val BANDS_LIST = "bandsList"
    const val MODEL_LIST = "modelList"
    const val LANGUAGES_LIST = "languagesList"
    /**
     * The name and value differ here: BATTERY_INFO_LIST maps to "battinfoList", and BOS_REVISION
     * further down maps to "bosrev".
     */
    const val BATTERY_INFO_LIST = "battinfoList"
    const val CHANNEL = "channel"
    const val TASK_INFO_LIST = "taskInfoList"
    const val TASK_MEMORY_LIST = "taskMemoryList"
    const val LR = "lr"
    const val ACTIONS_LIST = "actionsList"
    const val ALGORITHMS = "algorithms"
    const val ANC = "anc"
    const val ARTIST = "artist"
    const val BOS_REVISION = "bosrev"
    const val CALENDAR = "calendar"
    const val CONTROL = "control"
    const val CONTROL_TYPE = "controlType"
    const val CURRENT = "current"
    const val EKG = "ekg"
    const val FILE_NAME = "fileName"
    const val FW_VER = "fwver"
    const val LENGTH = "length"
    const val MODE = "mode"
    const val OCCUPIED = "occupied"
    const val PRESET = "preset"
    const val RESET = "reset"
    const val SOURCE = "source"
    const val STACK_FREE_HIGH_BYTES = "stackFreeHighBytes"
    const val TOTAL_HEAP_SIZE = "totalHeapSize"
    const val TRACK = "track"
    const val TRANSPORT = "transport"
    const val VAD = "vad"

    /**
     * Power-manager keys use snake_case and shorten "timeout" to "tout", as in "inactivity_tout".
     */
    object PowerManager {

        const val INACTIVITY_TIMEOUT = "inactivity_tout"
        const val WOI_TIMEOUT = "woi_tout"
        const val WOM_TIMEOUT = "wom_tout"
        const val OUTSIDE_TIMEOUT = "outside_tout"
        const val MOTION_TIMEOUT = "motion_tout"

    }

    /**
     * The Crusher serializers and deserializers use these keys for both requests and responses.
     * The protobuf field intensity appears in JSON as "level", and isActive appears as "state".
     */
    object Bass {

        const val STATE = "state"
        const val LEVEL = "level"
        const val MAX_LEVEL = "max_level"
        /**
         * CrusherConfigResponseSerializer fills this key from intensityReadOnly, and fills
         * MAX_LEVEL from maxIntensity.
         */
        const val IS_LEVEL_READ_ONLY = "is_level_read_only"

        const val SUBSCRIBE = "subscribe"

    }

    /**
     * Each constant name carries a DOLBY_SPATIAL_ prefix that the value drops, so
     * DOLBY_SPATIAL_ENABLED is just "enabled", the same string as the top-level ENABLED. The
     * trailing semicolons are legal Kotlin and change nothing.
     */
    object DolbySpatial {
        const val DOLBY_SPATIAL_OVERRIDE = "override";
        const val DOLBY_SPATIAL_VIRTUALIZER_ENABLED = "virtualizer_enabled";
        const val DOLBY_SPATIAL_ENABLED = "enabled";
        const val DOLBY_SPATIAL_HEADTRACKING_ENABLED = "headtracking_enabled";
        const val DOLBY_SPATIAL_VIRTUAL_SPEAKER_ANGLE = "virtual_speaker_angle";
        const val DOLBY_SPATIAL_REVERB_AMOUNT = "reverb_amount";
        const val DOLBY_SPATIAL_VERSION = "version";
        /**
         * Here the value is only "supported", which is shorter than the name suggests.
         */
        const val DOLBY_SPATIAL_AG_HRTF_SUPPORTED = "supported";
        const val DOLBY_SPATIAL_CENTER_REVERB_AMOUNT = "center_reverb_amount";
        const val DOLBY_SPATIAL_GALTETO_OVERRIDE = "galteto_override";
        const val DOLBY_SPATIAL_EAR_ANGLE = "ear_angle";
        const val DOLBY_SPATIAL_RECENTER_SPEED = "recenter_speed";
        const val DOLBY_SPATIAL_STABILITY_THRESHOLD = "stability_threshold";
        const val DOLBY_SPATIAL_STABILITY_TIME = "stability_time";
        const val DOLBY_SPATIAL_PREDICTION_ENABLED = "prediction_enabled";
        const val DOLBY_SPATIAL_LOOKAHEAD_MS = "lookahead_ms";
        const val DOLBY_SPATIAL_WALK_DETECTION_ENABLED = "walk_detection_enabled";
        const val DOLBY_SPATIAL_WALK_DETECTION_SENSITIVITY_AMOUNT = "walk_detection_sensitivity_amount";
        const val DOLBY_SPATIAL_ROOM_SIMULATION_ENABLED = "room_simulation_enabled";
        const val DOLBY_SPATIAL_IS_WALKING = "is_walking";
        const val DOLBY_SPATIAL_SUBSCRIBE = "subscribe";
    }

}
