/*
 * Translates between the text names of RPC services and methods and the numeric ids used for them,
 * in both directions. Two maps are filled once in the init block: one maps a service name to its
 * service id, the other maps the key "service.method" to a method id. getServiceId and getMethodId
 * look up these keys directly, while getServiceName, getMethodName and getMethods scan the maps by
 * value or by key prefix. A method id only has meaning together with its service, because the same
 * small numbers recur in every service. Nothing in the object writes to the maps after init, so
 * every lookup sees the same table.
 */
package com.rentenia.sdk.android.transport.rpc

/**
 * A Kotlin object, so the maps below are built once, when the object is first initialized. The
 * const val names are compile-time constants, so code that only reads them does not trigger that
 * initialization.
 */
object RpcServiceIds {
    /**
     * The numeric ids are private, and callers reach them only by name through the lookup
     * functions. Every service id in this table differs from every other, and getServiceName
     * relies on that to return a single name. Method ids restart at 1 (or 2) inside each service.
     */
    private const val SERVICE_ID_ACTION_BUTTON 					= 3
    private const val METHOD_ACTION_BUTTON_GET_INFO 				= 1
    /**
     * Id 7 appears second in source order but is the highest action-button method id. Ids inside a
     * service need not follow declaration order; they only need to differ from one another so that
     * getMethodName finds a single name.
     */
    private const val METHOD_ACTION_BUTTON_GET_INFO_V2 			= 7
    private const val METHOD_ACTION_BUTTON_GET_ACTION 			= 2
    private const val METHOD_ACTION_BUTTON_SET_ACTION 			= 3
    private const val METHOD_ACTION_BUTTON_INJECT 				= 4
    private const val METHOD_ACTION_BUTTON_INVOKE 				= 5
    private const val METHOD_ACTION_BUTTON_SUBSCRIBE 				= 6

    private const val SERVICE_ID_AUDIO_OUT 						= 21
    private const val METHOD_AUDIO_OUT_MODE_GET 					= 1
    private const val METHOD_AUDIO_OUT_MODE_SET 					= 2

    private const val SERVICE_ID_BLUETOOTH 						= 7
    private const val METHOD_BLUETOOTH_DEVICENAME_GET 			= 1
    private const val METHOD_BLUETOOTH_DEVICENAME_SET 			= 2

    private const val SERVICE_ID_IMU_CALIBRATION 					= 18
    private const val METHOD_IMU_CALIBRATION_START 				= 1
    private const val METHOD_IMU_CALIBRATION_STOP 				= 2
    private const val METHOD_IMU_CALIBRATION_INFO 				= 3
    private const val METHOD_IMU_CALIBRATION_RESET 				= 4

    private const val SERVICE_ID_CRUSHER 							= 23
    private const val METHOD_CRUSHER_CONFIG_GET 					= 1
    private const val METHOD_CRUSHER_STATE_GET 					= 2
    private const val METHOD_CRUSHER_STATE_SET 					= 3

    private const val SERVICE_ID_DATA_STREAMER 					= 14
    private const val METHOD_DATA_STREAMER_START 					= 1
    private const val METHOD_DATA_STREAMER_STOP 					= 2
    private const val METHOD_DATA_STREAMER_STATE 					= 3
    private const val METHOD_DATA_STREAMER_LIST_ALGOS 			= 4
    private const val METHOD_DATA_STREAMER_LIST_CHANNELS 			= 5
    private const val METHOD_DATA_STREAMER_SUBSCRIBE 				= 6

    private const val SERVICE_ID_DEVICE 							= 2
    private const val METHOD_DEVICE_DEV_INFO 						= 1
    private const val METHOD_DEVICE_SYS_INFO 						= 2
    private const val METHOD_DEVICE_BATT_INFO 					= 3
    private const val METHOD_DEVICE_MODE_INFO 					= 4
    private const val METHOD_DEVICE_TIME_GET 						= 5
    private const val METHOD_DEVICE_TIME_SET 						= 6

    private const val SERVICE_ID_FEATURE 							= 9
    private const val METHOD_FEATURE_GET_INFO 					= 1
    private const val METHOD_FEATURE_SET_STATE					= 2

    private const val SERVICE_ID_HEARING 							= 4
    private const val METHOD_HEARING_MODE_READ 					= 1
    private const val METHOD_HEARING_MODE_CONFIGURE 				= 2
    private const val METHOD_HEARING_MODE_INFO 					= 3
    private const val METHOD_HEARING_PEQ_READ_STATE 				= 4
    private const val METHOD_HEARING_PEQ_READ_CONF 				= 5
    private const val METHOD_HEARING_PEQ_INFO 					= 6
    private const val METHOD_HEARING_PEQ_CONFIGURE 				= 7
    private const val METHOD_HEARING_PEQ_ENABLE		 			= 8
    private const val METHOD_HEARING_PEQ_DISABLE 					= 9
    private const val METHOD_HEARING_SIDETONE_READ 				= 10
    private const val METHOD_HEARING_SIDETONE_CONFIGURE 			= 11
    private const val METHOD_HEARING_SIDETONE_INFO 				= 12

    private const val SERVICE_ID_INSERTION             			= 12
    private const val METHOD_INSERTION_MODE_GET         			= 1
    private const val METHOD_INSERTION_MODE_SET         			= 2
    private const val METHOD_INSERTION_TRIGGER_GET         		= 3
    private const val METHOD_INSERTION_TRIGGER_SET         		= 4

