// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.impl;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The headset side of the stand-in: the settings a connected headset holds (name, battery,
 * noise-control modes, EQ, game mode, treble/bass) and how it answers commands. It starts as a
 * headset that is on and charged (both buds and the case at the levels below) with the firmware
 * defaults (modes off, EQ preset 0); the name is the one it advertises (see JL_BluetoothManager).
 * Values change through the requests, or through the setters (a test may set the battery).
 */
public class HeadsetModel {
    private String name;
    private int leftBattery = 90;
    private int rightBattery = 80;
    private int caseBattery = 70;
    /** The model id it advertises (second byte; 1 the TRUE VIBE, 4 the TRUE ANC II of the device configs). */
    private int model = 1;
    private boolean gameMode;
    private boolean lowLatencySupported = true;
    private int high;
    private int bass;
    private final List<VoiceMode> voiceModes = new ArrayList<>();
    private int currentVoiceMode = VoiceMode.MODE_OFF;
    private EqInfo eqInfo = new EqInfo(0, new byte[10]);
    /**
     * The firmware settings of the custom commands, by the opcode that reads one back. The pairs
     * (set, read) are the ones the app's plug-ins send: multipoint (1, 2), spatial audio (3, 4),
     * voice detection (11, 12). A setting never set reads 0 (off).
     */
    private static final int[][] CUSTOM_SETTINGS = {{1, 2}, {3, 4}, {11, 12}};
    private final Map<Integer, byte[]> customSettings = new HashMap<>();
    /** The key table: for each key (0 left bud, 1 right bud) the command codes of click, hold, double and triple click. */
    private final byte[][] keyTable = new byte[2][4];
    /** Each bud's unique id (left, right), made when the headset is; the device-ID read (opcode 5) sends them. */
    private final java.util.UUID[] budIds = {java.util.UUID.randomUUID(), java.util.UUID.randomUUID()};
    /** The commands the app had it run (op 8, the command code as its argument: 4 next track ...), in order. */
    private final List<Integer> ranCommands = new ArrayList<>();
    /** The firmware it runs; an update's image replaces it at the restart that ends the update. */
    private String firmwareVersion = "1.0.0";
    /** The image of a running firmware update, as its packets came. */
    private final java.io.ByteArrayOutputStream otaImage = new java.io.ByteArrayOutputStream();

    public HeadsetModel() {
        voiceModes.add(new VoiceMode(VoiceMode.MODE_OFF, 0, 0, 0, 0));
        voiceModes.add(new VoiceMode(VoiceMode.MODE_ANC, 6, 6, 6, 6));
        voiceModes.add(new VoiceMode(VoiceMode.MODE_TRANSPARENCY, 6, 3, 6, 3));
    }

    /**
     * The headset's BLE advertisement for the classic [address] "AA:BB:CC:DD:EE:FF": one
     * manufacturer-specific structure (type 0xFF) with the company id (0xFFFF, the id kept for
     * tests), the model id (00 01, the placeholder of the TRUE VIBE in the device configs, unless set), three
     * reserved bytes and the address.
     */
    public byte[] advertisement(String address) {
        String[] parts = address.split(":");
        byte[] data = new byte[2 + 13];
        data[0] = 14;
        data[1] = (byte) 0xFF;
        data[2] = (byte) 0xFF;
        data[3] = (byte) 0xFF;
        data[5] = (byte) model;
        for (int i = 0; i < 6; i++) data[9 + i] = (byte) Integer.parseInt(parts[i], 16);
        return data;
    }

    public synchronized String getName() { return name; }

    public synchronized String getFirmwareVersion() { return firmwareVersion; }

    /**
     * A packet of a firmware update over the OTA link (BaseOtaManager: mark, opcode, payload): a
     * DATA slice goes into the image at its offset; FINISH installs the image (the version it names)
     * and answers true: the headset restarts. CANCEL drops the image.
     */
    public synchronized boolean otaPacket(byte[] data) {
        if (data == null || data.length < 2 || data[0] != com.jieli.jl_bt_ota.impl.BaseOtaManager.MARK) return false;
        if (data[1] == com.jieli.jl_bt_ota.impl.BaseOtaManager.OP_DATA && data.length >= 6) {
            int offset = java.nio.ByteBuffer.wrap(data, 2, 4).getInt();
            if (offset == 0) otaImage.reset();
            if (offset == otaImage.size()) otaImage.write(data, 6, data.length - 6);
        } else if (data[1] == com.jieli.jl_bt_ota.impl.BaseOtaManager.OP_CANCEL) {
            otaImage.reset();
        } else if (data[1] == com.jieli.jl_bt_ota.impl.BaseOtaManager.OP_FINISH && otaImage.size() > 0) {
            java.util.regex.Matcher version = java.util.regex.Pattern.compile("\\d+(\\.\\d+)+")
                    .matcher(new String(otaImage.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1));
            if (version.find()) firmwareVersion = version.group();
            otaImage.reset();
            return true;
        }
        return false;
    }

