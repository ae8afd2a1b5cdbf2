/*
 * Checks that the business cooperation form refuses empty text with its hint and keeps the screen
 * open. Once text is typed, the submission succeeds and the screen finishes with a success toast.
 */
package com.norraro.fastjob.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.main.MainActivity;

import org.junit.Test;

public class BusinessTest extends AppTest {
    @Test
    public void emptyTextIsRefusedWithTheHintThenTheServerTakesTheTextAndTheScreenCloses() {
        MainActivity main = Screens.login("13700040002");
        Screens.click(main.getBinding().commontabLayout, "我的");
        Screens.click(main.getWindow().getDecorView(), "商务合作");
        BusinessActivity business = Screens.follow();
        business.getBinding().btSubmit.performClick();
        assertEquals("请输入合作内容及联系方式", Screens.toast());
        // A refused submit leaves the screen open.
        assertFalse(business.isFinishing());
        business.getBinding().etDesc.setText("想合作招聘，电话 010-12345678");
        business.getBinding().btSubmit.performClick();
        // The screen finishes only after the server answers, so the toast is read after the wait.
        Screens.waitUntil(business::isFinishing);
        assertEquals("提交成功", Screens.toast());
    }
}