    private const val SERVICE_ID_LANGUAGE 			   			= 6
    private const val METHOD_LANGUAGE_LANG_INFO 		   			= 1
    private const val METHOD_LANGUAGE_LANG_CONFIGURE 	   			= 2

    private const val SERVICE_ID_LOW_LATENCY 						= 8
    private const val METHOD_LOW_LATENCY_GET 						= 1
    private const val METHOD_LOW_LATENCY_SET 						= 2

    private const val SERVICE_ID_PLAYER 							= 15
    /**
     * Player method ids start at 2, and no player method has id 1, so
     * getMethodName(SERVICE_PLAYER, 1) returns null.
     */
    private const val METHOD_PLAYER_PLAY 						 	= 2
    private const val METHOD_PLAYER_STOP 						 	= 3
    private const val METHOD_PLAYER_PAUSE 					   	= 4
    private const val METHOD_PLAYER_NEXT 						   	= 5
    private const val METHOD_PLAYER_PREV 						   	= 6
    private const val METHOD_PLAYER_GET_PLAYBACK_INFO 		   	= 7

    private const val SERVICE_ID_MIMI 							= 10
    private const val METHOD_MIMI_INFO 							= 1
    private const val METHOD_MIMI_RESET 							= 2
    private const val METHOD_MIMI_ACTIVATE 						= 3
    private const val METHOD_MIMI_DEACTIVATE 						= 4
    private const val METHOD_MIMI_SET_USER_ID 					= 5
    private const val METHOD_MIMI_SET_INTENSITY 					= 6
    private const val METHOD_MIMI_SET_PRESET 						= 7

    private const val SERVICE_ID_POWER_MANAGER 					= 13
    private const val METHOD_POWER_MANAGER_TIMEOUT_GET 			= 1

    /**
     * The echo service has id 1 and its single method also has id 1. The two numbers live in
     * separate maps, so they never clash.
     */
    private const val SERVICE_ID_ECHO 							= 1
    private const val METHOD_ECHO_ECHO 							= 1

    private const val SERVICE_ID_SOUNDS	 						= 22
    private const val METHOD_SOUNDS_OPTIONS_GET 					= 1
    private const val METHOD_SOUNDS_OPTIONS_SET 					= 2

    private const val SERVICE_ID_SPATIAL_AUDIO 					= 17
    private const val METHOD_SPATIAL_AUDIO_INFO_GET 				= 1
    private const val METHOD_SPATIAL_AUDIO_AUDIO_SOURCE_MODE_SET 	= 2

    private const val SERVICE_ID_SPATIAL_AUDIO_DOLBY 				= 19
    /**
     * This service has the longest method list, with ids 1 through 14 and no gaps, so any id in
     * that range resolves to exactly one name here.
     */
    private const val METHOD_SPATIAL_AUDIO_DOLBY_HOP_CONFIGURE 	   					= 1
    private const val METHOD_SPATIAL_AUDIO_DOLBY_HOP_READ 		   					= 2
    private const val METHOD_SPATIAL_AUDIO_DOLBY_IHT_CONFIGURE 	   					= 3
    private const val METHOD_SPATIAL_AUDIO_DOLBY_IHT_READ 	   	   					= 4
    private const val METHOD_SPATIAL_AUDIO_DOLBY_IHT_WALK_DETECTION_STATE   			= 5
    private const val METHOD_SPATIAL_AUDIO_DOLBY_IHT_REF_AXIS_SET   					= 6
    private const val METHOD_SPATIAL_AUDIO_DOLBY_IHT_UPRIGHT_CALIBRATE_UPDATE   	  	= 7
    private const val METHOD_SPATIAL_AUDIO_DOLBY_IHT_MANUAL_RECENTERING_TRIGGER    	= 8
    private const val METHOD_SPATIAL_AUDIO_DOLBY_LWH_CONFIGURE 	   					= 9
    private const val METHOD_SPATIAL_AUDIO_DOLBY_LWH_READ 		   					= 10
    private const val METHOD_SPATIAL_AUDIO_DOLBY_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT = 11
    private const val METHOD_SPATIAL_AUDIO_DOLBY_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT = 12
    private const val METHOD_SPATIAL_AUDIO_DOLBY_SET_HRTF_PROCESSING_OVERRIDE = 13
    private const val METHOD_SPATIAL_AUDIO_DOLBY_READ_HRTF_PROCESSING_OVERRIDE = 14

    /**
     * Id 100 lies above the range the other services use but still fits in a signed byte, so the
     * Byte overload of getServiceName reads it back as 100 after masking.
     */
    private const val SERVICE_ID_TEST_DIAGNOSTICS 				= 100
    private const val METHOD_TEST_DIAGNOSTICS_GET_MEMORY_INFO 	= 1
    private const val METHOD_TEST_DIAGNOSTICS_GET_TASK_INFO 		= 2
    private const val METHOD_TEST_DIAGNOSTICS_GET_MODELS 			= 3
    private const val METHOD_TEST_DIAGNOSTICS_GET_POOL_INFO 		= 4
    private const val METHOD_TEST_DIAGNOSTICS_BOOT_COUNT 			= 5

