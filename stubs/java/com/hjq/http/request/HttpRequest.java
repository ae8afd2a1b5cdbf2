// Stand-in for the EasyHttp library's HttpRequest, written for this project.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private final LifecycleOwner mLifecycle;
    private IRequestApi mApi;
    private OnHttpListener<Object> mListener;
    private LifecycleEventObserver mObserver;
    private volatile Call mCall;

    public HttpRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    public IRequestServer getRequestHost() {
        return mApi instanceof IRequestServer ? (IRequestServer) mApi : EasyConfig.getInstance().getServer();
    }

    protected abstract Request createRequest(Request.Builder builder, String url, HttpParams params, BodyType type);

    public void request(OnHttpListener<?> listener) {
        final EasyConfig config = EasyConfig.getInstance();
        mListener = (OnHttpListener<Object>) listener;
        final Type type = resultType(listener.getClass());
        Exception error = null;
        try {
            IRequestServer server = getRequestHost();
            HttpParams params = new HttpParams();
            // Each non-static, non-transient, non-synthetic field with a non-null value becomes a
            // parameter under its Java name. This includes fields from the api object's
            // IRequestApi superclasses. This stub reads no annotations, while EasyHttp itself
            // skips fields marked @HttpIgnore and sends @HttpRename fields under the given name.
            for (Class<?> c = mApi.getClass(); c != null && IRequestApi.class.isAssignableFrom(c); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int m = field.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(mApi);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                }
            }
            HttpHeaders headers = new HttpHeaders();
            headers.getHeaders().putAll(config.getHeaders());
            if (config.getInterceptor() != null) {
                config.getInterceptor().interceptArguments(this, params, headers);
            }
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
                if (entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            Request request = createRequest(builder, server.getHost() + mApi.getApi(), params, server.getBodyType());
            if (config.isLogEnabled()) {
                Log.d("EasyHttp", request.method() + " " + request.url() + " " + params.getParams());
            }
            mCall = config.getClient().newCall(request);
        } catch (Exception e) {
            error = e;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAlive()) {
                    mListener.onStart(mCall);
                }
            }
        });
        if (error != null) {
            deliver(null, error);
            return;
        }
        mObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mCall.cancel();
                }
            }
        };
        mLifecycle.getLifecycle().addObserver(mObserver);
        mCall.enqueue(new Callback() {
            private int mTries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (mTries++ < config.getRetryCount() && !call.isCanceled()) {
                    mCall = call.clone();
                    mCall.enqueue(this);
                    return;
                }
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                Exception error = null;
                try {
                    result = config.getHandler().requestSucceed(mLifecycle, mApi, response, type);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                deliver(result, error);
            }
        });
    }

    private void deliver(final Object result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mObserver != null) {
                    mLifecycle.getLifecycle().removeObserver(mObserver);
                }
                if (!isAlive()) {
                    return;
                }
                if (error == null) {
                    mListener.onSucceed(result);
                } else {
                    mListener.onFail(EasyConfig.getInstance().getHandler().requestFail(mLifecycle, mApi, error));
                }
                if (isAlive()) {
                    mListener.onEnd(mCall);
                }
            }
        });
    }

    private boolean isAlive() {
        return mLifecycle.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type[] types = Arrays.copyOf(c.getGenericInterfaces(), c.getGenericInterfaces().length + 1);
            types[types.length - 1] = c.getGenericSuperclass();
            for (Type t : types) {
                if (t instanceof ParameterizedType && (((ParameterizedType) t).getRawType() == OnHttpListener.class
                        || ((ParameterizedType) t).getRawType() == HttpCallback.class)) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof TypeVariable ? Object.class : arg;
                }
            }
        }
        return Object.class;
    }
}
