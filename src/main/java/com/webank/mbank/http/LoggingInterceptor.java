/*
 * An OkHttp interceptor that logs each call at the current level: NONE passes the request through
 * untouched, BASIC logs the start and status lines, HEADERS adds headers with listed names
 * redacted, and BODY adds request and response bodies. Every line goes through sink, whose
 * logLines splits text at newlines and into chunks of at most 4000 characters before handing each
 * piece to the MessageLogger. With prettyPrint on, JSON bodies are re-indented through
 * JsonFormatter, optionally with long string values truncated, and binary media types are omitted.
 * Builder copies its flags onto a new instance.
 */
package com.webank.mbank.http;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.platform.Platform;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

@SuppressWarnings({"WeakerAccess"})
public final class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    // Used when no logger is given; passes each line to OkHttp's Platform logger with no
    // throwable.
    public static final MessageLogger DEFAULT_LOGGER = new MessageLogger() {
        @Override
        public void log(String message) {
            Platform.get().log(4, message, null);
        }
    };
    // Gates JSON re-indenting, part-by-part multipart output and omission of binary media types;
    // when off, bodies are printed as raw text.
    private boolean prettyPrint = false;
    // When true, the value of a Tag attached to the request prefixes every logged line of that
    // call.
    boolean tagEnabled = false;
    private MessageLogger logger;
    // All output goes through this. log reads the logger field on each call, so changing the
    // logger later redirects lines without rebuilding the sink.
    LineLogger sink = new LineLogger() {
        @Override
        public void log(String message) {
            if (logger != null) logger.log(message);
        }
    };

    /**
     * Set of headers that should no appear in the log. The value
     * of theses headers will be replaced by {@link LoggingInterceptor#REPLACEMENT}
     */
    private volatile Set<String> redactedHeaders = Collections.emptySet();

    // Volatile so a setLevel from another thread takes effect on later calls.
    volatile int level = Level.NONE;

    // When true, long string values inside formatted JSON and raw payloads are cut to about
    // maxBodyLength characters by JsonFormatter.truncate.
    private boolean truncateBody = false;
    private int maxBodyLength = 3 * 1024;


    public LoggingInterceptor() {
        this(DEFAULT_LOGGER);
    }

    // setLogger ignores null; the public constructor passes DEFAULT_LOGGER, so a logger is always
    // in place.
    private LoggingInterceptor(MessageLogger logger) {
        setLogger(logger);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read once so a single call logs consistently even if setLevel runs concurrently.
        int level = this.level;
        //请求体
        Request request = chain.request();
        // NONE skips all logging and timing.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;
        // BODY implies headers: HEADERS and BODY both log headers, and only BODY logs bodies.
        boolean logHeaders = logBody || level == Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        String requestStartMessage =
                "--> " + request.method() + ' ' + request.url()
                        + (connection != null ? " " + connection.protocol() : "");
        // Without headers, the body size goes on the start line; an unknown length shows as
        // (-1-byte body).
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }

        // Tag is looked up by type among the request's tags; logTag stays empty unless tagEnabled
        // is set and a Tag is present.
        Tag tag = request.tag(Tag.class);
        String logTag = "";
        if (tagEnabled && tag != null) {
            logTag = tag.value();
        }

        sink.logLines(logTag + requestStartMessage);
        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    sink.logLines(logTag + "Content-Type: " + requestBody.contentType());
                }
                // -1 means the length is unknown, so no Content-Length line is printed.
                if (requestBody.contentLength() != -1) {
                    sink.logLines(logTag + "Content-Length: " + requestBody.contentLength());
                }
            }

            logHeaders(logTag, request.headers());

            if (logBody && hasRequestBody) {
                // Bodies whose Content-Encoding is anything other than identity or gzip are
                // skipped rather than decoded. A gzip request body is written out still compressed
                // and usually fails the plaintext check below.
                if (isEncoded(request.headers())) {
                    sink.logLines(logTag + "--> END " + request.method() + " (encoded body omitted)");
                } else {
                    // The body is written into a separate buffer only for logging; the reads below
                    // consume that buffer.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);

                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        // Falls back to UTF-8 when the media type names no charset.
                        charset = contentType.charset(UTF8);
                    }
                    // With an empty logTag this prints nothing, because logLines emits no line for
                    // an empty string.
                    sink.logLines(logTag + "");
                    // The sniff looks only at the start of the body; a body that fails it is
                    // summarised by size whatever its media type.
                    if (isPlaintext(buffer)) {
                        // Binary media types are recognised only when prettyPrint is on; otherwise
                        // the plaintext sniff is the sole filter.
                        if (prettyPrint && isBinary(contentType)) {
                            sink.logLines(logTag + "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                        } else if (prettyPrint && isJson(contentType)) {
                            String json = buffer.readString(charset);
                            try {
                                String perfectJson = JsonFormatter.format(json, truncateBody, maxBodyLength);
                                // The leading newline makes logLines emit an empty or tag-only
                                // line before the indented JSON.
                                sink.logLines(logTag + "\n" + perfectJson);
                                sink.logLines(logTag + "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                            } catch (JSONException ex) {

                                // Text labelled JSON that does not parse is logged raw, so nothing
                                // is lost.
                                sink.logLines(logTag + json);
                                sink.logLines(logTag + "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                            }
                        } else if (prettyPrint && requestBody instanceof MultipartBody) {
                            MultipartBody multipart = (MultipartBody) requestBody;
                            for (MultipartBody.Part body : multipart.parts()) {
                                sink.logLines(logTag + multipart.boundary());
                                RequestBody _body = body.body();
                                String head = body.headers().toString();
                                sink.logLines(logTag + head);
                                // A part without a content type is neither binary nor JSON here
                                // and falls to the plain payload branch.
                                if (isBinary(_body.contentType())) {
                                    sink.logLines(logTag + "(binary " + _body.contentLength() + "-byte body omitted)");
                                } else if (isJson(_body.contentType())) {
                                    Buffer _b = new Buffer();
                                    _body.writeTo(_b);
                                    String json = _b.readString(charset);
                                    try {
                                        String perfectJson = JsonFormatter.format(json, truncateBody, maxBodyLength);
                                        sink.logLines(logTag + "\n" + perfectJson);
                                    } catch (JSONException e) {
                                        sink.logLines(logTag + json);
                                    }
                                } else {
                                    Buffer _b = new Buffer();
                                    _body.writeTo(_b);
                                    logPayload(logTag, _b.readString(charset));
                                }
                            }
                            sink.logLines(logTag + "--> END " + request.method()
                                    + " (" + requestBody.contentLength() + "-byte body)");
                        } else {
                            logPayload(logTag, buffer.readString(charset));
                            sink.logLines(logTag + "--> END " + request.method()
                                    + " (" + requestBody.contentLength() + "-byte body)");
                        }
                    } else {
                        sink.logLines(logTag + "--> END " + request.method()
                                + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                    }
                }
            } else {
                sink.logLines(logTag + "--> END " + request.method());
            }
        }

        // Timing starts after request logging, so tookMs covers only chain.proceed: downstream
        // interceptors, the network and the response headers.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            sink.logLines(logTag + "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        //返回体
        ResponseBody responseBody = response.body();
        // bodySize turns 512 into 512-byte and -1 into unknown-length.
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        sink.logLines(
                logTag + "<-- " +
                        response.code() + (response.message().isEmpty() ? "" : ' ' + response.message())
                        + ' ' + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? (", " + bodySize + " body") : "") + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logHeader(logTag, headers, i);
            }

            // hasBody is false for responses that cannot carry a body, such as HEAD responses or
            // 204 and 304 status codes.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                sink.logLines(logTag + "<-- END HTTP");
            } else if (isEncoded(response.headers())) {
                sink.logLines(logTag + "<-- END HTTP (encoded body omitted)");
            } else {
                // Buffering through the source leaves the bytes unconsumed, so the caller can
                // still read the whole body; every later read goes through copyTo or a clone.
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Long gzippedLength = null;
                // For gzip, the compressed size is kept for the end line and a clone is
                // decompressed into a fresh buffer, so the original body stays compressed for the
                // caller.
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    gzippedLength = buffer.size();
                    try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    }
                }

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // Binary content ends the log early with its decoded size; the response is still
                // returned intact.
                if (!isPlaintext(buffer)) {
                    sink.logLines(logTag + "");
                    sink.logLines(logTag + "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }

                // A declared length of 0 skips the body, while -1 (unknown) still prints whatever
                // was buffered.
                if (contentLength != 0) {
                    if (prettyPrint && isBinary(contentType)) {
                        sink.logLines(logTag + "");
                        String bodySizeinfo = "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)";
                        sink.logLines(logTag + bodySizeinfo);
                    } else if (prettyPrint && isJson(contentType)) {
                        String json = buffer.clone().readString(charset);
                        try {
                            String perfectJson = JsonFormatter.format(json, truncateBody, maxBodyLength);
                            sink.logLines(logTag + "\n" + perfectJson);
                        } catch (JSONException ex) {
                            sink.logLines(logTag + json);
                        }
                    } else {
                        sink.logLines(logTag + "");
                        sink.logLines(logTag + buffer.clone().readString(charset));
                    }
                }

                // Example: 400 compressed bytes that inflate to 1200 log (1200-byte,
                // 400-gzipped-byte body).
                if (gzippedLength != null) {
                    sink.logLines(logTag + "<-- END HTTP (" + buffer.size() + "-byte, "
                            + gzippedLength + "-gzipped-byte body)");
                } else {
                    sink.logLines(logTag + "<-- END HTTP (" + buffer.size() + "-byte body)");
                }
            }
        }

        return response;
    }

    private void logHeaders(String logTag, Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logHeader(logTag, headers, i);
            }
        }
    }

    private void logHeader(String logTag, Headers headers, int i) {
        // Redaction matches the header name exactly, including case; a redacted value prints as
        // REPLACEMENT.
        String value = redactedHeaders.contains(headers.name(i)) ?
                REPLACEMENT : headers.value(i);
        sink.logLines(logTag + headers.name(i) + ": " + value);
    }

    private void logPayload(String logTag, String payload) {
        // A null payload prints as the text null and is never truncated.
        if (truncateBody && payload != null) {
            sink.logLines(logTag + JsonFormatter.truncate(payload, maxBodyLength));
        } else {
            sink.logLines(logTag + payload);
        }
    }

    private static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Case-insensitive: br counts as encoded, while identity and GZIP do not.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }

    private static boolean isJson(MediaType contentType) {
        if (contentType == null) {
            return false;
        } else {
            // Only the subtype json matches, so application/json does but application/problem+json
            // does not.
            return "json".equals(contentType.subtype());
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and at most 16 code points of them; an empty
            // buffer counts as plaintext. Example: a body starting with a NUL byte fails, while
            // tabs and newlines pass as whitespace.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    // Video, image and audio types count as binary, as does an exact match with
    // application/octet-stream.
    private static boolean isBinary(MediaType contentType) {
        if (contentType == null) return false;
        else {
            boolean result = "video".equals(contentType.type())
                    || "image".equals(contentType.type())
                    || "audio".equals(contentType.type())
                    || MediaType.get("application/octet-stream").equals(contentType);
            return result;
        }
    }

    public final static class Builder {
        boolean logHeaders = false;
        boolean logBody = false;
        boolean truncateBody = false;
        int maxBodyLength = 3072;
        int level = Level.NONE;
        Sanitizer sanitizer = null;
        MessageLogger logger = null;

        /**
         * Maps withHeaders onto prettyPrint and withBody onto tagEnabled. Level defaults to NONE,
         * and a null logger leaves DEFAULT_LOGGER in place because setLogger ignores null.
         */
        public LoggingInterceptor build() {
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setPrettyPrint(logHeaders);
            interceptor.tagEnabled = logBody;
            interceptor.truncateBody = truncateBody;
            interceptor.maxBodyLength = maxBodyLength;
            interceptor.setLevel(level);
            interceptor.setLogger(logger);
            return interceptor;
        }


        public LoggingInterceptor.Builder withHeaders() {
            this.logHeaders = true;
            return this;
        }

        public LoggingInterceptor.Builder withLevel(int level) {
            this.level = level;
            return this;
        }

        public LoggingInterceptor.Builder withLogger(MessageLogger logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptor.Builder withBody() {
            logBody = true;
            return this;
        }

        public LoggingInterceptor.Builder withTruncation() {
            truncateBody = true;
            return this;
        }
    }

    private final String REPLACEMENT = "██";

    /**
     * Change the level at which this interceptor logs.
     */
    public LoggingInterceptor setLevel(int level) {
        // Only 0 is rejected, with a NullPointerException, and any other int is stored. An unknown
        // value such as 7 logs like BASIC because it is neither NONE, HEADERS nor BODY.
        if (level == 0) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public LoggingInterceptor setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    public void setLogger(LoggingInterceptor.MessageLogger logger) {
        if (logger != null) {
            this.logger = logger;
        }
    }

    public interface MessageLogger {
        void log(String message);
    }

    public static final class Level {

        protected Level() {
        }

        /**
         * intercept compares levels with ==, so only these exact values select a behaviour.
         */
        public static final int NONE = 1;
        public static final int BASIC = 2;

        public static final int BODY = 4;

        public static final int HEADERS = 3;

        private static final int[] ALL_VALUES = new int[]{NONE, BASIC,
                HEADERS, BODY};

        /**
         * Returns a copy, so callers cannot alter ALL_VALUES.
         */
        public static int[] values() {
            return ALL_VALUES.clone();
        }
    }
    public interface Sanitizer {
        String sanitize(okhttp3.HttpUrl uri, Object originalValue);
    }
    public static abstract class LineLogger {
        public abstract void log(String line);

        /**
         * Splits at each newline, dropping the newline itself, and cuts longer lines into chunks
         * of at most 4000 characters. Example: a 9000-character line logs as 4000, 4000 and 1000.
         * The message a\n\nb logs a, an empty line and b, and an empty message logs nothing.
         */
        public final void logLines(String message) {
            int i = 0;
            int length = message.length();

            while (i < length) {
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + 4000);
                    this.log(message.substring(i, end));
                    i = end;
                } while (i < newline);

                ++i;
            }
        }


    }
}
