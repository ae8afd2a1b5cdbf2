/*
 * Drives the search screen as a user would, through its view binding: a keyword is typed and sent
 * either with the Enter key or with the keyboard's search action. Results are counted through the
 * RecyclerView's adapter, and history is read from the texts shown in the keyword list. The first
 * test reaches search from the main screen after a login and covers the blank-keyword toast,
 * paging, the clear button and history order. The second opens search directly and covers the
 * 30-entry history limit, its storage across screens, and deletion.
 */
package com.norraro.fastjob.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.R;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.ActivitySearchBinding;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.view.ClearEditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SearchTest extends AppTest {
    /** Types the keyword and presses Enter, as a keyboard does. */
    private static void search(ActivitySearchBinding b, String keyword) {
        b.etSearch.setText(keyword);
        b.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * History is read as visible texts in drawing order, so the asserts below see the newest
     * keyword first.
     */
    private static List<String> history(ActivitySearchBinding b) {
        return Screens.texts(b.lvKeywordData);
    }

    @Test
    public void keywordResultsLoadMoreHistoryAndClearButton() {
        MainActivity main = Screens.login("13700030001");
        main.findViewById(R.id.include_home_top_rl_search).performClick();
        ActivitySearchBinding b = ((SearchActivity) Screens.follow()).getBinding();
        RecyclerView list = b.recyclerview;
        // A keyword of one space counts as empty and only brings the toast.
        search(b, " ");
        assertTrue(ShadowToast.showedToast("请输入关键字"));

        // Every company's name holds 公司: 25 jobs, three pages, each loaded as the list's end shows.
        search(b, "公司");
        // The first page holds 10 jobs.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, b.llSearchHistory.getVisibility());
        // Trace: 25 jobs at 10 per page give 10, 20, then 25. The third scroll still finds 25, so
        // no page is added past the end.
        for (int n : new int[]{20, 25, 25}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // The fixed wait lets a load started by the scroll finish first. Without it, the last
            // pass would accept 25 at once, before an extra page could land.
            Screens.settle();
            Screens.waitUntil(() -> list.getAdapter().getItemCount() == n);
        }
        Screens.click(list, "暑期托管老师");
        // The job id is read from the started Intent without building that screen.
        assertEquals("1025", Screens.nextStarted().getStringExtra("jobid"));

        // The clear button empties the text and the results and shows the history again.
        ClearEditText et = b.etSearch;
        // An up event one pixel inside the right edge is enough to clear, as the asserts after it
        // show.
        et.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, et.getWidth() - 1, 1, 0));
        assertEquals("", et.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.llSearchHistory.getVisibility());

        // the soft keyboard's search action comes without a key event
        et.setText("仓库");
        // Only the editor action is sent, so this path is checked apart from the Enter key.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("仓库", "公司"), history(b));
        // Tapping a history entry fills the box, searches it again and moves it to the front.
        Screens.click(b.lvKeywordData, "公司");
        assertEquals("公司", et.getText().toString());
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(List.of("公司", "仓库"), history(b));
    }

    @Test
    public void historyKeepsThirtyNewestAcrossLaunchesAndDeletesOnConfirmation() {
        Screens.startServer();
        ActivitySearchBinding b = Screens.open(SearchActivity.class).getBinding();
        // Thirty-one keywords is one more than the limit. The oldest, k1, drops, leaving k31 first
        // and k2 last.
        for (int i = 1; i <= 31; i++) {
            search(b, "k" + i);
        }
        Screens.settle();
        List<String> kept = history(b);
        assertEquals(30, kept.size());
        assertEquals("k31", kept.get(0));
        assertEquals("k2", kept.get(29));

        // A fresh screen shows the same list, so history is stored rather than held in the screen.
        b = Screens.open(SearchActivity.class).getBinding();
        assertEquals(kept, history(b));
        b.ivDeleteHistory.performClick();
        // Cancelling the dialog leaves the history as it was.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(kept, history(b));
        b.ivDeleteHistory.performClick();
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(history(b).isEmpty());
        // A fresh screen is also empty, so the confirmed deletion reached storage.
        b = Screens.open(SearchActivity.class).getBinding();
        assertTrue(history(b).isEmpty());
    }
}
