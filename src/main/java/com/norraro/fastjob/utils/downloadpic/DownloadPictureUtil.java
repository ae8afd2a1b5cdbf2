/*
 * Downloads an image from a URL on a background thread and saves it to the shared Pictures
 * collection through MediaStore. The result is reported as a toast posted back to the main thread.
 * Any failure along the way, from the network to the write, leads to the failure message.
 */
package com.norraro.fastjob.utils.downloadpic;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.hjq.toast.ToastUtils;

import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadPictureUtil {
    public static void downloadPicture(final Context context, final String url) {
        // A new thread per call, since blocking network calls are forbidden on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                // try-with-resources closes the response and its body even when save throws.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        // A non-2xx status skips saving and leaves ok false; the whole body is
                        // read into memory first.
                        ok = save(context, response.body().bytes());
                    }
                } catch (Exception e) {
                }
                // Copied to a final local so the inner Runnable can capture it.
                final boolean success = ok;
                // Toasts must be shown from the main thread, so the result is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(success ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, byte[] bytes) throws Exception {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps each saved name distinct between calls.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "fastjob_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android Q; older versions use MediaStore's default
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider refuses the row; that counts as a failure.
        if (uri == null) {
            return false;
        }
        // Closing the stream finishes the write; an exception here propagates to the caller's
        // catch.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        return true;
    }
}
