// Stand-in for the Vosk speech recognizer (org.vosk.Recognizer, a native library that no Maven
// registry serves). It takes 16-bit PCM audio and splits it into utterances by its loudness (an
// utterance ends after 0.5 s of quiet following speech), but it has no acoustic model: the text
// of every result is empty. Results are JSON like the real recognizer's.
package org.vosk;

import org.json.JSONException;
import org.json.JSONObject;

public class Recognizer implements AutoCloseable {

    /** Mean absolute sample value above which a chunk counts as speech. */
    private static final double SPEECH_LEVEL = 500.0;

    private final Model model;
    private final float sampleRate;
    private String grammar;
    private boolean words;
    private boolean inUtterance;
    private long quietSamples;
    private boolean closed;

    public Recognizer(Model model, float sampleRate) {
        if (model == null || model.isClosed()) {
            throw new IllegalStateException("Failed to create a recognizer: no model");
        }
        this.model = model;
        this.sampleRate = sampleRate;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public void setWords(boolean words) {
        this.words = words;
    }

    /** Feeds [length] bytes of 16-bit little-endian PCM; true when an utterance has ended. */
    public boolean acceptWaveForm(byte[] data, int length) {
        if (closed) {
            throw new IllegalStateException("Recognizer is closed");
        }
        int samples = Math.min(length, data.length) / 2;
        if (samples == 0) {
            return false;
        }
        long sum = 0;
        for (int i = 0; i < samples; i++) {
            int sample = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            sum += Math.abs(sample);
        }
        boolean speech = (double) sum / samples > SPEECH_LEVEL;
        if (speech) {
            inUtterance = true;
            quietSamples = 0;
            return false;
        }
        if (!inUtterance) {
            return false;
        }
        quietSamples += samples;
        if (quietSamples >= sampleRate / 2) {
            inUtterance = false;
            quietSamples = 0;
            return true;
        }
        return false;
    }

    public String getResult() {
        return json("text");
    }

    public String getPartialResult() {
        return json("partial");
    }

    public String getFinalResult() {
        inUtterance = false;
        quietSamples = 0;
        return json("text");
    }

    private static String json(String key) {
        try {
            return new JSONObject().put(key, "").toString();
        } catch (JSONException e) {
            return "{\"" + key + "\" : \"\"}";
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
