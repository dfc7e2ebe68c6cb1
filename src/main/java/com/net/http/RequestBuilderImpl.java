/*
 * Collects the settings of one HTTP call and turns them into an engine call when enqueue, send or
 * execute runs. setMethod picks the call type: 1 for a form call, 2 for POST, 3 for a file
 * download. The setters only record fields, and buildRequest reads them all at that point, so
 * setter order matters only where a setter checks the method. Responses come back wrapped in
 * ResponseWrapper. Each run builds a new call from the current fields, so the same builder can run
 * again.
 */
package com.net.http;

import android.text.TextUtils;
import android.util.Pair;

import com.net.api.CallBuilder;
import com.net.api.DownloadCallback;
import com.net.api.DownloadResult;
import com.net.api.RequestOptions;
import com.net.call.Call2;
import com.net.call.FileCall;
import com.net.call.FormCall;
import com.net.call.PostCall;
import com.net.config.ConnectionConfig;
import com.net.engine.HttpClient;
import com.net.engine.NetworkResponse;
import com.net.listener.CallListener;
import com.net.meta.ClassMetadata;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONObject;

import unnamed.Errors;

@ClassMetadata(value = {0, 1, 904, 23})
public class RequestBuilderImpl implements CallBuilder {
    // Shared with the owning service; every call built here uses this client's engine.
    public final ConnectionConfig config;
    public final HttpClient client;
    // Stays 0 until setMethod is called. 0 is not a supported method, so buildRequest then reports
    // an error and returns null.
    public int method;

    public String stringBody;
    public byte[] rawBody;
    public JSONObject jsonBody;
    public Pair<String, byte[]> namedBody;

    public Map<String, String> formParams;
    public Map<String, String> headers;

    public Map<String, String> multipartParams;
    public Map<String, Pair<String, byte[]>> multipartFiles;

    public Map<String, Object> extras;
    public boolean gzipRequest;
    public DownloadCallback callback;
    public File file;
    public String tag;
    public RequestOptions options;

    public RequestBuilderImpl(ConnectionConfig config, HttpClient client) {
        this.config = config;
        this.client = client;
    }

    @Override
    public void enqueue(DownloadCallback callback) {
        // The listener below reads this field when the response arrives, not when the call starts.
        // Enqueueing again on the same builder therefore sends earlier pending results to the
        // newer callback.
        this.callback = callback;
        // enqueue and execute use the call without a null check, so the method must already be 1,
        // 2 or 3.
        Call2 call = buildRequest();
        CallListener listener = new CallListener() {
            @Override
            public void onResponse(Call2 call, NetworkResponse response) {
                if (RequestBuilderImpl.this.callback == null) return;
                RequestBuilderImpl.this.callback.onSuccess(new ResponseWrapper(response));
            }

            @Override
            public void onFailure(Call2 call, IOException exception) {
                if (RequestBuilderImpl.this.callback == null) return;
                // Network failures carry code 0 and the fixed message "onFailure", along with the
                // exception.
                RequestBuilderImpl.this.callback.onFailure(0, "onFailure", exception);
            }
        };
        call.enqueue(listener);
    }

    @Override
    public void send() {
        Call2 call = buildRequest();
        // Unlike enqueue and execute, send tolerates an unsupported method by doing nothing.
        if (call != null) {
            call.send();
        }
    }

    @Override
    public DownloadResult execute() {
        Call2 call = buildRequest();
        NetworkResponse response = call.execute();
        return new ResponseWrapper(response);
    }

    private Call2 buildRequest() {
        Call2 call;
        if (method == 2) {
            call = createPostRequest();
        } else if (method == 1) {
            FormCall call2 = new FormCall(client.getEngine());
            call = call2;
            if (formParams != null) {
                formParams.forEach(new BiConsumer<String, String>() {
                    @Override
                    public void accept(String name, String value) {
                        call2.addParam(name, value);
                    }
                });
            }
            // The flag set by enableGzip affects only form calls; POST ignores it and gzips raw
            // bodies on its own.
            call2.setGzip(gzipRequest);
        } else if (method == 3) {
            FileCall call2 = new FileCall(client.getEngine());
            call = call2;
            // downloadTo must be called before a method-3 call runs, because the target file is
            // split here into directory and name.
            call2.setFile(file.getParent(), file.getName());
        } else {
            Errors.report("method " + method + " is not supported");
            return null;
        }
        // Tag, headers and extras are applied to every call type after it is created.
        call.setTag(tag);
        if (headers != null)
            call.addHeaders(headers);
        call.setExtras(extras);
        return call;
    }

    private Call2 createPostRequest() {
        PostCall call = new PostCall(client.getEngine());
        applyBody(call);
        return call;
    }

