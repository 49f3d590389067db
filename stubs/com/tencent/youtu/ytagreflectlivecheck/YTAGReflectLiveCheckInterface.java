// Stand-in for Youtu's reflection liveness check, under the names the WeBank code uses (its nested
// callback types keep the obfuscated names a_2, b_2 and c_2). The native engine is not here: this one
// judges the camera frames it is handed. A frame shows a face when its brightness has detail (a flat
// picture has none). The reflection check flashes the login's colours one by one (through b_2) and
// takes the next frame under each; if every frame shows a face, the data pack (one 16x16 brightness
// grid per colour) goes to c_2 for the upload, otherwise the check fails.
package com.tencent.youtu.ytagreflectlivecheck;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.FullPack;
import com.webank.facelight.net.model.request.actlight.LiveStyleReq;

import java.io.ByteArrayOutputStream;

public final class YTAGReflectLiveCheckInterface {
    /** Least spread of brightness (standard deviation, 0-255) that a face shows. */
    private static final double FACE_SPREAD = 10;

    private static String[] colors;
    private static int step;
    private static b_2 screen;
    private static c_2 result;
    private static ByteArrayOutputStream pack;

    private YTAGReflectLiveCheckInterface() {
    }

    /** Answers the check style the login's colours ask for: one flash per colour. */
    public static void getLiveCheckType(String colorData, a_2 callback) {
        if (colorData == null || colorData.isEmpty()) {
            callback.a("1", "no colour data");
            return;
        }
        LiveStyleReq style = new LiveStyleReq();
        style.select_data = "reflect:" + colorData.split(",").length;
        callback.a(style);
    }

    /** Whether the frame's brightness (the Y plane of NV21) shows a face. */
    public static boolean hasFace(byte[] nv21, int width, int height) {
        return spread(grid(nv21, width, height)) >= FACE_SPREAD;
    }

    public static synchronized void start(String colorData, b_2 ui, c_2 callback) {
        colors = colorData.split(",");
        step = 0;
        screen = ui;
        result = callback;
        pack = new ByteArrayOutputStream();
        ui.a(System.currentTimeMillis());
        flash();
    }

    /** The next camera frame: taken under the colour now flashed. */
    public static void pushFrame(byte[] nv21, int width, int height) {
        c_2 done;
        FullPack full = null;
        synchronized (YTAGReflectLiveCheckInterface.class) {
            if (result == null) return;
            int[] grid = grid(nv21, width, height);
            done = result;
            if (spread(grid) < FACE_SPREAD) {
                cancel();
                done.a(3, "face lost during reflection");
                return;
            }
            pack.write(step);
            for (int value : grid) pack.write(value);
            if (++step < colors.length) {
                flash();
                return;
            }
            full = new FullPack();
            full.AGin = pack.toByteArray();
            cancel();
        }
        done.a(full);
    }

    public static synchronized void cancel() {
        result = null;
        screen = null;
        colors = null;
    }

    private static void flash() {
        int color = Color.parseColor("#" + colors[step]);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f);
        screen.a(new ColorMatrixColorFilter(matrix), screen.a());
    }

    private static int[] grid(byte[] nv21, int width, int height) {
        int[] sums = new int[256];
        int[] counts = new int[256];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cell = (y * 16 / height) * 16 + x * 16 / width;
                sums[cell] += nv21[y * width + x] & 0xFF;
                counts[cell]++;
            }
        }
        for (int i = 0; i < 256; i++) sums[i] = counts[i] == 0 ? 0 : sums[i] / counts[i];
        return sums;
    }

    private static double spread(int[] grid) {
        double mean = 0;
        for (int value : grid) mean += value;
        mean /= grid.length;
        double sum = 0;
        for (int value : grid) sum += (value - mean) * (value - mean);
        return Math.sqrt(sum / grid.length);
    }

    /** Told which live check style the server chose, or why asking failed. */
    public interface a_2 {
        void a(LiveStyleReq resp);

        void a(String code, String errMsg);
    }

    /** Drives the screen during the reflection check: its start, and the colour and alpha to show. */
    public interface b_2 {
        void a(long timeStamp);

        float a();

        void a(ColorMatrixColorFilter filter, float alpha);
    }

    /** Told how the reflection check ended: an error, or the data pack to upload. */
    public interface c_2 {
        void a(int code, String errMsg);

        void a(FullPack pack);
    }
}
