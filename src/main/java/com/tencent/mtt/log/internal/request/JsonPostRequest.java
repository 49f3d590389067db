/*
 * Synchronous JSON POST helper. A subclass supplies the body through buildBody. post sends it,
 * reads the reply as text and reports a status code and string to the optional listener. It runs
 * on the calling thread and blocks for up to the connect and read timeouts.
 */
package com.tencent.mtt.log.internal.request;

import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.internal.logging.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class JsonPostRequest {
    public PostCallback listener;
    private final String url;

    public JsonPostRequest(String str) {
        this.url = str;
    }

    public abstract String buildBody();

    protected final void post() {
        DataOutputStream dataOutputStream = null;
        // Stays -1 if the request fails before a response code is read.
        int i = -1;
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        String str;
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.connect();
            // buildBody is called after connect(), so an unreachable URL fails before any body is
            // built.
            String buildBody = buildBody();
            Logger.logInfo("LOGSDK_BaseRequest", "doPost, bodyStr: " + buildBody);
            byte[] bytes = buildBody.getBytes("UTF-8");
            dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream.write(bytes);
            dataOutputStream.flush();
            dataOutputStream.close();
            // already closed, so it is not closed again during cleanup
            dataOutputStream = null;
            i = httpURLConnection.getResponseCode();
            // For an error status, HttpURLConnection throws here. i then keeps the real status
            // code while str becomes the exception message.
            inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Every line, including the last, gets "\r\n", so the text can differ from the raw
                // response's line endings.
                stringBuilder.append(readLine).append("\r\n");
            }
            bufferedReader.close();
            str = stringBuilder.toString();
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError is reported to the callback as code 8100 with the error's
            // message.
            i = 8100;
            str = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            // Other failures leave i at -1, or at the status code if one was already read, and str
            // may be null.
            str = e.getMessage();
        } finally {
            FileUtils.closeQuietly(dataOutputStream);
            FileUtils.closeQuietly(inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // The callback runs once, after cleanup, on the thread that called post.
        PostCallback postCallback = this.listener;
        if (postCallback != null) {
            postCallback.onResult(i, str);
        }
    }

    public interface PostCallback {
        void onResult(int i, String str);
    }
}
