/*
 * Sends one file to a URL in a single POST. The file bytes are streamed as the body and the string
 * map is sent as request headers. The whole response is then read and its HTTP status is mapped to
 * a numeric task state. run calls doUpload and then always notifies the callback once, on the
 * executing thread, with that state and a "rspCode=...&rspMsg=..." summary, even when the upload
 * failed.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.task.LogTask;
import com.tencent.mtt.log.internal.task.TaskCallback;
import com.tencent.mtt.log.util.Preconditions;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

final class HttpUploadTask extends LogTask {

    private final String url;
    private final File file;
    private final Map params;
    private final TaskCallback callback;
    /**
     * Both fields are volatile so that other threads can read them; doUpload resets connection at
     * the start of every attempt.
     */
    private volatile HttpURLConnection connection;
    private volatile boolean cancelled = false;

    HttpUploadTask(String url, File file, Map params, TaskCallback callback) {
        this.url = url;
        this.file = file;
        this.params = Preconditions.checkNotNull(params);
        this.callback = callback;
    }

    private void setupConnection(HttpURLConnection c) {
        // Connecting and each read are limited to 5 seconds. A timeout throws inside doUpload's
        // try block and ends in state 3.
        c.setReadTimeout(5000);
        c.setConnectTimeout(5000);
        c.setDoInput(true);
        c.setDoOutput(true);
        c.setUseCaches(false);
        c.setRequestProperty("Charset", "utf-8");
        c.setRequestProperty("connection", "keep-alive");
        c.setRequestProperty("Content-Type", "multipart/form-data");

        if (params == null) {
            return;
        }

        // Every parameter is sent as a request header
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            c.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
    }

    private String doUpload() {
        Logger.info("LOGSDK_HttpUploadTask", "doUpload, url:" + this.url + ", mFile: " + this.file);
        state = 1;
        InputStream stream = null;
        DataOutputStream dos = null;
        InputStream responseStream = null;
        connection = null;

        String resultMsg = null;
        int responseCode = 0;

        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            setupConnection(connection);
            connection.setRequestMethod("POST");

            // If the file is null or missing, no body is written, but the request is still sent
            // and the response alone decides the state.
            if (file != null && file.exists()) {
                Logger.info("LOGSDK_HttpUploadTask", "upload file size: " + file.length());

                dos = new DataOutputStream(connection.getOutputStream());
                stream = new BufferedInputStream(new FileInputStream(file));
                // The file is copied in 8 KB chunks, so memory use stays the same whatever the
                // archive size.
                byte[] buffer = new byte[8192];
                int bytes;

                while ((bytes = stream.read(buffer, 0, 8192)) != -1) {
                    dos.write(buffer, 0, bytes);
                }
            }

            // HttpURLConnection.getInputStream throws for status codes of 400 and above, so such
            // replies go to the catch block with state 3 and the exception message instead of the
            // body.
            responseCode = connection.getResponseCode();

            responseStream = connection.getInputStream();
            StringBuilder content = new StringBuilder();

            int ch;
            // Each byte is appended as one char. The prefix compared below is plain ASCII.
            while ((ch = responseStream.read()) != -1) {
                content.append((char) ch);
            }

            // 2: finished, 6: data dropped by the server, 3: error
            byte newState;
            if (responseCode == 200) {
                newState = 2;
            } else if (responseCode == 253 && content.toString().startsWith("error: drop data for")) {
                newState = 6;
            } else {
                newState = 3;
            }

            state = newState;
            resultMsg = "rspCode=" + responseCode + "&rspMsg=" + content.toString();
        } catch (Throwable e) {
            Logger.error("LOGSDK_HttpUploadTask", "doUpload", e);
            state = 3;

            resultMsg = "rspCode=" + responseCode + "&rspMsg=" + e.getMessage();
        } finally {
            // Each close has its own try, so a failing close does not skip the later closes or the
            // disconnect.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Logger.error("LOGSDK_HttpUploadTask", "doUpload, stream.close(): ", e);
                }
            }

            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    Logger.error("LOGSDK_HttpUploadTask", "doUpload, dos.close(): ", e);
                }
            }

            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    Logger.error("LOGSDK_HttpUploadTask", "doUpload, responseStream.close(): ", e);
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        // Cancellation overrides whichever state was reached, but resultMsg keeps the response or
        // error text.
        if (cancelled) {
            state = 5;
        }

        Logger.debug("LOGSDK_HttpUploadTask", "doUpload, result: " + resultMsg + ", mFile: " + file);
        return resultMsg;
    }

    @Override
    public final void run() {
        String resultMsg = doUpload();
        // The task state is passed as the result code, so callers see 2, 3, 5 or 6.
        LogTask.notifyListener(this.callback, this, this.state, resultMsg);
    }
}