    private const val SERVICE_ID_VOICE_CONTROL 					= 5
    private const val METHOD_VOICE_CONTROL_INFO 					= 1
    private const val METHOD_VOICE_CONTROL_DISABLE 				= 2
    private const val METHOD_VOICE_CONTROL_ENABLE 				= 3
    private const val METHOD_VOICE_CONTROL_STREAMING_STOP 		= 4
    private const val METHOD_VOICE_CONTROL_STREAMING_START		= 5
    private const val METHOD_VOICE_CONTROL_MODE_SET 				= 6
	private const val METHOD_VOICE_CONTROL_SUBSCRIBE 				= 7
	/**
	 * Voice-control method ids jump from 7 to 100 and 101. Nothing is registered in the gap, so
	 * ids 8 to 99 resolve to null for this service.
	 */
	private const val METHOD_VOICE_CONTROL_GET_VC_CRASH_INFO 		= 100
	private const val METHOD_VOICE_CONTROL_VC_RESET_CRASH_INFO 	= 101

    /**
     * Maps a service name to its service id, keyed by the short names such as "audio_out". It is
     * written only in init.
     */
    private val serviceIds: HashMap<String, Int> = HashMap()
    /**
     * Maps a method to its id under the key "service.method", for example "device.batt_info" → 3.
     * The service prefix is needed because method names and method ids both repeat across
     * services.
     */
    private val methodIds: HashMap<String, Int> = HashMap()

    /**
     * These are the public short names that callers pass to the lookup functions. Each service
     * constant also forms the prefix of its methods' keys in methodIds.
     */
    const val SERVICE_ACTION_BUTTON = "action_button"
    /**
     * The _WITH_PACKAGE forms are not keys of either map, because init registers only the short
     * service names. Passing one to getServiceId or getMethodId therefore returns null.
     */
    const val SERVICE_ACTION_BUTTON_WITH_PACKAGE = "bos.action_button.action_button"
    const val ACTION_BUTTON_GET_INFO = "get_info"
    const val ACTION_BUTTON_GET_INFO_V2 = "get_info_v2"
    const val ACTION_BUTTON_GET_ACTION = "get_action"
    const val ACTION_BUTTON_SET_ACTION = "set_action"
    const val ACTION_BUTTON_INJECT = "inject"
    const val ACTION_BUTTON_INVOKE = "invoke"
    const val ACTION_BUTTON_SUBSCRIBE = "subscribe"

    const val SERVICE_AUDIO_OUT = "audio_out"
    const val SERVICE_AUDIO_OUT_WITH_PACKAGE = "bos.audio_out.audio_out"
    const val AUDIO_OUT_MODE_GET = "mode_get"
    const val AUDIO_OUT_MODE_SET = "mode_set"

    const val SERVICE_BLUETOOTH = "bluetooth"
    const val SERVICE_BLUETOOTH_WITH_PACKAGE = "bos.bluetooth.bluetooth"
    const val BLUETOOTH_DEVICENAME_GET = "devicename_get"
    const val BLUETOOTH_DEVICENAME_SET = "devicename_set"

    const val SERVICE_CRUSHER = "crusher"
    const val SERVICE_CRUSHER_WITH_PACKAGE = "bos.crusher.crusher"
    const val CRUSHER_CONFIG_GET = "config_get"
    const val CRUSHER_STATE_GET = "state_get"
    const val CRUSHER_STATE_SET = "state_set"

    const val SERVICE_DATA_STREAMER = "data_streamer"
    const val SERVICE_DATA_STREAMER_WITH_PACKAGE = "bos.data_streamer.data_streamer"
    /**
     * The name "stop" maps to 2 under data_streamer and imu_calibration but to 3 under player, so
     * a method name cannot be resolved without its service.
     */
    const val DATA_STREAMER_START = "start"
    const val DATA_STREAMER_STOP = "stop"
    const val DATA_STREAMER_STATE = "state"
    const val DATA_STREAMER_LIST_ALGOS = "list_algos"
    const val DATA_STREAMER_LIST_CHANNELS = "list_channels"
    const val DATA_STREAMER_SUBSCRIBE = "subscribe"

    const val SERVICE_IMU_CALIBRATION = "imu_calibration"
    const val SERVICE_IMU_CALIBRATION_WITH_PACKAGE = "bos.imu_calibration.imu_calibration"
    const val IMU_CALIBRATION_START = "start"
    const val IMU_CALIBRATION_STOP = "stop"
    const val IMU_CALIBRATION_INFO = "info"
    const val IMU_CALIBRATION_RESET = "reset"

    const val SERVICE_INSERTION             = "insertion"
    const val SERVICE_INSERTION_WITH_PACKAGE = "bos.insertion.insertion"
    /**
     * The name "mode_set" means 2 under insertion and audio_out but 6 under voice_control, which
     * is why the methodIds key includes the service.
     */
    const val INSERTION_MODE_GET = "mode_get"
    const val INSERTION_MODE_SET = "mode_set"
    const val INSERTION_TRIGGER_GET = "trigger_get"
    const val INSERTION_TRIGGER_SET = "trigger_set"

    const val SERVICE_DEVICE = "device"
    const val SERVICE_DEVICE_WITH_PACKAGE = "bos.device.device"
    const val DEVICE_DEV_INFO = "dev_info"
    const val DEVICE_SYS_INFO = "sys_info"
    const val DEVICE_BATT_INFO = "batt_info"
    const val DEVICE_MODE_INFO = "mode_info"
    const val DEVICE_TIME_GET = "time_get"
    const val DEVICE_TIME_SET = "time_set"

    const val SERVICE_FEATURE = "feature"
    const val SERVICE_FEATURE_WITH_PACKAGE = "bos.feature.feature"
    const val FEATURE_GET_INFO = "get_info"
    const val FEATURE_SET_STATE= "set_state"

