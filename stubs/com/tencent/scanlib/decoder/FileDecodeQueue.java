// Stand-in for the scan library's FileDecodeQueue: reads the QR codes in a picture file, one task
// after another on a worker thread, with ZXing.
package com.tencent.scanlib.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.tencent.qbar.QBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileDecodeQueue {
    /** Pictures are read at most this many pixels on their longer side. */
    private static final int MAX_SIDE = 2048;
    private static final FileDecodeQueue INSTANCE = new FileDecodeQueue();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FileDecodeQueue");
        thread.setDaemon(true);
        return thread;
    });

    private FileDecodeQueue() {
    }

    public static FileDecodeQueue getInstance() {
        return INSTANCE;
    }

    /** Told, on the worker thread, of the codes found (an empty list if none or the file is no picture). */
    public interface FileDecodeCallBack {
        void afterDecode(long session, List<QBar.QBarResult> results);
    }

    public void addDecodeTask(Context context, long session, String path, FileDecodeCallBack callBack) {
        worker.execute(() -> callBack.afterDecode(session, decode(path)));
    }

    private static List<QBar.QBarResult> decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new ArrayList<>();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<QBar.QBarResult> results = new ArrayList<>();
        try {
            for (Result result : new QRCodeMultiReader().decodeMultiple(image, hints)) {
                results.add(new QBar.QBarResult(result.getText()));
            }
        } catch (NotFoundException e) {
            // no code in the picture
        }
        return results;
    }
}