    public synchronized void setModel(int model) { this.model = model; }

    public synchronized void setName(String name) { this.name = name; }

    public synchronized void setBattery(int left, int right, int chargingCase) {
        this.leftBattery = left;
        this.rightBattery = right;
        this.caseBattery = chargingCase;
    }

    public synchronized List<Integer> getRanCommands() { return new ArrayList<>(ranCommands); }

    public synchronized boolean isGameMode() { return gameMode; }

    public synchronized void setGameMode(boolean gameMode) { this.gameMode = gameMode; }

    public synchronized boolean isLowLatencySupported() { return lowLatencySupported; }

    public synchronized void setLowLatencySupported(boolean supported) { this.lowLatencySupported = supported; }

    public synchronized int getHigh() { return high; }

    public synchronized int getBass() { return bass; }

    public synchronized void setHighAndBass(int high, int bass) {
        this.high = high;
        this.bass = bass;
    }

    /** Copies of the modes, so callers can change them and send them back. */
    public synchronized List<VoiceMode> getVoiceModes() {
        List<VoiceMode> copy = new ArrayList<>();
        for (VoiceMode mode : voiceModes) copy.add(mode.copy());
        return copy;
    }

    public synchronized VoiceMode getCurrentVoiceMode() {
        for (VoiceMode mode : voiceModes) {
            if (mode.getMode() == currentVoiceMode) return mode.copy();
        }
        return null;
    }

    /** Switches to the mode and takes its levels; false when the headset has no such mode. */
    public synchronized boolean setCurrentVoiceMode(VoiceMode wanted) {
        for (int i = 0; i < voiceModes.size(); i++) {
            VoiceMode mode = voiceModes.get(i);
            if (mode.getMode() == wanted.getMode()) {
                mode.setLeftCurVal(Math.max(0, Math.min(wanted.getLeftCurVal(), mode.getLeftMax())));
                mode.setRightCurVal(Math.max(0, Math.min(wanted.getRightCurVal(), mode.getRightMax())));
                currentVoiceMode = mode.getMode();
                return true;
            }
        }
        return false;
    }

    public synchronized EqInfo getEqInfo() { return eqInfo.copy(); }

    public synchronized void setEqInfo(EqInfo eqInfo) { this.eqInfo = eqInfo.copy(); }

    public synchronized ADVInfoResponse getSettings() {
        return new ADVInfoResponse()
                .setDeviceName(name)
                .setLeftDeviceQuantity(leftBattery)
                .setRightDeviceQuantity(rightBattery)
                .setChargingBinQuantity(caseBattery)
                .setWorkModel(gameMode ? 2 : 1);
    }

    /**
     * What the headset sends of its own after a custom command (frame 0xBA, opcode, arguments,
     * argument count, checksum): a setter stores its arguments; a read sends a custom command back,
     * 0xBA, the read's opcode and the setting's value (for the device-ID read, the buds' ids). Null
     * when the headset sends nothing.
     */
    public synchronized CommandBase reply(CommandBase command) {
        byte[] frame = command != null && command.getId() == CustomCmd.ID && command.getParam() != null
                ? command.getParam().getParamData() : null;
        if (frame == null || frame.length < 4 || frame[0] != (byte) 0xBA) {
            return null;
        }
        int opcode = frame[1];
        int count = Math.max(0, Math.min(frame[frame.length - 2], frame.length - 4));
        if (opcode == 5) {
            // the device-ID read: 0xBA, 5, then each bud's id as 16 bytes (most significant first)
            java.nio.ByteBuffer ids = java.nio.ByteBuffer.allocate(2 + 16 * budIds.length).put((byte) 0xBA).put((byte) 5);
            for (java.util.UUID id : budIds) ids.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
            return new CustomCmd(new CustomParam(ids.array()));
        }
        for (int[] pair : CUSTOM_SETTINGS) {
            if (opcode == pair[0]) {
                customSettings.put(pair[1], Arrays.copyOfRange(frame, 2, 2 + count));
            } else if (opcode == pair[1]) {
                byte[] value = customSettings.getOrDefault(opcode, new byte[]{0});
                byte[] data = new byte[2 + value.length];
                data[0] = (byte) 0xBA;
                data[1] = (byte) opcode;
                System.arraycopy(value, 0, data, 2, value.length);
                return new CustomCmd(new CustomParam(data));
            }
        }
        return null;
    }