    const val SERVICE_HEARING = "hearing"
    const val SERVICE_HEARING_WITH_PACKAGE = "bos.hearing.hearing"
    const val HEARING_MODE_READ = "mode_read"
    const val HEARING_MODE_CONFIGURE = "mode_configure"
    const val HEARING_MODE_INFO = "mode_info"
    const val HEARING_PEQ_READ_STATE = "peq_read_state"
    const val HEARING_PEQ_READ_CONF = "peq_read_conf"
    const val HEARING_PEQ_INFO = "peq_info"
    const val HEARING_PEQ_CONFIGURE = "peq_configure"
    const val HEARING_PEQ_ENABLE = "peq_enable"
    const val HEARING_PEQ_DISABLE = "peq_disable"
    const val HEARING_SIDETONE_READ = "sidetone_read"
    const val HEARING_SIDETONE_CONFIGURE = "sidetone_configure"
    const val HEARING_SIDETONE_INFO = "sidetone_info"

    const val SERVICE_LANGUAGE = "language"
    const val SERVICE_LANGUAGE_WITH_PACKAGE = "bos.language.language"
    const val LANGUAGE_LANG_INFO = "lang_info"
    const val LANGUAGE_LANG_CONFIGURE = "lang_configure"

    const val SERVICE_LOW_LATENCY = "low_latency"
    const val SERVICE_LOW_LATENCY_WITH_PACKAGE = "bos.low_latency.low_latency"
    const val LOW_LATENCY_GET = "get"
    const val LOW_LATENCY_SET = "set"

    const val SERVICE_PLAYER = "player"
    const val SERVICE_PLAYER_WITH_PACKAGE = "bos.media.player"
    const val PLAYER_PLAY = "play"
    const val PLAYER_STOP = "stop"
    const val PLAYER_PAUSE = "pause"
    const val PLAYER_NEXT = "next"
    const val PLAYER_PREV = "prev"
    const val PLAYER_GET_PLAYBACK_INFO = "get_playback_info"

    const val SERVICE_MIMI = "mimi"
    const val SERVICE_MIMI_WITH_PACKAGE = "bos.mimi.mimi"
    const val MIMI_INFO = "info"
    const val MIMI_RESET = "reset"
    const val MIMI_ACTIVATE = "activate"
    const val MIMI_DEACTIVATE = "deactivate"
    const val MIMI_SET_USER_ID = "set_user_id"
    const val MIMI_SET_INTENSITY = "set_intensity"
    const val MIMI_SET_PRESET = "set_preset"

    const val SERVICE_POWER_MANAGER = "power_manager"
    const val SERVICE_POWER_MANAGER_WITH_PACKAGE = "bos.power_manager.power_manager"
    const val POWER_MANAGER_TIMEOUT_GET = "timeout_get"

    const val SERVICE_ECHO = "echo"
    const val SERVICE_ECHO_WITH_PACKAGE = ".echo"
    const val ECHO_ECHO = "echo"

    const val SERVICE_SOUNDS = "sounds"
    const val SERVICE_SOUNDS_WITH_PACKAGE = "bos.sounds.sounds"
    const val SOUNDS_OPTIONS_GET = "options_get"
    const val SOUNDS_OPTIONS_SET = "options_set"

    /**
     * This name is also the leading part of the next service's name. The prefix lookups still tell
     * the two apart because they match the name together with its trailing dot.
     */
    const val SERVICE_SPATIAL_AUDIO = "spatial_audio"
    const val SERVICE_SPATIAL_AUDIO_WITH_PACKAGE = "bos.spatial_audio.spatial_audio"
    const val SPATIAL_AUDIO_INFO_GET = "info_get"
    const val SPATIAL_AUDIO_AUDIO_SOURCE_MODE_SET = "audio_source_mode_set"

    const val SERVICE_SPATIAL_AUDIO_DOLBY = "spatial_audio_dolby"
    const val SERVICE_SPATIAL_AUDIO_DOLBY_WITH_PACKAGE = "bos.spatial_audio.dolby.spatial_audio_dolby"
    const val SPATIAL_AUDIO_DOLBY_HOP_CONFIGURE = "hop_configure"
    const val SPATIAL_AUDIO_DOLBY_HOP_READ = "hop_read"
    const val SPATIAL_AUDIO_DOLBY_IHT_CONFIGURE = "iht_configure"
    const val SPATIAL_AUDIO_DOLBY_IHT_READ = "iht_read"
    const val SPATIAL_AUDIO_DOLBY_IHT_WALK_DETECTION_STATE = "iht_walk_detection_state"
    const val SPATIAL_AUDIO_DOLBY_IHT_REF_AXIS_SET = "iht_ref_axis_set"
    const val SPATIAL_AUDIO_DOLBY_IHT_UPRIGHT_CALIBRATE_UPDATE = "iht_upright_calibrate_update"
    const val SPATIAL_AUDIO_DOLBY_IHT_MANUAL_RECENTERING_TRIGGER = "iht_manual_recentering_trigger"
    const val SPATIAL_AUDIO_DOLBY_LWH_CONFIGURE = "lwh_configure"
    const val SPATIAL_AUDIO_DOLBY_LWH_READ = "lwh_read"
    const val SPATIAL_AUDIO_DOLBY_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT = "set_client_dolby_audio_processing_support"
    const val SPATIAL_AUDIO_DOLBY_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT = "read_client_dolby_audio_processing_support"
    const val SPATIAL_AUDIO_DOLBY_SET_HRTF_PROCESSING_OVERRIDE = "set_hrtf_processing_override"
    const val SPATIAL_AUDIO_DOLBY_READ_HRTF_PROCESSING_OVERRIDE = "read_hrtf_processing_override"

