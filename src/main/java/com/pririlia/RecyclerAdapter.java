/*
 * Binds a list of Word objects to the two text views of the platform's simple_list_item_2 layout
 * and passes taps on a row to a RecyclerItemClickListener. data_list is package-visible and read
 * directly by the tests; code that changes it has to notify the adapter so the rows follow.
 */
package com.pririlia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlia.callback.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * One row per word, showing the word and its meaning. A tap goes to the listener.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.WordHolder> {
    ArrayList<Word> data_list;
    private final Context context;
    private final RecyclerItemClickListener listener;

    public RecyclerAdapter(Context context, ArrayList<Word> data_list, RecyclerItemClickListener listener) {
        this.context = context;
        this.data_list = data_list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final WordHolder holder, int position) {
        final Word word = data_list.get(position);
        holder.word.setText(word.getWord());
        holder.meaning.setText(word.getMeaning());
        // A new click listener is set on every bind, so a recycled row always reports the word it
        // shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at bind time, so it accounts for
                // rows inserted since; it is RecyclerView.NO_POSITION while the row is being
                // removed.
                listener.onClick(holder.getAdapterPosition(), view, word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data_list.size();
    }

    static class WordHolder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView meaning;

        WordHolder(View view) {
            super(view);
            // text1 and text2 are the two text view ids inside simple_list_item_2.
            word = view.findViewById(android.R.id.text1);
            meaning = view.findViewById(android.R.id.text2);
        }
    }
}
