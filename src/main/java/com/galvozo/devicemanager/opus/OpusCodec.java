/*
 * Converts between 16-bit PCM WAV files and raw Opus packet streams, using AudioTool's native
 * encoder and decoder handles. Encoding parses the WAV with parseWavFile and findChunkOffset,
 * encodes fixed-duration frames and writes the packets back to back with no container or length
 * prefix. Decoding reads the Opus file in chunks of maxFrameSize and writes the PCM after a
 * 44-byte placeholder into a temp file. It then fills in the header with writeWavHeader and moves
 * the temp file to the target with moveFile. A returned handle of 0 is treated as creation
 * failure.
 */
package com.galvozo.devicemanager.opus;

import com.galvozo.abaudiotool.AudioTool;
import com.galvozo.log.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;

public class OpusCodec {

    /**
     * These pass-throughs add nothing to AudioTool; a non-zero handle they return should later
     * reach the matching destroy method.
     */
    public static long createDecoder(int sampleRate, int channels) {
        return AudioTool.createDecoder(sampleRate, channels);
    }

    public static long createEncoder(int sampleRate, int channels, long bitsPerSample, int complexity) {
        return AudioTool.createEncoder(sampleRate, channels, bitsPerSample, complexity);
    }

    public static int decode(long decoder, byte[] data, int len, short[] bOut, int maxFrames, boolean decodeFec) {
        return AudioTool.decode(decoder, data, len, bOut, maxFrames, decodeFec);
    }

    public static void destroyDecoder(long handle) {
        AudioTool.destroyDecoder(handle);
    }

    public static void destroyEncoder(long handle) {
        AudioTool.destroyEncoder(handle);
    }

    public static int encode(long encoder, short[] pcmData, int len, byte[] outputBuffer) {
        return AudioTool.encode(encoder, pcmData, len, outputBuffer);
    }

    /**
     * Returns true once the file is written, and failures surface as exceptions rather than false.
     * bitsPerSample is passed to the encoder's argument of that name, while the input WAV itself
     * must be 16-bit.
     */
    public static boolean convertWavToOpus(String wavFilePath, String opusFilePath, int bitsPerSample, int frameDurationMs)
            throws IOException {
        // 解析 WAV 文件
        PcmBuffer pcmData = parseWavFile(wavFilePath);
        int sampleRate = pcmData.sampleRate;
        int channels = pcmData.channels;
        short[] samples = pcmData.samples;

        // 创建 Opus 编码器
        long encoder = AudioTool.createEncoder(sampleRate, channels, bitsPerSample, 2051);
        if (encoder == 0) {
            throw new IllegalStateException("Failed to create Opus encoder");
        }

        // 分帧编码
        int frameSize = sampleRate * frameDurationMs / 1000; // 每帧每声道采样数
        int frameLength = frameSize * channels;
        ByteArrayOutputStream opusOutputStream = new ByteArrayOutputStream();
        // Each encoded packet must fit in 1024 bytes; a frame whose encode returns 0 or a negative
        // code is dropped without error.
        byte[] outputBuffer = new byte[1024]; // 输出缓冲区

        for (int i = 0; i < samples.length; i += frameLength) {
            // 获取当前帧的 PCM 数据
            int currentFrameSize = Math.min(frameLength, samples.length - i);
            short[] frameData = Arrays.copyOfRange(samples, i, i + currentFrameSize);

            // 编码当前帧
            int encodedSize = AudioTool.encode(encoder, frameData, frameSize, outputBuffer);
            if (encodedSize > 0) {
                // Packets are appended back to back, so the output file keeps no boundaries
                // between them.
                opusOutputStream.write(outputBuffer, 0, encodedSize);
            }
        }

        File gg = new File(opusFilePath);
        // The whole encoded stream is held in memory and written only after every frame is
        // encoded.
        try (FileOutputStream out = new FileOutputStream(gg)) {
            opusOutputStream.writeTo(out);
        }
        AudioTool.destroyEncoder(encoder);
        return true;
    }

    /**
     * pcmBytes is multiplied by channels and 2, so it acts as a per-channel sample count: 1000
     * stereo samples give a dataSize of 4000 and a ChunkSize of 4036. The format is fixed at
     * 16-bit PCM, and only the first 44 bytes are overwritten, so the PCM data after them stays
     * intact.
     */
    public static void writeWavHeader(File file, int sampleRate, int channels, int pcmBytes) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            int byteRate = sampleRate * channels * 2; // 16-bit
            int dataSize = pcmBytes * channels * 2;

            ByteBuffer header = ByteBuffer.allocate(44);
            header.order(ByteOrder.LITTLE_ENDIAN);

