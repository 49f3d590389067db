// Stand-in for WeBank's camera library (WeCamera) controller: there is no camera device here. Its
// preview delivers frames made from a picture file that the run or test names in the system property
// vesports.face.camera (a plain grey-scale PGM, "P5"): the picture's grey levels as the Y plane of an
// NV21 frame, ten frames a second, from startPreview until stopPreview.
package com.webank.mbank.wecamera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.webank.mbank.wecamera.config.feature.CameraInfo;
import com.webank.mbank.wecamera.config.feature.CameraOptions;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.error.CameraError;
import com.webank.mbank.wecamera.error.ErrorReporter;
import com.webank.mbank.wecamera.frame.Frame;
import com.webank.mbank.wecamera.v1.operator.ParametersConfigurator;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraController {
    public interface OperationCallback {
        void onComplete();
    }

    public interface FrameListener {
        void onFrame(Frame frame);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameListener listener;
    private final CameraOptions options = new CameraOptions();
    private final List<ParametersConfigurator> configurators = new ArrayList<>();
    private Thread feeder;

    public CameraController(Context context, FrameListener listener) {
        this.listener = listener;
    }

    public CameraOptions getOptions() {
        return options;
    }

    /** Camera settings to apply; kept, as there is no device to apply them to. */
    public void configure(ParametersConfigurator configurator) {
        configurators.add(configurator);
    }

    public synchronized void startPreview(View preview, OperationCallback callback) {
        stopPreview();
        final Frame frame;
        try {
            frame = readPicture(System.getProperty("vesports.face.camera", ""));
        } catch (IOException e) {
            ErrorReporter.report(CameraError.ofDevice(1, "open camera failed", e));
            callback.onComplete();
            return;
        }
        options.setPreviewSize(frame.getSize());
        feeder = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (feeder != null) listener.onFrame(frame);
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "camera-stand-in");
        feeder.setDaemon(true);
        feeder.start();
        callback.onComplete();
    }

    public synchronized void stopPreview() {
        if (feeder != null) {
            feeder.interrupt();
            feeder = null;
        }
    }

    private static Frame readPicture(String path) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            String[] header = new String[4];
            for (int i = 0; i < 4; i++) header[i] = token(in);
            if (!"P5".equals(header[0]) || !"255".equals(header[3])) throw new IOException("not an 8-bit P5 picture");
            int width = Integer.parseInt(header[1]);
            int height = Integer.parseInt(header[2]);
            byte[] nv21 = new byte[width * height * 3 / 2];
            in.readFully(nv21, 0, width * height);
            Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
            return new Frame(new Size(width, height), nv21, height, width, new CameraInfo(true));
        }
    }

    private static String token(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (Character.isWhitespace(c)) {
                if (sb.length() > 0) break;
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
