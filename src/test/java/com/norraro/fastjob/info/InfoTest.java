/*
 * Checks the profile form and the profile cache. Each submit with an empty field shows that
 * field's hint, and fields are checked in the order name, age, school, introduction. The loop
 * fills each field only after its hint appears. Picking an avatar and submitting uploads the image
 * and stores the profile under login_* keys. Clearing those keys and opening a new MainActivity
 * shows the same values coming back from the server. The `pick` and `pickImage` helpers drive the
 * option picker and the image selector without their own screens; AccountAppealTest reuses
 * pickImage.
 */
package com.norraro.fastjob.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.ActivityInfoBinding;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class InfoTest extends AppTest {
    @Test
    public void emptyFieldsStopTheSubmitWithTheirHintsThenPickersAvatarAndSubmitSaveOnServerAndCache() throws Exception {
        MainActivity main = Screens.login("13700040001");
        Screens.click(main.getBinding().commontabLayout, "我的");
        Screens.click(main.getWindow().getDecorView(), "我的信息");
        InfoActivity info = Screens.follow();
        ActivityInfoBinding v = info.getBinding();
        String[] hints = {"请输入姓名", "请选择年龄", "请输入学校", "请输入个人简介"};
        // Each entry fills the field whose hint has the same index in hints, so the next submit
        // reaches the following check.
        Runnable[] fills = {() -> v.etName.setText("李四"), () -> pick(v.tvAge, 4),
                () -> v.etSchool.setText("某大学"), () -> v.etDesc.setText("勤快")};
        for (int i = 0; i < hints.length; i++) {
            v.btSubmit.performClick();
            assertEquals(hints[i], Screens.toast());
            fills[i].run();
        }
        pick(v.tvSex, 0);
        // Age index 4 shows 22, and sex index 0 shows 男.
        assertEquals("22", v.tvAge.getText().toString());
        assertEquals("男", v.tvSex.getText().toString());

        pickImage(info, v.ivHead);
        Screens.waitUntil(() -> v.ivHead.getDrawable() != null);
        v.btSubmit.performClick();
        // The screen finishes only after the upload and the save both return.
        Screens.waitUntil(info::isFinishing);
        assertEquals("修改成功", Screens.toast());
        String image = SPUtils.getInstance().getString("", "login_image");
        assertTrue(image, image.matches("http://127.0.0.1:\\d+/upload/\\d+\\.png"));
        // Sex is cached as "1" for 男, not as the shown text.
        assertEquals(Arrays.asList("李四", "22", "1", "某大学", "勤快"), cached());

        // A new Main (as on a later launch) reads the profile from the server into an emptied cache.
        for (String key : new String[]{"login_image", "login_name", "login_age", "login_sex", "login_school", "login_introduce"}) {
            // Stores an empty value under each key, so the values checked next can only come from
            // the server.
            SPUtils.getInstance().putString("", key);
        }
        MainActivity again = Screens.open(MainActivity.class);
        Screens.click(again.getBinding().commontabLayout, "我的");
        // The image URL is the last value the tab's request restores, so waiting for it comes
        // before comparing the rest.
        Screens.waitUntil(() -> image.equals(SPUtils.getInstance().getString("", "login_image")));
        assertEquals(Arrays.asList("李四", "22", "1", "某大学", "勤快"), cached());
    }

    private static java.util.List<String> cached() {
        SPUtils sp = SPUtils.getInstance();
        return Arrays.asList(sp.getString("", "login_name"), sp.getString("", "login_age"), sp.getString("", "login_sex"),
                sp.getString("", "login_school"), sp.getString("", "login_introduce"));
    }

    /** Opens the OptionsPicker stand-in by tapping the field, turns its wheel to index and submits. */
    private static void pick(View field, int index) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker dialog's content view has the NumberPicker as its second child.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(index);
        Screens.click(dialog.getWindow().getDecorView(), "确定");
    }

    /**
     * Taps the view that opens PictureSelector, then hands a PNG to the result listener the app gave it, as the
     * selector does after a pick. Robolectric resets the clock per test but not the selector's double-tap guard.
     */
    public static void pickImage(Activity activity, View view) throws Exception {
        // Sets the selector's static last-tap time to a negative value, so the tap below is never
        // counted as a repeat of a tap from an earlier test.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        view.performClick();
        // Reading the started Intent also takes it off the queue, so a later follow() does not try
        // to build the selector.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        File png = new File(activity.getCacheDir(), "pick.png");
        // Writes a fixed PNG into the cache dir for the app to load as the picked image.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        LocalMedia media = new LocalMedia();
        // Only the compress path is set, and the app loads the file through it.
        media.setCompressPath(png.getPath());
        // Calls the listener the app registered with the selector, as a finished pick does.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
    }
}