            // RIFF/WAVE header
            header.put("RIFF".getBytes());
            header.putInt(dataSize + 36); // ChunkSize
            header.put("WAVE".getBytes());
            header.put("fmt ".getBytes());
            header.putInt(16); // Subchunk1Size
            header.putShort((short) 1); // PCM format
            header.putShort((short) channels);
            header.putInt(sampleRate);
            header.putInt(byteRate);
            header.putShort((short) (channels * 2)); // Block align
            header.putShort((short) 16); // Bits per sample
            header.put("data".getBytes());
            header.putInt(dataSize); // Subchunk2Size

            raf.seek(0);
            raf.write(header.array());
        }
    }

    /**
     * Copies rather than renames, then deletes the source in the finally block whether or not the
     * copy succeeded. On a copy error the partial target is removed and false is returned. Early
     * returns before the copy leave the source in place, and an existing target is deleted before
     * copying.
     */
    public static boolean moveFile(File sourceFile, File targetFile) {
        if (!sourceFile.exists() || !sourceFile.canRead()) {
            Logger.d("OpusCodec", String.format("Source file not readable: %s", sourceFile));
            return false;
        }

        // 创建目标目录
        File parentDir = targetFile.getParentFile();
        if (parentDir != null) {
            if (!parentDir.exists() && !parentDir.mkdirs()) {
                Logger.d("OpusCodec", String.format("Cannot create directory: %s", parentDir));
                return false;
            }
            if (!parentDir.canWrite()) {
                Logger.d("OpusCodec", String.format("Directory not writable: %s", parentDir));
                return false;
            }
        }

        // 删除已存在的目标文件
        if (targetFile.exists() && !targetFile.delete()) {
            Logger.d("OpusCodec", String.format("Cannot delete existing file: %s", targetFile));
            return false;
        }

        try {
            // 使用流式文件拷贝
            try (InputStream in = new FileInputStream(sourceFile);
                 OutputStream out = new FileOutputStream(targetFile)) {

                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                Logger.d("OpusCodec", String.format(Locale.ENGLISH,
                        "File copied successfully. Size: %d bytes", targetFile.length()));
            }

            // 返回成功（源文件在 finally 中删除）
            return true;

        } catch (IOException e) {
            // 清理失败文件
            if (targetFile.exists()) {
                targetFile.delete();
            }
            return false;
        } finally {
            // 确保删除源文件
            sourceFile.delete();
        }
    }




    /**
     * 将 Opus 文件解码为 WAV 格式
     *
     * @param inputOpusFile 输入 Opus 文件路径
     * @param sampleRate 采样率 (参考 OpusTocParser.Bandwidth)
     * @param channels 声道数
     * @param frameSize 每帧解码的采样数
     * @param maxFrameSize 每帧最大字节数
     * @param outputWavFilePath 输出 WAV 文件路径
     * @return 是否成功
     * @throws IOException 文件读写异常
     */
    public static boolean decodeToWav(File inputOpusFile, int sampleRate, int channels,
                                      int maxFrameSize, int frameSize,
                                      String outputWavFilePath) throws IOException {
        // maxFrameSize limits the bytes read per packet and frameSize the per-channel samples per
        // decode call; both must be positive.
        if (maxFrameSize <= 0 ||  frameSize <= 0) {
            throw new IllegalArgumentException("Invalid frame size");
        }

        // 创建临时WAV文件
        File tempWavFile = File.createTempFile("opus_", ".wav");

        try (BufferedInputStream opusInputStream = new BufferedInputStream(new FileInputStream(inputOpusFile));
             FileOutputStream wavOutputStream = new FileOutputStream(tempWavFile)) {

            // 预留44字节的WAV文件头空间
            byte[] header = new byte[44];
            // These zero bytes reserve the slot that writeWavHeader overwrites once the total
            // length is known.
            wavOutputStream.write(header);
            int totalDecodedSamples = 0;

            // 创建解码器
            long decoder = AudioTool.createDecoder(sampleRate, channels);
            if (decoder == 0) {
                Logger.e("OpusCodec", "createDecoder fail!");
                // Returning here still closes both streams and deletes the temp file through the
                // enclosing try.
                return false;
            }

            try {
                // 读取最大帧大小
                byte[] opusData = new byte[maxFrameSize];

                // 根据实际需要调整PCM缓冲区大小
                int pcmBufferSize = frameSize * channels;
                short[] pcmData = new short[pcmBufferSize];

                int bytesRead;
                // Each read is handed to the decoder as one packet, so the loop relies on each
                // read returning exactly one packet of at most maxFrameSize bytes.
                while ((bytesRead = opusInputStream.read(opusData)) > 0) {
                    // 解码当前帧
                    int samplesDecoded = AudioTool.decode(
                            decoder,
                            opusData,
                            bytesRead,
                            pcmData,
                            frameSize,
                            false
                    );

                    // A non-positive result, including an error code, skips that packet, and
                    // decoding continues with the next read.
                    if (samplesDecoded > 0) {
                        // 转换短整型到字节
                        ByteBuffer pcmByteBuffer = ByteBuffer.allocate(samplesDecoded * channels * 2);
                        pcmByteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                        // The count is treated as per channel, so the interleaved shorts number
                        // samplesDecoded times channels: 320 stereo samples write 640 shorts, or
                        // 1280 bytes.
                        for (int i = 0; i < samplesDecoded * channels; i++) {
                            pcmByteBuffer.putShort(pcmData[i]);
                        }

                        // 写入WAV文件
                        wavOutputStream.write(pcmByteBuffer.array());

                        // 累计解码的样本数
                        totalDecodedSamples += samplesDecoded;
                    }
                }
            } finally {
                // 确保释放解码器资源
                AudioTool.destroyDecoder(decoder);
            }

            // totalDecodedSamples is per channel, which matches how writeWavHeader scales its
            // pcmBytes argument.
            writeWavHeader(tempWavFile, sampleRate, channels, totalDecodedSamples);

            // Either moveFile or the outer finally removes the temp file, so no temp data is left
            // behind on either result.
            if (!moveFile(tempWavFile, new File(outputWavFilePath))) {
                throw new IOException("Failed to save to target path: " + outputWavFilePath);
            }
            return true;
        } finally {
            // 清理临时文件
            if (tempWavFile.exists()) {
                tempWavFile.delete();
            }
        }
    }

    /**
     * Walks the RIFF chunk list from byte 12, just past the RIFF header, and returns the offset of
     * the matching 8-byte chunk header, or -1. Each step skips the header, the declared size and
     * one pad byte for an odd size: a 16-byte chunk at 12 leads to 36, and a 17-byte one to 38.
     */
    public static long findChunkOffset(RandomAccessFile raf, String chunkId) throws IOException {
        long fileLength = raf.length();
        long pos = 12; // Start of chunks

        // The walk stops when fewer than 8 bytes remain for a chunk header.
        while (pos < fileLength - 8) {
            raf.seek(pos);
            byte[] chunkHeader = new byte[8];
            raf.read(chunkHeader);
            String id = new String(chunkHeader, 0, 4);
            int size = ByteBuffer.wrap(chunkHeader, 4, 4)
                    .order(ByteOrder.LITTLE_ENDIAN).getInt();

            if (id.equals(chunkId)) {
                return pos;
            }

            // Move to next chunk
            pos += 8 + size;
            // Align to even byte
            if (size % 2 != 0) pos++;
        }
        return -1; // Not found
    }

    public static PcmBuffer parseWavFile(String wavFilePath) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(wavFilePath, "r")) {
            // 读取 WAV 文件头
            byte[] riffHeader = new byte[12];
            // Checks the RIFF tag at offset 0 and the WAVE tag at offset 8; bytes 4-7, the overall
            // size, are not used.
            raf.read(riffHeader);
            if (!"RIFF".equals(new String(riffHeader, 0, 4)) ||
                    !"WAVE".equals(new String(riffHeader, 8, 4))) {
                throw new IOException("Invalid WAV file");
            }

            // 定位 fmt 块
            long fmtOffset = findChunkOffset(raf, "fmt ");
            if (fmtOffset == -1) {
                throw new IOException("fmt chunk not found");
            }
            raf.seek(fmtOffset);
            // 读取 fmt 块数据（通常为24字节）
            byte[] fmtData = new byte[24];
            raf.read(fmtData);
            ByteBuffer fmtBuffer = ByteBuffer.wrap(fmtData).order(ByteOrder.LITTLE_ENDIAN);
            if (fmtBuffer.getShort(8) != 1) { // AudioFormat (offset 8)
                throw new IOException("Only PCM format supported");
            }
            PcmBuffer pcmData = new PcmBuffer();
            pcmData.channels = fmtBuffer.getShort(10); // NumChannels (offset 10)
            pcmData.sampleRate = fmtBuffer.getInt(12); // SampleRate (offset 12)
            short bitsPerSample = fmtBuffer.getShort(22); // BitsPerSample (offset 22)
            if (bitsPerSample != 16) {
                throw new IOException("Only 16-bit samples supported");
            }

            // 定位 data 块
            long dataOffset = findChunkOffset(raf, "data");
            if (dataOffset == -1) {
                throw new IOException("data chunk not found");
            }
            raf.seek(dataOffset);
            // 读取 data 块的大小
            byte[] dataSizeBytes = new byte[8];
            raf.read(dataSizeBytes);
            // The size follows the 4-byte data tag, and the PCM bytes come right after it, so the
            // next read continues from the current position.
            int dataSize = ByteBuffer.wrap(dataSizeBytes).order(ByteOrder.LITTLE_ENDIAN).getInt(4);
            // 读取 PCM 数据
            pcmData.samples = new short[dataSize / 2];
            byte[] samplesInBytes = new byte[dataSize];
            raf.read(samplesInBytes);
            // The byte order is set on the ByteBuffer before asShortBuffer, which inherits it.
            ByteBuffer.wrap(samplesInBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcmData.samples);
            return pcmData;
        }
    }
}