    const val SERVICE_TEST_DIAGNOSTICS = "test_diagnostics"
    const val SERVICE_TEST_DIAGNOSTICS_WITH_PACKAGE = "bos.diagnostics.test_diagnostics"
    const val TEST_DIAGNOSTICS_GET_MEMORY_INFO = "get_memory_info"
    const val TEST_DIAGNOSTICS_GET_TASK_INFO = "get_task_info"
    const val TEST_DIAGNOSTICS_GET_MODELS = "get_models"
    const val TEST_DIAGNOSTICS_GET_POOL_INFO = "get_pool_info"
    const val TEST_DIAGNOSTICS_BOOT_COUNT = "boot_count"

    const val SERVICE_VOICE_CONTROL = "voice_control"
    const val SERVICE_VOICE_CONTROL_WITH_PACKAGE = "bos.voice_control.voice_control"
    const val VOICE_CONTROL_INFO = "info"
    const val VOICE_CONTROL_DISABLE = "disable"
    const val VOICE_CONTROL_ENABLE = "enable"
    const val VOICE_CONTROL_STREAMING_STOP = "streaming_stop"
    const val VOICE_CONTROL_STREAMING_START = "streaming_start"
    const val VOICE_CONTROL_MODE_SET = "mode_set"
	const val VOICE_CONTROL_SUBSCRIBE = "subscribe"
	const val VOICE_CONTROL_GET_VC_CRASH_INFO="get_vc_crash_info"
	const val VOICE_CONTROL_VC_RESET_CRASH_INFO="vc_reset_crash_info"

