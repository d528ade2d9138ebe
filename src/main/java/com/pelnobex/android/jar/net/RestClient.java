package com.pelnobex.android.jar.net;

import android.content.Context;
import android.os.Environment;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.net.callback.IError;
import com.pelnobex.android.jar.net.callback.IFailure;
import com.pelnobex.android.jar.net.callback.IRequest;
import com.pelnobex.android.jar.net.callback.ISuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One plain HTTP request, set up through builder() and sent by get(), post() or download().
 * <p>
 * The url may be relative to the configured API host. It goes through the OkHttp client of
 * RetrofitT, and sends an Authorization header only when token() was given. Every callback runs
 * on the main thread: success with the body text (or, for download, the saved file's path) on a
 * 2xx answer; error with the HTTP status and message on any other answer; failure when no answer
 * came or it could not be read or saved. The IRequest hears the start, the download progress in
 * percent, and the end of every request whatever its outcome.
 */
public final class RestClient {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String url;
    private final Map<String, Object> params;
    private final String raw;
    private final String token;
    private final String name;
    private final ISuccess success;
    private final IFailure failure;
    private final IError error;
    private final IRequest request;

    private RestClient(Builder builder) {
        this.url = builder.url;
        this.params = builder.params;
        this.raw = builder.raw;
        this.token = builder.token;
        this.name = builder.name;
        this.success = builder.success;
        this.failure = builder.failure;
        this.error = builder.error;
        this.request = builder.request;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * GET with the params as query string.
     */
    public void get() {
        send(newRequest().get().build(), false);
    }

    /**
     * POST with the raw text as JSON body, or else the params as form fields.
     */
    public void post() {
        RequestBody body;
        if (raw != null) {
            body = RequestBody.create(JSON, raw);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        send(newRequest(raw != null).post(body).build(), false);
    }

    /**
     * GET whose answer is saved under name in the app's download folder.
     */
    public void download() {
        send(newRequest().get().build(), true);
    }

    private Request.Builder newRequest() {
        return newRequest(true);
    }

    private Request.Builder newRequest(boolean withQuery) {
        HttpUrl.Builder httpUrl = RetrofitT.getRetrofit().baseUrl().resolve(url).newBuilder();
        if (withQuery) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(httpUrl.build());
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    private void send(Request httpRequest, boolean toFile) {
        if (request != null) {
            request.onRequestStart();
        }
        RetrofitT.getRetrofit().callFactory().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        final int code = response.code();
                        final String message = response.message();
                        post(() -> {
                            if (error != null) {
                                error.onError(code, message);
                            }
                            end();
                        });
                        return;
                    }
                    final String result = toFile ? saveFile(body) : body.string();
                    post(() -> {
                        if (success != null) {
                            success.onSuccess(result);
                        }
                        end();
                    });
                } catch (IOException e) {
                    onFailed();
                }
            }
        });
    }

    private void onFailed() {
        post(() -> {
            if (failure != null) {
                failure.onFailure();
            }
            end();
        });
    }

    private void end() {
        if (request != null) {
            request.onRequestEnd();
        }
    }

    /**
     * Writes the body to the file and reports each new whole percent when the length is known.
     *
     * @return the file's absolute path
     */
    private String saveFile(ResponseBody body) throws IOException {
        Context context = Latte.getApplicationContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // No external storage mounted.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, name);
        long total = body.contentLength();
        long written = 0;
        int percent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0 && request != null) {
                    final int now = (int) (written * 100 / total);
                    if (now != percent) {
                        percent = now;
                        post(() -> request.onRequestProgress(now));
                    }
                }
            }
        }
        return file.getAbsolutePath();
    }

    private static void post(Runnable runnable) {
        Latte.getHandler().post(runnable);
    }

    public static final class Builder {
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String raw;
        private String token;
        private String name;
        private ISuccess success;
        private IFailure failure;
        private IError error;
        private IRequest request;

        private Builder() {
        }

        /**
         * Absolute, or relative to the configured API host.
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * JSON text sent as the body of post().
         */
        public Builder raw(String raw) {
            this.raw = raw;
            return this;
        }

        /**
         * Value of the Authorization header.
         */
        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * File name a download is saved under.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder failure(IFailure failure) {
            this.failure = failure;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        public Builder onRequest(IRequest request) {
            this.request = request;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
