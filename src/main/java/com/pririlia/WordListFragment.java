/*
 * Shows a scrollable list of words in one of three modes chosen by type: all words, history or
 * favourites. reloadData builds the adapter from the first page that populateList returns and
 * attaches a scroll listener that appends further pages, starting at the count of rows already
 * loaded. Typing in the search box swaps the adapter's rows for the database search result and
 * sets searchShown, so paging stops. While started, the fragment is registered on the default
 * EventBus, and each MessageEvent rebuilds the list. Tapping a row shows an interstitial ad and
 * then opens the word in a DetailFragment bottom sheet.
 */
package com.pririlia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlia.callback.RecyclerItemClickListener;
import com.pririlia.model.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Word list fragment for all words, history or favourites.
 */
public class WordListFragment extends Fragment implements RecyclerItemClickListener {

    private static final String TAG = "WordListFragment";
    RecyclerView word_view;
    LinearLayoutManager manager;
    RecyclerAdapter adapter;
    /**
     * Mode flag read by populateList and onCreateView; it must hold one of the TYPE_ constants
     * before the view is created, since any other value makes populateList return null.
     */
    int type;
    static final int TYPE_NONE = 0;
    static final int TYPE_HISTORY = 1;
    static final int TYPE_FAV = 2;
    private AdHelper adHelper = new AdHelper();
    /**
     * Holds the first-page list handed to the adapter by reloadData; the search listener logs its
     * size.
     */
    private ArrayList<Word> wordArrayList;
    private EditText etSearch;
    private RelativeLayout rlSearchBox;
    /**
     * True while the list holds search results. They come whole, so scrolling loads no page.
     */
    private boolean searchShown;

    Button btnAddNewWord;

    public WordListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_list, container, false);
        etSearch = view.findViewById(R.id.searchBox);
        word_view = view.findViewById(R.id.word_list);
        manager = (LinearLayoutManager) word_view.getLayoutManager();
        rlSearchBox = view.findViewById(R.id.RelsearchBox);
        // reloadData needs word_view and manager found first, because it sets the adapter on
        // word_view and its scroll listener reads manager.
        reloadData();
        if (type != TYPE_NONE) {
            // The empty-list message appears only in favourites mode, and only when the first page
            // came back with no rows; history leaves it hidden.
            if (adapter.getItemCount() <= 0 && type == TYPE_FAV) {
                TextView txt = view.findViewById(R.id.no_data);
                txt.setText(getString(R.string.no_data_found));
                txt.setVisibility(View.VISIBLE);
            }
        }

        btnAddNewWord = view.findViewById(R.id.btnAddNewWord);
        // The add-word button shows for all-words and favourites, and is removed from the layout
        // for history or any other type.
        if (type == TYPE_NONE || type == TYPE_FAV) {
            btnAddNewWord.setVisibility(View.VISIBLE);
        } else {
            btnAddNewWord.setVisibility(View.GONE);
        }

        // Favourites hides the search box and all-words shows it; history keeps whatever
        // visibility the layout gives it.
        if (type == TYPE_FAV)
            rlSearchBox.setVisibility(View.GONE);
        else if (type == TYPE_NONE) rlSearchBox.setVisibility(View.VISIBLE);


        btnAddNewWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After AddNewWord closes, onStart refetches the first page in all-words and
                // favourites mode, so a new word can appear there.
                Intent intent = new Intent(getActivity(), AddNewWord.class);
                startActivity(intent);

            }
        });
        searchListener();
        return view;
    }

    private void searchListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String queryText = charSequence.toString();
                Log.d("Dev", "Search Query : " + charSequence);
                Log.d("Dev", "WordsArray list Query : " + wordArrayList.size());

                // Any non-empty text replaces the adapter's rows with the whole search result and
                // jumps to the top; clearing the text only resets MainActivity.isSecond.
                if (queryText.length() > 0) {
                    // True when the upper-cased first character's code is above 'z' (122): 'a'
                    // becomes 'A' (65) and gives false, while a Cyrillic letter lies above 122 and
                    // gives true.
                    MainActivity.isSecond = queryText.toUpperCase().charAt(0) > 'z';
                    adapter.data_list.clear();
                    adapter.data_list.addAll(MainActivity.dbManager.getSearchResult(queryText));
                    adapter.notifyDataSetChanged();
                    searchShown = true;
                    word_view.scrollToPosition(0);
                } else
                    MainActivity.isSecond = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Populate the word list for the current type, starting at the given offset
     */
    ArrayList<Word> populateList(int offset) {

        // The boolean passed to getWords picks history (true) or favourites (false); a type
        // outside the three constants yields null.
        switch (type) {
            case TYPE_NONE:
                return MainActivity.dbManager.getWords(offset);

            case TYPE_HISTORY:
                return MainActivity.dbManager.getWords(true, offset);

            case TYPE_FAV:
                return MainActivity.dbManager.getWords(false, offset);

            default:
                return null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so a MessageEvent reloads the list only
        // while the fragment is started.
        EventBus.getDefault().register(this);
        try {
            // All-words and favourites refetch the first page on every start, replacing the
            // adapter's list object and dropping search results and extra pages; resetting
            // searchShown lets paging resume. History keeps its rows until a MessageEvent arrives.
            if (type == TYPE_NONE) {
                adapter.data_list.clear();
                adapter.data_list = populateList(0);
                adapter.notifyDataSetChanged();
                searchShown = false;
            }
            if (type == TYPE_FAV) {
                adapter.data_list.clear();
                adapter.data_list = populateList(0);
                adapter.notifyDataSetChanged();
                searchShown = false;
            }
        } catch (Exception e) {
            // Any exception is only logged, so onStart still completes and the EventBus
            // registration above stays in place.
            Log.e(TAG, "onStart: " + e.getMessage());
        }
    }

    private void reloadData() {
        // Builds a new adapter from the first page instead of refreshing the old one, so earlier
        // pages and search results are dropped.
        wordArrayList = populateList(0);
        adapter = new RecyclerAdapter(getContext(), wordArrayList, this);
        word_view.setAdapter(adapter);
        searchShown = false;
        // Each reload replaces the listener, so one scroll loads one page.
        word_view.clearOnScrollListeners();
        word_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The count of rows loaded so far is where the next page starts. Paging begins
                // only once at least one full page of LIMIT rows is present, and not on search results.
                int offset = manager.getItemCount();
                if (offset >= DBManager.LIMIT && !searchShown) {
                    ArrayList<Word> moreWords = populateList(offset);
                    adapter.data_list.addAll(moreWords);
                    // Announces the rows that came back after the old count, fewer than LIMIT or
                    // none on the last page.
                    adapter.notifyItemRangeInserted(offset, moreWords.size());
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must stay balanced with the register call in onStart, since EventBus throws when the
        // same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so reloadData can change the RecyclerView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        reloadData();
    }

    @Override
    public void onClick(int pos, View sharedView, Object object) {
        // Show Ad
        adHelper.showIntersitialAd(getActivity(), 0, "");

        // The clicked object must be a Word, or the cast throws; the sheet goes into this
        // fragment's child manager under the tag ModalBottomSheet.
        DetailFragment f = DetailFragment.newInstance((Word) object);
        f.show(getChildFragmentManager(), "ModalBottomSheet");
    }
}
