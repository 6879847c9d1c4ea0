/*
 * Drives a real MainActivity under Robolectric and checks the lists, search, sheet, favourites and
 * add screen through the views a user touches. The helpers idle the main looper after each action,
 * because fragment commits run later, and then fetch whatever WordListFragment sits in the
 * container. Robolectric gives each test a fresh data directory, so each test starts from the 24
 * seed rows in all_names.
 */
package com.pririlia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The word list jobs, run from MainActivity as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test object for each test, so every test gets its own controller and
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private WordListFragment list() {
        shadowOf(getMainLooper()).idle();
        return (WordListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private WordListFragment start() {
        // setup runs create, start, resume and visible, so the list has been laid out before it is
        // read.
        controller.setup();
        return list();
    }

    private static List<String> words(WordListFragment list) {
        List<String> words = new ArrayList<>();
        for (Word word : list.adapter.data_list) words.add(word.getWord());
        return words;
    }

    private WordListFragment click(int id) {
        controller.get().findViewById(id).performClick();
        return list();
    }

    /**
     * Taps the word at the position and returns the sheet that opens.
     */
    private static DetailFragment tap(WordListFragment list, int position) {
        // The row must be laid out: findViewHolderForAdapterPosition returns null for a row that
        // is not on screen.
        list.word_view.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        return (DetailFragment) list.getChildFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsAllWords() {
        WordListFragment list = start();
        // Alina is first because byte-order sorting puts it ahead of every other seed word.
        assertEquals("Alina", text(list.word_view.getChildAt(0), android.R.id.text1));
        assertEquals("Благородная", text(list.word_view.getChildAt(0), android.R.id.text2));
    }

    @Test
    public void scrollingLoadsTheNextPage() {
        // Create and start without resume give just the first page, before any layout can ask for
        // more.
        controller.create().start();
        WordListFragment list = list();
        assertEquals(DBManager.LIMIT, list.adapter.getItemCount());
        final int[] announced = {0};
        // Counts only items inserted after the first page, showing that the second page arrives as
        // one insert of 4.
        list.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }
        });
        // The first layout reports a scroll; the second page holds the last 4 of the 24 seed rows.
        controller.resume().visible();
        shadowOf(getMainLooper()).idle();
        assertEquals(DBManager.LIMIT + 4, list.adapter.getItemCount());
        assertEquals("Zarina", list.adapter.data_list.get(DBManager.LIMIT + 3).getWord());
        // A further scroll must announce nothing more, since all 24 rows are already shown.
        list.word_view.scrollBy(0, 500);
        assertEquals(4, announced[0]);
    }

    @Test
    public void searchMatchesWordsOrMeanings() {
        WordListFragment list = start();
        EditText searchBox = list.getView().findViewById(R.id.searchBox);
        // The assertions follow setText at once, so the search must run without a looper idle.
        searchBox.setText("Ma");
        assertFalse(MainActivity.isSecond);
        assertEquals(Arrays.asList("Madina", "Malika"), words(list));
        searchBox.setText("Побед");
        assertTrue(MainActivity.isSecond);
        // Bahrom means Победитель and Zafar means Победа, both starting with Побед, and results
        // sort by word.
        assertEquals(Arrays.asList("Bahrom", "Zafar"), words(list));

        // Scrolling a page of matches adds no words from the full list.
        for (int i = 0; i < DBManager.LIMIT; i++) MainActivity.dbManager.addWord("Q" + i, "Вопрос");
        // The 20 Q rows exactly fill LIMIT, the case in which a paging list would ask for another
        // page; the count must stay at 20.
        searchBox.setText("Q");
        list.word_view.scrollBy(0, 500);
        assertEquals(DBManager.LIMIT, list.adapter.getItemCount());
    }

    @Test
    public void tapShowsTheWordAndRecordsIt() {
        ShadowLog.clear();
        DetailFragment sheet = tap(start(), 1);
        // One tap must log exactly one interstitial request from AdHelper.
        assertEquals(1, ShadowLog.getLogsForTag("AdHelper").size());
        assertEquals("Amina", text(sheet.getView(), R.id.word));
        assertEquals("Верная", text(sheet.getView(), R.id.meaning));
        // getWords(true, 0) is the first history page, newest first, so the tapped word heads it.
        assertEquals("Amina", MainActivity.dbManager.getWords(true, 0).get(0).getWord());
    }

    @Test
    public void historyListsOpenedWordsNewestFirst() throws InterruptedException {
        WordListFragment list = start();
        tap(list, 1).dismiss();
        // The pause gives the second tap a later millisecond stamp than the first, so the order
        // checked below is fixed.
        Thread.sleep(2);
        tap(list, 0).dismiss();
        list = click(R.id.btnHistory);
        assertEquals(Arrays.asList("Alina", "Amina"), words(list));
        // Alina, opened last, comes first, and the history list hides the add button.
        assertEquals(View.GONE, list.btnAddNewWord.getVisibility());
    }

    @Test
    public void favouriteButtonAddsAndRemoves() {
        WordListFragment list = start();
        list = click(R.id.btnFavourites);
        // An empty favourites list shows the no-data text and hides the search box.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.no_data).getVisibility());
        assertEquals("No data found", text(list.getView(), R.id.no_data));
        assertEquals(View.GONE, list.getView().findViewById(R.id.RelsearchBox).getVisibility());

        list = click(R.id.btnAllWords);
        TextView btnFav = tap(list, 0).getView().findViewById(R.id.btnFav);
        // Alina starts with fav 0, so the button offers to add it.
        assertEquals("Add to favourites", btnFav.getText().toString());
        btnFav.performClick();
        assertEquals("Remove from favourites", btnFav.getText().toString());
        list = click(R.id.btnFavourites);
        assertEquals(Arrays.asList("Alina"), words(list));

        // Removing it in the sheet reloads the open favourites list through MessageEvent.
        tap(list, 0).getView().findViewById(R.id.btnFav).performClick();
        // Lets the reload that the event triggers finish before the count is read.
        shadowOf(getMainLooper()).idle();
        // The list object from before is checked, so it must have reloaded in place.
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void addWordSavesIntoAllWords() {
        WordListFragment list = start();
        list.btnAddNewWord.performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // AddNewWord from that intent.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        AddNewWord add = Robolectric.buildActivity(AddNewWord.class, intent).setup().get();
        EditText etWord = add.findViewById(R.id.etWord);
        add.findViewById(R.id.btnSave).performClick();
        // Saving with an empty word must set an error and leave the screen open.
        assertNotNull(etWord.getError());
        assertFalse(add.isFinishing());

        etWord.setText("Aaron");
        ((EditText) add.findViewById(R.id.etMeaning)).setText("Гора");
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(add.isFinishing());
        // Takes MainActivity through stop and start, as returning from the add screen would, which
        // reloads the list.
        controller.pause().stop().restart().start().resume();
        // Aaron sorts before Alina because a comes before l, so it is first.
        assertEquals("Aaron", list.adapter.data_list.get(0).getWord());
    }
}