    /**
     * Registers every service and its methods, one serviceIds entry followed by that service's
     * methodIds entries. A constant declared above but not registered here cannot be looked up in
     * either direction. Assigning an existing key replaces its earlier id without any error, so a
     * repeated key keeps only the last value.
     */
    init {
        serviceIds[SERVICE_ACTION_BUTTON] = SERVICE_ID_ACTION_BUTTON
        // Keys are built with the same "$service.$method" template that getMethodId uses, so both
        // must keep the single-dot separator. For example, "action_button.get_info" → 1.
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_GET_INFO"] = METHOD_ACTION_BUTTON_GET_INFO
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_GET_ACTION"] = METHOD_ACTION_BUTTON_GET_ACTION
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_SET_ACTION"] = METHOD_ACTION_BUTTON_SET_ACTION
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_INJECT"] = METHOD_ACTION_BUTTON_INJECT
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_INVOKE"] = METHOD_ACTION_BUTTON_INVOKE
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_SUBSCRIBE"] = METHOD_ACTION_BUTTON_SUBSCRIBE
        // Registration order has no effect on lookups, because HashMap does not keep insertion
        // order. Adding get_info_v2 last therefore changes nothing.
        methodIds["$SERVICE_ACTION_BUTTON.$ACTION_BUTTON_GET_INFO_V2"] = METHOD_ACTION_BUTTON_GET_INFO_V2

        serviceIds[SERVICE_AUDIO_OUT] = SERVICE_ID_AUDIO_OUT
        methodIds["$SERVICE_AUDIO_OUT.$AUDIO_OUT_MODE_GET"] = METHOD_AUDIO_OUT_MODE_GET
        methodIds["$SERVICE_AUDIO_OUT.$AUDIO_OUT_MODE_SET"] = METHOD_AUDIO_OUT_MODE_SET

        serviceIds[SERVICE_BLUETOOTH] = SERVICE_ID_BLUETOOTH
        methodIds["$SERVICE_BLUETOOTH.$BLUETOOTH_DEVICENAME_GET"] = METHOD_BLUETOOTH_DEVICENAME_GET
        methodIds["$SERVICE_BLUETOOTH.$BLUETOOTH_DEVICENAME_SET"] = METHOD_BLUETOOTH_DEVICENAME_SET

        serviceIds[SERVICE_IMU_CALIBRATION] = SERVICE_ID_IMU_CALIBRATION
        methodIds["$SERVICE_IMU_CALIBRATION.$IMU_CALIBRATION_START"] = METHOD_IMU_CALIBRATION_START
        methodIds["$SERVICE_IMU_CALIBRATION.$IMU_CALIBRATION_STOP"] = METHOD_IMU_CALIBRATION_STOP
        methodIds["$SERVICE_IMU_CALIBRATION.$IMU_CALIBRATION_INFO"] = METHOD_IMU_CALIBRATION_INFO
        methodIds["$SERVICE_IMU_CALIBRATION.$IMU_CALIBRATION_RESET"] = METHOD_IMU_CALIBRATION_RESET

        serviceIds[SERVICE_CRUSHER] = SERVICE_ID_CRUSHER
        methodIds["$SERVICE_CRUSHER.$CRUSHER_CONFIG_GET"] = METHOD_CRUSHER_CONFIG_GET
        methodIds["$SERVICE_CRUSHER.$CRUSHER_STATE_GET"] = METHOD_CRUSHER_STATE_GET
        methodIds["$SERVICE_CRUSHER.$CRUSHER_STATE_SET"] = METHOD_CRUSHER_STATE_SET

        serviceIds[SERVICE_DATA_STREAMER] = SERVICE_ID_DATA_STREAMER
        methodIds["$SERVICE_DATA_STREAMER.$DATA_STREAMER_START"] = METHOD_DATA_STREAMER_START
        methodIds["$SERVICE_DATA_STREAMER.$DATA_STREAMER_STOP"] = METHOD_DATA_STREAMER_STOP
        methodIds["$SERVICE_DATA_STREAMER.$DATA_STREAMER_STATE"] = METHOD_DATA_STREAMER_STATE
        methodIds["$SERVICE_DATA_STREAMER.$DATA_STREAMER_LIST_ALGOS"] = METHOD_DATA_STREAMER_LIST_ALGOS
        methodIds["$SERVICE_DATA_STREAMER.$DATA_STREAMER_LIST_CHANNELS"] = METHOD_DATA_STREAMER_LIST_CHANNELS
        methodIds["$SERVICE_DATA_STREAMER.$DATA_STREAMER_SUBSCRIBE"] = METHOD_DATA_STREAMER_SUBSCRIBE

        serviceIds[SERVICE_DEVICE] = SERVICE_ID_DEVICE
        methodIds["$SERVICE_DEVICE.$DEVICE_DEV_INFO"] = METHOD_DEVICE_DEV_INFO
        methodIds["$SERVICE_DEVICE.$DEVICE_SYS_INFO"] = METHOD_DEVICE_SYS_INFO
        methodIds["$SERVICE_DEVICE.$DEVICE_BATT_INFO"] = METHOD_DEVICE_BATT_INFO
        methodIds["$SERVICE_DEVICE.$DEVICE_MODE_INFO"] = METHOD_DEVICE_MODE_INFO
        methodIds["$SERVICE_DEVICE.$DEVICE_TIME_GET"] = METHOD_DEVICE_TIME_GET
        methodIds["$SERVICE_DEVICE.$DEVICE_TIME_SET"] = METHOD_DEVICE_TIME_SET

        serviceIds[SERVICE_FEATURE] = SERVICE_ID_FEATURE
        methodIds["$SERVICE_FEATURE.$FEATURE_GET_INFO"] = METHOD_FEATURE_GET_INFO
        methodIds["$SERVICE_FEATURE.$FEATURE_SET_STATE"] = METHOD_FEATURE_SET_STATE

        serviceIds[SERVICE_HEARING] = SERVICE_ID_HEARING
        methodIds["$SERVICE_HEARING.$HEARING_MODE_READ"] = METHOD_HEARING_MODE_READ
        methodIds["$SERVICE_HEARING.$HEARING_MODE_CONFIGURE"] = METHOD_HEARING_MODE_CONFIGURE
        methodIds["$SERVICE_HEARING.$HEARING_MODE_INFO"] = METHOD_HEARING_MODE_INFO
        methodIds["$SERVICE_HEARING.$HEARING_PEQ_READ_STATE"] = METHOD_HEARING_PEQ_READ_STATE
        methodIds["$SERVICE_HEARING.$HEARING_PEQ_READ_CONF"] = METHOD_HEARING_PEQ_READ_CONF
        methodIds["$SERVICE_HEARING.$HEARING_PEQ_INFO"] = METHOD_HEARING_PEQ_INFO
        methodIds["$SERVICE_HEARING.$HEARING_PEQ_CONFIGURE"] = METHOD_HEARING_PEQ_CONFIGURE
        methodIds["$SERVICE_HEARING.$HEARING_PEQ_ENABLE"] = METHOD_HEARING_PEQ_ENABLE
        methodIds["$SERVICE_HEARING.$HEARING_PEQ_DISABLE"] = METHOD_HEARING_PEQ_DISABLE
        methodIds["$SERVICE_HEARING.$HEARING_SIDETONE_READ"] = METHOD_HEARING_SIDETONE_READ
        methodIds["$SERVICE_HEARING.$HEARING_SIDETONE_CONFIGURE"] = METHOD_HEARING_SIDETONE_CONFIGURE
        methodIds["$SERVICE_HEARING.$HEARING_SIDETONE_INFO"] = METHOD_HEARING_SIDETONE_INFO

        serviceIds[SERVICE_INSERTION] = SERVICE_ID_INSERTION
        methodIds["$SERVICE_INSERTION.$INSERTION_MODE_GET"] = METHOD_INSERTION_MODE_GET
        methodIds["$SERVICE_INSERTION.$INSERTION_MODE_SET"] = METHOD_INSERTION_MODE_SET
        methodIds["$SERVICE_INSERTION.$INSERTION_TRIGGER_GET"] = METHOD_INSERTION_TRIGGER_GET
        methodIds["$SERVICE_INSERTION.$INSERTION_TRIGGER_SET"] = METHOD_INSERTION_TRIGGER_SET

        serviceIds[SERVICE_LANGUAGE] = SERVICE_ID_LANGUAGE
        methodIds["$SERVICE_LANGUAGE.$LANGUAGE_LANG_INFO"] = METHOD_LANGUAGE_LANG_INFO
        methodIds["$SERVICE_LANGUAGE.$LANGUAGE_LANG_CONFIGURE"] = METHOD_LANGUAGE_LANG_CONFIGURE

        serviceIds[SERVICE_LOW_LATENCY] = SERVICE_ID_LOW_LATENCY
        methodIds["$SERVICE_LOW_LATENCY.$LOW_LATENCY_GET"] = METHOD_LOW_LATENCY_GET
        methodIds["$SERVICE_LOW_LATENCY.$LOW_LATENCY_SET"] = METHOD_LOW_LATENCY_SET

        serviceIds[SERVICE_PLAYER] = SERVICE_ID_PLAYER
        methodIds["$SERVICE_PLAYER.$PLAYER_PLAY"] = METHOD_PLAYER_PLAY
        methodIds["$SERVICE_PLAYER.$PLAYER_STOP"] = METHOD_PLAYER_STOP
        methodIds["$SERVICE_PLAYER.$PLAYER_PAUSE"] = METHOD_PLAYER_PAUSE
        methodIds["$SERVICE_PLAYER.$PLAYER_NEXT"] = METHOD_PLAYER_NEXT
        methodIds["$SERVICE_PLAYER.$PLAYER_PREV"] = METHOD_PLAYER_PREV
        methodIds["$SERVICE_PLAYER.$PLAYER_GET_PLAYBACK_INFO"] = METHOD_PLAYER_GET_PLAYBACK_INFO

        serviceIds[SERVICE_MIMI] = SERVICE_ID_MIMI
        methodIds["$SERVICE_MIMI.$MIMI_INFO"] = METHOD_MIMI_INFO
        methodIds["$SERVICE_MIMI.$MIMI_RESET"] = METHOD_MIMI_RESET
        methodIds["$SERVICE_MIMI.$MIMI_ACTIVATE"] = METHOD_MIMI_ACTIVATE
        methodIds["$SERVICE_MIMI.$MIMI_DEACTIVATE"] = METHOD_MIMI_DEACTIVATE
        methodIds["$SERVICE_MIMI.$MIMI_SET_USER_ID"] = METHOD_MIMI_SET_USER_ID
        methodIds["$SERVICE_MIMI.$MIMI_SET_INTENSITY"] = METHOD_MIMI_SET_INTENSITY
        methodIds["$SERVICE_MIMI.$MIMI_SET_PRESET"] = METHOD_MIMI_SET_PRESET

        serviceIds[SERVICE_POWER_MANAGER] = SERVICE_ID_POWER_MANAGER
        methodIds["$SERVICE_POWER_MANAGER.$POWER_MANAGER_TIMEOUT_GET"] = METHOD_POWER_MANAGER_TIMEOUT_GET

        serviceIds[SERVICE_ECHO] = SERVICE_ID_ECHO
        methodIds["$SERVICE_ECHO.$ECHO_ECHO"] = METHOD_ECHO_ECHO

        serviceIds[SERVICE_SOUNDS] = SERVICE_ID_SOUNDS
        methodIds["$SERVICE_SOUNDS.$SOUNDS_OPTIONS_GET"] = METHOD_SOUNDS_OPTIONS_GET
        methodIds["$SERVICE_SOUNDS.$SOUNDS_OPTIONS_SET"] = METHOD_SOUNDS_OPTIONS_SET

        serviceIds[SERVICE_SPATIAL_AUDIO] = SERVICE_ID_SPATIAL_AUDIO
        methodIds["$SERVICE_SPATIAL_AUDIO.$SPATIAL_AUDIO_INFO_GET"] = METHOD_SPATIAL_AUDIO_INFO_GET
        methodIds["$SERVICE_SPATIAL_AUDIO.$SPATIAL_AUDIO_AUDIO_SOURCE_MODE_SET"] = METHOD_SPATIAL_AUDIO_AUDIO_SOURCE_MODE_SET

        serviceIds[SERVICE_SPATIAL_AUDIO_DOLBY] = SERVICE_ID_SPATIAL_AUDIO_DOLBY
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_HOP_CONFIGURE"] = METHOD_SPATIAL_AUDIO_DOLBY_HOP_CONFIGURE
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_HOP_READ"] = METHOD_SPATIAL_AUDIO_DOLBY_HOP_READ
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_IHT_CONFIGURE"] = METHOD_SPATIAL_AUDIO_DOLBY_IHT_CONFIGURE
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_IHT_READ"] = METHOD_SPATIAL_AUDIO_DOLBY_IHT_READ
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_IHT_WALK_DETECTION_STATE"] = METHOD_SPATIAL_AUDIO_DOLBY_IHT_WALK_DETECTION_STATE
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_IHT_REF_AXIS_SET"] = METHOD_SPATIAL_AUDIO_DOLBY_IHT_REF_AXIS_SET
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_IHT_UPRIGHT_CALIBRATE_UPDATE"] = METHOD_SPATIAL_AUDIO_DOLBY_IHT_UPRIGHT_CALIBRATE_UPDATE
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_IHT_MANUAL_RECENTERING_TRIGGER"] = METHOD_SPATIAL_AUDIO_DOLBY_IHT_MANUAL_RECENTERING_TRIGGER
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_LWH_CONFIGURE"] = METHOD_SPATIAL_AUDIO_DOLBY_LWH_CONFIGURE
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_LWH_READ"] = METHOD_SPATIAL_AUDIO_DOLBY_LWH_READ
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT"] = METHOD_SPATIAL_AUDIO_DOLBY_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT"] = METHOD_SPATIAL_AUDIO_DOLBY_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_SET_HRTF_PROCESSING_OVERRIDE"] = METHOD_SPATIAL_AUDIO_DOLBY_SET_HRTF_PROCESSING_OVERRIDE
        methodIds["$SERVICE_SPATIAL_AUDIO_DOLBY.$SPATIAL_AUDIO_DOLBY_READ_HRTF_PROCESSING_OVERRIDE"] = METHOD_SPATIAL_AUDIO_DOLBY_READ_HRTF_PROCESSING_OVERRIDE

