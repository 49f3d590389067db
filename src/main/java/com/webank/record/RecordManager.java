/*
 * One process-wide recorder that appends raw frame bytes to a single open file stream. Every
 * method locks the same instance, so start, addFrame and stop never interleave, and a null stream
 * means nothing is being recorded.
 */
package com.webank.record;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the camera frames of a verification to a file (the raw frames, one after another), from
 * start until stop.
 */
public final class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private FileOutputStream out;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(String path) throws IOException {
        // Starting while a recording is open closes the earlier file first, so at most one stream
        // is held.
        stop();
        out = new FileOutputStream(path);
    }

    public synchronized boolean isRecording() {
        return out != null;
    }

    public synchronized void addFrame(byte[] frame) {
        if (out == null) {
            return;
        }
        try {
            out.write(frame);
        } catch (IOException e) {
            // A failed write closes the file and ends the recording, so later frames are dropped
            // without error.
            stop();
        }
    }

    public synchronized void stop() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
