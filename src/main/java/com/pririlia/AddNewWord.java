/*
 * Collects a word and its meaning and inserts them through MainActivity's shared DBManager, so a
 * MainActivity must have been created first. A save with no word shows an error on the field and
 * keeps the screen open.
 */
package com.pririlia;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds a word with its meaning to the dictionary. The list reloads when it starts again.
 */
public class AddNewWord extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_word);
        final EditText etWord = findViewById(R.id.etWord);
        final EditText etMeaning = findViewById(R.id.etMeaning);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true only for zero-length text, so a word of spaces passes;
                // an empty meaning is allowed and is stored as an empty string.
                if (TextUtils.isEmpty(etWord.getText())) {
                    etWord.setError(getString(R.string.empty_word));
                    return;
                }
                // The row goes into whatever table DBManager.TABLE_DICTONARY names at this moment,
                // with history and fav at their default of 0.
                MainActivity.dbManager.addWord(etWord.getText().toString(), etMeaning.getText().toString());
                finish();
            }
        });
    }
}