    private void applyBody(PostCall call) {
        // Only one body is sent, chosen in this priority: JSON, named body, multipart parts, form
        // params, string, then raw bytes, which are always gzipped.
        if (jsonBody != null) {
            call.setStringBody(jsonBody.toString());
            return;
        }
        if (namedBody != null) {
            call.setTypedBody(namedBody.first, namedBody.second);
            return;
        }
        if (multipartParams != null || multipartFiles != null) {
            // Form-data encoding is used. Entries come from hash maps, so part order does not
            // follow insertion order.
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (multipartParams != null)
                for (Map.Entry<String, String> param : multipartParams.entrySet())
                    parts.addFormDataPart(param.getKey(), param.getValue());
            // Each file part uses its stored filename, and its bytes are sent without a part
            // content type.
            if (multipartFiles != null)
                for (Map.Entry<String, Pair<String, byte[]>> part : multipartFiles.entrySet())
                    parts.addFormDataPart(part.getKey(), part.getValue().first,
                            RequestBody.create(part.getValue().second));
            MultipartBody body = parts.build();
            // The multipart body is serialised into memory so PostCall receives plain bytes. The
            // content type is taken from the same body, so its boundary matches the bytes just
            // written.
            Buffer buffer = new Buffer();
            try {
                body.writeTo(buffer);
            } catch (IOException e) {
                // An IOException from the write is rethrown as an unchecked IllegalStateException,
                // so applyBody declares no checked exception.
                throw new IllegalStateException(e);
            }
            call.setTypedBody(body.contentType().toString(), buffer.readByteArray());
            return;
        }
        if (formParams != null) {
            call.setFormParams(formParams);
            return;
        }
        if (stringBody != null) {
            call.setStringBody(stringBody);
            return;
        }
        if (rawBody != null) {
            call.setGzip(true);
            call.setTypedBody("application/octet-stream", rawBody);
            return;
        }
    }

    @Override
    public CallBuilder setJsonBody(JSONObject body) {
        jsonBody = body;
        return this;
    }

    @Override
    public CallBuilder setTypedBody(String name, byte[] data) {
        // Requires setMethod(2) first. Otherwise the error is reported and null is returned, which
        // breaks a call chain.
        if (method != 2) {
            Errors.report("Only POST method support multipart body");
            return null;
        }
        namedBody = new Pair<>(name, data);
        return this;
    }

    @Override
    public CallBuilder addHeader(String key, String value) {
        if (headers == null)
            headers = new HashMap<>();
        headers.put(key, value);
        return this;
    }

    @Override
    public CallBuilder addMultipartFile(String name, String filename, byte[] data) {
        // Follows the same POST-only rule as setTypedBody; a repeated name replaces the earlier
        // file.
        if (method != 2) {
            Errors.report("Only POST method support multipart body");
            return null;
        }
        if (multipartFiles == null) {
            multipartFiles = new HashMap<>();
        }
        multipartFiles.put(name, new Pair<>(filename, data));
        return this;
    }

    @Override
    public CallBuilder addMultipartParam(String name, String filename) {
        // Follows the same POST-only rule. The second argument becomes the text value of the form
        // part, and a repeated name replaces the earlier value.
        if (method != 2) {
            Errors.report("Only POST method support multipart body");
            return null;
        }
        if (multipartParams == null) {
            multipartParams = new HashMap<>();
        }
        multipartParams.put(name, filename);
        return this;
    }

    @Override
    public CallBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    @Override
    public CallBuilder addFormParam(String name, String value) {
        // Null names are dropped silently, while null values are kept; a repeated name replaces
        // the earlier value.
        if (name == null) return this;
        if (formParams == null)
            formParams = new HashMap<>();
        formParams.put(name, value);
        return this;
    }

    @Override
    public CallBuilder setStringBody(String body) {
        this.stringBody = body;
        return this;
    }

    @Override
    public byte[] getBodyBytes() {
        // Only string and raw bodies are reported. A non-empty string wins and is encoded with the
        // platform default charset. An empty string falls through to the raw bytes. JSON, typed,
        // multipart and form bodies give an empty array.
        if (!TextUtils.isEmpty(stringBody)) {
            return stringBody.getBytes();
        }
        if (rawBody != null) {
            return rawBody;
        }
        return new byte[0];
    }

    @Override
    public CallBuilder enableGzip() {
        gzipRequest = true;
        return this;
    }

    @Override
    public CallBuilder downloadTo(String dir, String filename) {
        // Only builds the path; nothing is created on disk here.
        file = new File(dir, filename);
        return this;
    }

    @Override
    public CallBuilder setExtras(Map<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    @Override
    public Map<String, Object> getExtras() {
        return this.extras;
    }

    @Override
    public CallBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public CallBuilder setRawBody(byte[] rawBody) {
        this.rawBody = rawBody;
        return this;
    }

    @Override
    public CallBuilder setOptions(RequestOptions options) {
        this.options = options;
        return this;
    }
}
