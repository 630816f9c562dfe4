/*
 * Tests the search screen, its keyword history in the shared preferences file "data" under key
 * "search", and the list it opens. A keyword is entered either with an ENTER key-down or with the
 * keyboard's search action. The screen is expected to store the keyword at once and start
 * PartWorkListActivity_, which the tests open with next. The first test also reopens search and
 * expects the keyword both in the server's hot list and as the first history row. The second test
 * seeds two comma-separated entries and clears them through the confirm popup. It also shows that
 * an empty search opens the list without being stored.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.entity.AllWorkEntity;
import com.galdatec.entity.system.KeywordListBean;
import com.galdatec.fragment.AllListFragment2_;
import com.galdatec.ui.partwork.PartWorkListActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search with history, hot keywords and the list for the keyword. */
public class SearchTest extends PersonJobs {

    /**
     * The same preferences file the search screen reads its history from.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Sets the text and sends an ENTER key-down, without moving focus first.
     */
    private static void enter(Activity a, String text) {
        TextView e = a.findViewById(R.id.main_search_edit);
        e.setText(text);
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aKeywordIsKeptAndOpensTheListOfMatchingJobs() throws Exception {
        job(company(331002), "搜索专员", 331002, "");
        personSession();
        SearchActivity_ search = open(SearchActivity_.class);
        View root = search.findViewById(android.R.id.content);
        // The hot keywords arrive from the server; waiting for them means the screen's first load
        // has finished before typing.
        waitFor(() -> !rows(root, R.id.hot_recycler).isEmpty());
        enter(search, "搜索专员");
        // The keyword is read back right after enter, so the screen stores it in the same call
        // that handles the key.
        assertEquals("搜索专员", prefs().getString("search", ""));
        PartWorkListActivity_ list = (PartWorkListActivity_) next(search);
        View all = fragmentView(list, AllListFragment2_.class);
        waitFor(() -> rows(all, R.id.recycler).size() == 1);
        assertEquals("搜索专员", PersonJobs.<AllWorkEntity>rows(all, R.id.recycler).get(0).getWorkName());
        assertEquals("搜索专员", ((TextView) all.findViewById(R.id.part_search_edit)).getText().toString());
        // A second search screen, opened to see the keyword in the hot list and at the head of the
        // history.
        SearchActivity_ again = open(SearchActivity_.class);
        View root2 = again.findViewById(android.R.id.content);
        waitFor(() -> !rows(root2, R.id.hot_recycler).isEmpty());
        boolean hot = false;
        for (Object k : rows(root2, R.id.hot_recycler)) hot |= "搜索专员".equals(((KeywordListBean) k).getKeyword());
        assertTrue(hot);
        assertEquals("搜索专员", rows(root2, R.id.history_recycler).get(0));
    }

    @Test
    public void anEmptySearchIsNotKeptAndTheHistoryCanBeCleared() throws Exception {
        // Two comma-separated entries are expected to show as two history rows.
        prefs().edit().putString("search", "会计,司机").apply();
        SearchActivity_ search = open(SearchActivity_.class);
        View root = search.findViewById(android.R.id.content);
        assertEquals(2, rows(root, R.id.history_recycler).size());
        clickIn(root, R.id.history_del_image);
        // Clearing goes through a confirm popup; only its confirm button empties the list.
        clickIn(popup(), R.id.sure_tv);
        assertTrue(rows(root, R.id.history_recycler).isEmpty());
        // After clearing, the key holds an empty string rather than being absent, so the null
        // default is not returned.
        assertEquals("", prefs().getString("search", null));
        // An empty keyword still opens the list, but the stored history stays empty.
        enter(search, "");
        assertEquals(PartWorkListActivity_.class, next(search).getClass());
        assertEquals("", prefs().getString("search", null));
    }

    @Test
    public void theKeyboardsSearchKeyKeepsTheKeywordAndOpensTheList() throws Exception {
        SearchActivity_ search = open(SearchActivity_.class);
        TextView e = search.findViewById(R.id.main_search_edit);
        e.setText("会计");
        // The editor's search action is a second path into the same store-and-open behaviour.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("会计", prefs().getString("search", ""));
        assertEquals(PartWorkListActivity_.class, next(search).getClass());
    }
}
