// Stand-in for the EasyHttp library's PostRequest, written for this project.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    /**
     * The type argument is never read. The body is form-encoded, or multipart once any value is a
     * File, whereas EasyHttp sends a JSON body when the server's body type is JSON.
     */
    @Override
    protected Request createRequest(Request.Builder builder, String url, HttpParams params, BodyType type) {
        Map<String, Object> map = params.getParams();
        RequestBody body;
        boolean multipart = false;
        for (Object value : map.values()) {
            multipart |= value instanceof File;
        }
        if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    parts.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse(mime == null ? "application/octet-stream" : mime)));
                } else {
                    parts.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = parts.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return builder.url(url).post(body).build();
    }
}
