/*
 * Shows and edits a user profile (avatar, name, sex, age, school and introduction) kept in SPUtils
 * storage. onCreate fills the form from the stored values and wires the clicks: the avatar opens a
 * one-image picker whose file goes to uploadFile, which puts the returned URL into img, and sex
 * and age open a wheel picker over the lists from initSelectData. Submit checks the fields in
 * order, then uploadInfo posts them with img and, on success, writes the same values back under
 * the tags onCreate reads before closing. Each request passes this activity to its callback, and
 * onStart(Call) shows a dialog as a request begins.
 */
package com.norraro.fastjob.info;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.UploadBean;
import com.norraro.fastjob.databinding.ActivityInfoBinding;
import com.norraro.fastjob.net.request.InfoRequestApi;
import com.norraro.fastjob.net.request.UploadRequestApi;
import com.norraro.fastjob.utils.GlideEngine;
import com.norraro.fastjob.utils.ImageFileCompressEngine;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.utils.StringUtils;
import com.norraro.fastjob.utils.ThemPictureSelectorStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InfoActivity extends BaseActivity<ActivityInfoBinding> {

    /**
     * Picker values; the selected wheel index is looked up straight in these lists, so the list
     * handed to setPicker must be the one matching the type.
     */
    private List<String> sexList = new ArrayList<>();
    private List<String> ageList = new ArrayList<>();
    /**
     * Avatar URL sent by uploadInfo: it starts as the stored value and is replaced only when an
     * upload returns data.
     */
    private String img;

    /**
     * type picks the target: 1 writes sexList.get(options1) to tvSex, 2 writes
     * ageList.get(options1) to tvAge, and any other value changes nothing. Only the first wheel
     * index matters because setPicker gets a single list.
     */
    private void initCustomOptionPicker(int type, String title, List<String> list) {
        hintSoftKeyboard();
        //条件选择器初始化
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1){
                    getBinding().tvSex.setText(sexList.get(options1));
                }else if (type == 2){
                    getBinding().tvAge.setText(ageList.get(options1));
                }
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.whitedd))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.theme_color))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDividerColor(getResources().getColor(R.color.theme_color))
                .setLineSpacingMultiplier(3.0f)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * Appends without clearing, so each call adds entries again; the loop gives 43 ages, "18"
     * through "60", so picker index 0 is 18 and index 42 is 60.
     */
    private void initSelectData(){
        sexList.add("男");
        sexList.add("女");
        for (int i = 18; i <= 60; i++) {
            ageList.add(String.valueOf(i));
        }
    }

    /**
     * The avatar view and img change only after the server replies, so a submit made before then
     * sends the earlier img.
     */
    private void uploadFile(File file){
        EasyHttp.post(this)
                .api(new UploadRequestApi(file))
                .request(new HttpCallback<HttpData<UploadBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UploadBean> data) {
                        // Any exception is reported. If the response has no data, img keeps its
                        // earlier value and the avatar is not reloaded.
                        try {
                            img = data.getData().getData();
                            Glide.with(mContext).load(img).into(getBinding().ivHead);
                        }catch (Exception e){
                            ToastUtils.show("图片上传失败");
                        }
                    }
                });
    }

    /**
     * Sex is sent as a code: "1" only when the trimmed text is exactly 男, otherwise "2", so empty
     * or any other text becomes "2". Name, age, school and introduction are trimmed before
     * sending.
     */
    private void uploadInfo(){
        EasyHttp.post(this)
                .api(new InfoRequestApi()
                        .setName(getBinding().etName.getText().toString().trim())
                        .setAge(getBinding().tvAge.getText().toString().trim())
                        .setSex("男".equals(getBinding().tvSex.getText().toString().trim()) ? "1" : "2")
                        .setSchool(getBinding().etSchool.getText().toString().trim())
                        .setIntroduce(getBinding().etDesc.getText().toString().trim())
                        .setImage(img)
                )
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {
                        // Each value is read again from the views rather than taken from the
                        // request, and the sex code uses the same 男 → "1" rule, so stored values
                        // match what was sent unless a field changed during the request; finish
                        // runs only after every write succeeds.
                        try {
                            SPUtils.getInstance().putString(img,"login_image");
                            SPUtils.getInstance().putString(getBinding().etName.getText().toString().trim(),"login_name");
                            SPUtils.getInstance().putString(getBinding().tvAge.getText().toString().trim(),"login_age");
                            SPUtils.getInstance().putString("男".equals(getBinding().tvSex.getText().toString().trim()) ? "1" : "2","login_sex");
                            SPUtils.getInstance().putString(getBinding().etSchool.getText().toString().trim(),"login_school");
                            SPUtils.getInstance().putString(getBinding().etDesc.getText().toString().trim(),"login_introduce");
                            ToastUtils.show("修改成功");
                            finish();
                        }catch (Exception e){}
                    }
                });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tabLayout.toolbarTitle.setText("我的信息");
        initSelectData();
        // Each field is read with the same tag that uploadInfo writes it under, so the form shows
        // the last successfully submitted profile.
        img = SPUtils.getInstance().getString("","login_image");
        Glide.with(this).load(img).into(getBinding().ivHead);
        getBinding().etName.setText( SPUtils.getInstance().getString("","login_name"));
        // Reverses the sex code: only "1" maps back to 男, so any other stored value, including
        // none at all, shows 女.
        getBinding().tvSex.setText("1".equals(SPUtils.getInstance().getString("","login_sex")) ? "男" : "女");
        getBinding().tvAge.setText( SPUtils.getInstance().getString("","login_age"));
        getBinding().etSchool.setText( SPUtils.getInstance().getString("","login_school"));
        getBinding().etDesc.setText( SPUtils.getInstance().getString("","login_introduce"));

        getBinding().ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery for exactly one image (minimum and maximum 1), with a camera
                // tile, three columns, and previews for images only.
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
                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                            @Override
                            public void onUriToFileAsyncTransform(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener call) {
                                if (call != null) {
                                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
                                }
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result != null) {
                                    String path = "";
                                    // Takes the first non-empty of the compressed, sandbox, real
                                    // and original paths; for example, with no compressed file and
                                    // a sandbox copy present, the sandbox path wins. The loop
                                    // keeps the last item's result, which with one allowed
                                    // selection is the only item.
                                    for (LocalMedia media : result) {
                                        path = media.getCompressPath();
                                        if (TextUtils.isEmpty(path)) {
                                            path = media.getSandboxPath();
                                        }
                                        if (TextUtils.isEmpty(path)) {
                                            path = media.getRealPath();
                                        }
                                        if (TextUtils.isEmpty(path)) {
                                            path = media.getPath();
                                        }
                                    }
                                    // If every path is empty, nothing is uploaded and the avatar
                                    // stays as it was.
                                    if (!TextUtils.isEmpty(path)){
                                        uploadFile(new File(path));
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        getBinding().tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCustomOptionPicker(1,"请选择性别",sexList);
            }
        });

        getBinding().tvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCustomOptionPicker(2,"请选择年龄",ageList);
            }
        });

        getBinding().btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first empty field, showing that field's
                // hint as the message; only the name is trimmed before its check.
                if (StringUtils.isEmpty(getBinding().etName.getText().toString().trim())){
                    ToastUtils.show(getBinding().etName.getHint());
                    return;
                }
                if (StringUtils.isEmpty(getBinding().tvAge.getText().toString())){
                    ToastUtils.show(getBinding().tvAge.getHint());
                    return;
                }
                if (StringUtils.isEmpty(getBinding().tvSex.getText().toString())){
                    ToastUtils.show(getBinding().tvSex.getHint());
                    return;
                }
                if (StringUtils.isEmpty(getBinding().etSchool.getText().toString())){
                    ToastUtils.show(getBinding().etSchool.getHint());
                    return;
                }
                if (StringUtils.isEmpty(getBinding().etDesc.getText().toString())){
                    ToastUtils.show(getBinding().etDesc.getHint());
                    return;
                }

                uploadInfo();
            }
        });

    }

    @Override
    public ActivityInfoBinding onCreateViewBinding(LayoutInflater inflater) {
        // Inflates the screen layout with no parent; the other methods reach its views through
        // getBinding().
        return ActivityInfoBinding.inflate(inflater);
    }


    @Override
    public void onStart(Call call) {
        super.onStart(call);
        showDialog();
    }
}
