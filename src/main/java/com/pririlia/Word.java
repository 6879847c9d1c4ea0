/*
 * Holds one database row and is Serializable so it can travel in a Bundle or an Intent extra, as
 * the sheet arguments and the word_of_day extra do.
 */
package com.pririlia;

import java.io.Serializable;

/**
 * One dictionary entry. history is 0, or the time the word was last opened.
 */
public class Word implements Serializable {
    int id;
    String word;
    String meaning;
    long history;
    boolean fav;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