    /**
     * The headset's answer to a command: a copy with status 0 and the answer's parameter. Custom
     * commands are for the firmware: the headset acknowledges them with an empty parameter.
     */
    public CommandBase answer(CommandBase command) {
        if (command == null) {
            return null;
        }
        command.setStatus(0);
        command.setType(CommandBase.TYPE_RESPONSE);
        if (command instanceof CustomCmd || command.getId() == CustomCmd.ID) {
            byte[] data = command.getParam() != null ? command.getParam().getParamData() : new byte[0];
            // A key assignment (op 10: key, gesture code, command code) is kept in the key table.
            if (data.length >= 5 && data[1] == 10) {
                synchronized (this) {
                    if (data[2] >= 0 && data[2] < keyTable.length) keyTable[data[2]][slotOf(data[3])] = data[4];
                }
            }
            if (data.length >= 3 && data[1] == 8) {
                synchronized (this) { ranCommands.add((int) data[2]); }
            }
            command.setResponse(new BaseParameter(new byte[0]));
        } else if (command.getId() == CommandBuilder.CMD_GET_TARGET_INFO) {
            ADVInfoResponse settings = getSettings();
            String deviceName = settings.getDeviceName() != null ? settings.getDeviceName() : "";
            // Its name, and the version name of the firmware it runs ("V." and the version).
            command.setResponse(new com.jieli.bluetooth.bean.response.TargetInfoResponse(deviceName.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    .setVersionName("V." + getFirmwareVersion()));
        } else if (command.getId() == CommandBuilder.CMD_GET_EQ_PRESET_AND_VALUE) {
            EqInfo eq = getEqInfo();
            byte[] bytes = new byte[1 + eq.getValue().length];
            bytes[0] = (byte) eq.getMode();
            System.arraycopy(eq.getValue(), 0, bytes, 1, eq.getValue().length);
            command.setResponse(new BaseParameter(bytes));
        } else {
            command.setResponse(new BaseParameter(new byte[0]));
        }
        return command;
    }

    /** The table slot of a gesture code (0 click, 1 hold, 4 double click, 5 triple click). */
    private static int slotOf(int gestureCode) {
        return gestureCode < 2 ? gestureCode : Math.min(gestureCode - 2, 3);
    }

    /**
     * What the headset sends of its own after answering a command: for the read of the key table
     * (op 9) the table in a custom command (marker, op 9, sub 0, then four bytes a key); else null.
     */
    public synchronized CommandBase deviceCommandFor(CommandBase command) {
        byte[] data = command != null && command.getId() == CustomCmd.ID && command.getParam() != null
                ? command.getParam().getParamData() : new byte[0];
        if (data.length < 2 || data[1] != 9) return null;
        byte[] table = new byte[3 + keyTable.length * 4];
        table[0] = (byte) 0xBA;
        table[1] = 9;
        for (int key = 0; key < keyTable.length; key++) System.arraycopy(keyTable[key], 0, table, 3 + key * 4, 4);
        return new CustomCmd(new com.jieli.bluetooth.bean.parameter.CustomParam(table));
    }

    /** The user's press of key with the gesture (code as in the key table), as the headset reports it: 91, key, gesture, the command it runs. */
    public synchronized CommandBase keyPress(int key, int gestureCode) {
        byte[] press = {91, (byte) key, (byte) gestureCode, keyTable[key][slotOf(gestureCode)]};
        return new CustomCmd(new com.jieli.bluetooth.bean.parameter.CustomParam(press));
    }

    /** The headset's voice frame: its microphone stream is in use (second byte 1) or not (0). */
    public CommandBase voiceState(boolean inUse) {
        return new CustomCmd(new com.jieli.bluetooth.bean.parameter.CustomParam(new byte[] {93, (byte) (inUse ? 1 : 0)}));
    }
}
