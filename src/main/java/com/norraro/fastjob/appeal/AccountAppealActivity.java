/*
 * Lets a user appeal a frozen account. On open it fetches the appeal details and fills the
 * account, freeze time, reason and time fields. Tapping the image view opens a single-image
 * picker, uploads the chosen file at once, keeps the returned URL in img and shows it in place.
 * Tapping submit sends the typed text together with img. All three requests use this activity as
 * their listener, so onStart here shows the shared loading dialog and BaseActivity.onEnd hides it
 * through its request counter.
 */
package com.norraro.fastjob.appeal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.AppealMessageBean;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.UploadBean;
import com.norraro.fastjob.databinding.ActivityAccountAppealBinding;
import com.norraro.fastjob.net.request.AppealRequestApi;
import com.norraro.fastjob.net.request.AppealUploadRequestApi;
import com.norraro.fastjob.net.request.UploadRequestApi;
import com.norraro.fastjob.utils.GlideEngine;
import com.norraro.fastjob.utils.ImageFileCompressEngine;
import com.norraro.fastjob.utils.ThemPictureSelectorStyle;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class AccountAppealActivity extends BaseActivity<ActivityAccountAppealBinding> {
    /**
     * URL returned by the last successful image upload. It starts empty and is replaced on each
     * new upload, so only the latest image is submitted.
     */
    private String img = "";

    @Override
    public ActivityAccountAppealBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityAccountAppealBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().tabLayout.toolbarTitle.setText("账号申诉");
        getBinding().ivFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits the picker to exactly one image (min and max are both 1), offers the
                // camera in the grid and turns off video and audio previews. Selected files pass
                // through the compress engine before the result callback runs.
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectorUIStyle(ThemPictureSelectorStyle.getStyle())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageSpanCount(3)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isSelectZoomAnim(true)
                        .isPreviewVideo(false)
                        .isPreviewAudio(false)
                        .setSandboxFileEngine((context, srcPath, mimeType, call) -> {
                            // Copies the picked file into the app sandbox and reports both the
                            // source and the copied path back. When the picker gives no callback,
                            // nothing is copied.
                            if (call != null) {
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result != null) {
                                    String realPath = "";
                                    // Takes the first non-empty path in the order compressed,
                                    // sandbox copy, real path, raw path. With max select 1 the
                                    // list holds one item, and the value left after the loop is
                                    // the last item's.
                                    for (LocalMedia media : result) {
                                        realPath = media.getCompressPath();
                                        if (TextUtils.isEmpty(realPath)) {
                                            realPath = media.getSandboxPath();
                                        }
                                        if (TextUtils.isEmpty(realPath)) {
                                            realPath = media.getRealPath();
                                        }
                                        if (TextUtils.isEmpty(realPath)) {
                                            realPath = media.getPath();
                                        }
                                    }
                                    // If every candidate path was empty, no upload starts and img
                                    // keeps its previous value.
                                    if (!TextUtils.isEmpty(realPath)) {
                                        uploadFile(new File(realPath));
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        getBinding().btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input of only spaces counts as empty and is rejected
                // with a toast before any request is made.
                String content = getBinding().etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入申诉内容");
                    return;
                }

                // The image is optional here: img is passed as it is, and it is still the empty
                // string if no upload has succeeded.
                uploadInfo(content, img);

            }
        });

        // Runs after both listeners are set, so the page can be used while the details load.
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new AppealRequestApi())
                .request(new HttpCallback<HttpData<AppealMessageBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<AppealMessageBean> result) {
                        // A null data payload throws on the first line and is caught, which leaves
                        // every text view unchanged.
                        try {
                            getBinding().tvAccount.setText(result.getData().getPhone());
                            getBinding().tvFreezeTime.setText(result.getData().getTimes());
                            getBinding().tvCause.setText(result.getData().getReason());
                            getBinding().tvTime.setText(result.getData().getUpdate_time());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void uploadFile(File file) {
        EasyHttp.post(this)
                .api(new UploadRequestApi(file))
                .request(new HttpCallback<HttpData<UploadBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UploadBean> result) {
                        try {
                            // Saved before loading into the view, so submit uses the uploaded URL
                            // even if Glide fails to show it.
                            img = result.getData().getData();
                            Glide.with(mContext).load(result.getData().getData()).into(getBinding().ivFeedback);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The img parameter shadows the field, so the value sent is the one captured when submit was
     * tapped.
     */
    private void uploadInfo(String content, String img) {
        EasyHttp.post(this)
                .api(new AppealUploadRequestApi().setContent(content).setImg(img))
                .request(new HttpCallback<HttpData>(this) {

                    @Override
                    public void onSucceed(HttpData result) {
                        try {
                            ToastUtils.show("提交成功");
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
        showDialog();

    }
}
