// Stand-in for xUtils' HttpUtils: GET and file download over HttpURLConnection on a worker thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    /** Least time between two onLoading calls. */
    private static final long LOADING_RATE = 200;

    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    /** Requests the url and hands the body, decoded with the response charset (UTF-8 by default), to onSuccess. */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestCallBack<String> callBack) {
        // Returns nothing, so the request cannot be cancelled, and onStart is never called;
        // xUtils' send returns an HttpHandler and calls onStart before the request runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = open(url);
                    conn.setRequestMethod(method.name());
                    InputStream in = checked(conn);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    copy(in, out, -1, 0, null);
                    postSuccess(callBack, out.toString(charset(conn.getContentType())));
                } catch (Exception e) {
                    postFailure(callBack, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "HttpUtils-send").start();
    }

    /**
     * Saves the url's body to target, reporting progress through onLoading. With autoResume an
     * existing partial file is continued with a Range request. autoRename is accepted but the file
     * always keeps the target name.
     */
    public void download(final String url, final String target, final boolean autoResume, boolean autoRename,
            final RequestCallBack<File> callBack) {
        // As with send, no handler is returned, so a running download cannot be stopped, and
        // onStart is never called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long have = autoResume && file.exists() ? file.length() : 0;
                    conn = open(url);
                    if (have > 0) {
                        conn.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    InputStream in = checked(conn);
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        have = 0;
                    }
                    long length = conn.getContentLengthLong();
                    long total = length < 0 ? -1 : have + length;
                    OutputStream out = new FileOutputStream(file, have > 0);
                    try {
                        copy(in, out, total, have, callBack);
                    } finally {
                        out.close();
                    }
                    postSuccess(callBack, file);
                } catch (Exception e) {
                    postFailure(callBack, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "HttpUtils-download").start();
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        return conn;
    }

    private static InputStream checked(HttpURLConnection conn) throws IOException, HttpException {
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            // The status code goes only into the message; xUtils' HttpException also carries it as
            // its exception code.
            throw new HttpException(code + " " + conn.getResponseMessage());
        }
        return conn.getInputStream();
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    private <T> void copy(InputStream in, OutputStream out, final long total, long current,
            final RequestCallBack<T> callBack) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            long last = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (callBack != null && now - last >= LOADING_RATE) {
                    last = now;
                    postLoading(callBack, total, current);
                }
            }
            if (callBack != null) {
                postLoading(callBack, total, current);
            }
        } finally {
            in.close();
        }
    }

    private <T> void postLoading(final RequestCallBack<T> callBack, final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private <T> void postSuccess(final RequestCallBack<T> callBack, final T result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new ResponseInfo<T>(result));
            }
        });
    }

    private <T> void postFailure(final RequestCallBack<T> callBack, final Exception e) {
        final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, e.getMessage());
            }
        });
    }
}