        serviceIds[SERVICE_TEST_DIAGNOSTICS] = SERVICE_ID_TEST_DIAGNOSTICS
        methodIds["$SERVICE_TEST_DIAGNOSTICS.$TEST_DIAGNOSTICS_GET_MEMORY_INFO"] = METHOD_TEST_DIAGNOSTICS_GET_MEMORY_INFO
        methodIds["$SERVICE_TEST_DIAGNOSTICS.$TEST_DIAGNOSTICS_GET_TASK_INFO"] = METHOD_TEST_DIAGNOSTICS_GET_TASK_INFO
        methodIds["$SERVICE_TEST_DIAGNOSTICS.$TEST_DIAGNOSTICS_GET_MODELS"] = METHOD_TEST_DIAGNOSTICS_GET_MODELS
        methodIds["$SERVICE_TEST_DIAGNOSTICS.$TEST_DIAGNOSTICS_GET_POOL_INFO"] = METHOD_TEST_DIAGNOSTICS_GET_POOL_INFO
        methodIds["$SERVICE_TEST_DIAGNOSTICS.$TEST_DIAGNOSTICS_BOOT_COUNT"] = METHOD_TEST_DIAGNOSTICS_BOOT_COUNT

        serviceIds[SERVICE_VOICE_CONTROL] = SERVICE_ID_VOICE_CONTROL
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_INFO"] = METHOD_VOICE_CONTROL_INFO
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_DISABLE"] = METHOD_VOICE_CONTROL_DISABLE
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_ENABLE"] = METHOD_VOICE_CONTROL_ENABLE
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_STREAMING_STOP"] = METHOD_VOICE_CONTROL_STREAMING_STOP
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_STREAMING_START"] = METHOD_VOICE_CONTROL_STREAMING_START
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_MODE_SET"] = METHOD_VOICE_CONTROL_MODE_SET
        methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_SUBSCRIBE"] = METHOD_VOICE_CONTROL_SUBSCRIBE
	    // Method id 100 is also the service id of test_diagnostics. The two sit in different maps,
	    // so getServiceName(100) and getMethodName(SERVICE_VOICE_CONTROL, 100) do not interfere.
	    methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_GET_VC_CRASH_INFO"] = METHOD_VOICE_CONTROL_GET_VC_CRASH_INFO
	    methodIds["$SERVICE_VOICE_CONTROL.$VOICE_CONTROL_VC_RESET_CRASH_INFO"] = METHOD_VOICE_CONTROL_VC_RESET_CRASH_INFO
    }

    /**
     * A direct hash lookup on the composite key. It returns null for an unknown service, an
     * unknown method, or a method name that belongs only to other services. For example,
     * ("player", "start") → null, because "start" is registered only under data_streamer and
     * imu_calibration.
     */
    fun getMethodId(serviceName: String, methodName: String): Int? {
        return methodIds["$serviceName.$methodName"]
    }

    /**
     * A reverse lookup that scans the map. It keeps the entries whose id equals methodId, then
     * keeps only keys that begin with "serviceName." and strips everything up to the first dot.
     * For example, ("hearing", 10) first matches the hearing and second spatial-audio keys with id
     * 10, then the prefix leaves "hearing.sidetone_read", and the result is "sidetone_read".
     */
    fun getMethodName(serviceName: String, methodId: Int): String? {
        // Method ids differ within each service, so at most one key survives both filters, and
        // firstOrNull does not depend on HashMap order. Cutting at the first dot works because no
        // registered service name contains a dot.
        return methodIds.filterValues { it == methodId }.filterKeys { it.startsWith("$serviceName.") }.keys.firstOrNull()?.let{ it.substring(it.indexOf('.') + 1) }
    }

    /**
     * Lists every registered method of one service as (method name, id) pairs. It matches keys by
     * the "service." prefix and cuts that prefix off. The order follows HashMap iteration, not
     * registration order or id order, so sort the result if a fixed order matters. An unknown
     * service gives an empty list, not null.
     */
    fun getMethods(service: String): List<Pair<String, Int>> {
        return methodIds
                .filterKeys { it.startsWith("$service.") }
                .map { it.key.substring(("$service.").length) to it.value }
    }

    /**
     * A direct lookup by short service name. For example, "bluetooth" → 7, while an unregistered
     * or packaged name → null.
     */
    fun getServiceId(serviceName: String): Int? {
        return serviceIds[serviceName]
    }

    /** Same as the Int form; the id byte is read unsigned. */
    fun getServiceName(serviceId: Byte): String? = getServiceName(serviceId.toInt() and 0xff)

    /** Same as the Int form; the id byte is read unsigned. */
    fun getMethodName(serviceName: String, methodId: Byte): String? = getMethodName(serviceName, methodId.toInt() and 0xff)

    /**
     * Scans serviceIds for the given id. Every registered service id is distinct, so at most one
     * name matches. For example, 19 returns the second spatial-audio service's name, and 0 returns
     * null. The Byte overload above masks the byte and then calls this.
     */
    fun getServiceName(serviceId: Int): String? {
        return serviceIds.filterValues { it == serviceId }.keys.firstOrNull()
    }

    /**
     * Returns a new map copied from serviceIds by toMap. Callers get a snapshot and cannot change
     * the lookup table through it.
     */
    fun getServices(): Map<String, Int> {
        return serviceIds.toMap()
    }
}
