/*
 * Gets its Word from the fragment arguments, writes history and fav back by row id through
 * MainActivity.dbManager, and announces each favourite change as a MessageEvent on the default
 * EventBus.
 */
package com.pririlia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pririlia.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with a word and its meaning. Opening it records the word in history; its button
 * adds the word to or removes it from favourites.
 */
public class DetailFragment extends BottomSheetDialogFragment {

    static DetailFragment newInstance(Word word) {
        Bundle args = new Bundle();
        // Keeping the word in the arguments rather than in a field lets the system rebuild the
        // fragment with the same word.
        args.putSerializable("word", word);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        final Word word = (Word) getArguments().getSerializable("word");
        ((TextView) view.findViewById(R.id.word)).setText(word.getWord());
        ((TextView) view.findViewById(R.id.meaning)).setText(word.getMeaning());
        // This runs each time the view is created, so a rebuilt sheet stamps the word again; the
        // time is in milliseconds, so the latest open sorts first in the history list.
        word.history = System.currentTimeMillis();
        MainActivity.dbManager.updateWord(word);

        final Button btnFav = view.findViewById(R.id.btnFav);
        btnFav.setText(word.fav ? R.string.remove_favourite : R.string.add_favourite);
        btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggles the same object that was stamped above, so the update also keeps
                // its new history time.
                word.fav = !word.fav;
                MainActivity.dbManager.updateWord(word);
                btnFav.setText(word.fav ? R.string.remove_favourite : R.string.add_favourite);
                // The open list reloads, so a favourites list shows the change.
                EventBus.getDefault().post(new MessageEvent());
            }
        });
        return view;
    }
}
