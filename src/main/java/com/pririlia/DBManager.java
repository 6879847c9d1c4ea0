/*
 * Creates and seeds three tables with the same schema, then serves every read from the one table
 * named by TABLE_DICTONARY. All reads go through query, which turns rows into Word objects. Lists
 * come in pages of LIMIT rows selected by an offset, except search, which returns every match.
 * updateWord writes back only the history and fav fields of a Word, by its row id.
 */
package com.pririlia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The dictionary database: names with their meanings, in all_names, girl_names and boy_names.
 */
public class DBManager extends SQLiteOpenHelper {
    /**
     * Rows in one page of a list.
     */
    static int LIMIT = 20;
    static String SELECTED_LAMGUAGE;
    /**
     * The table that every query reads.
     */
    static String TABLE_DICTONARY = "all_names";

    /**
     * Seed rows as {word, meaning}; each inner array is bound as the two insert arguments, so it
     * must hold exactly two strings.
     */
    private static final String[][] GIRL_NAMES = {
            {"Alina", "Благородная"}, {"Amina", "Верная"}, {"Dilnoza", "Нежная"},
            {"Farangis", "Мудрая"}, {"Gulnora", "Цветок граната"}, {"Laylo", "Ночная"},
            {"Madina", "Город"}, {"Malika", "Королева"}, {"Nigora", "Возлюбленная"},
            {"Parvina", "Звезда"}, {"Shirin", "Сладкая"}, {"Zarina", "Золотая"}};
    private static final String[][] BOY_NAMES = {
            {"Aziz", "Дорогой"}, {"Bahrom", "Победитель"}, {"Daler", "Смелый"},
            {"Farhod", "Непобедимый"}, {"Jamshed", "Сияющий"}, {"Karim", "Щедрый"},
            {"Nodir", "Редкий"}, {"Rustam", "Могучий"}, {"Sherzod", "Сын льва"},
            {"Temur", "Железный"}, {"Umed", "Надежда"}, {"Zafar", "Победа"}};

    public DBManager(Context context) {
        // Version 1, so onCreate runs only when the dictionary.db file does not exist yet.
        super(context, "dictionary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // history holds a millisecond time or 0 and fav holds 0 or 1; the other tables are filled
        // from the same arrays as all_names.
        for (String table : new String[]{"all_names", "girl_names", "boy_names"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL,"
                    + " meaning TEXT, history INTEGER DEFAULT 0, fav INTEGER DEFAULT 0)");
        }
        seed(db, "girl_names", GIRL_NAMES);
        seed(db, "boy_names", BOY_NAMES);
        // all_names gets the girls and then the boys, 24 rows with ids 1 to 12 and 13 to 24; every
        // list sorts by word, so this order shows only in the ids.
        seed(db, "all_names", GIRL_NAMES);
        seed(db, "all_names", BOY_NAMES);
    }

    private void seed(SQLiteDatabase db, String table, String[][] names) {
        for (String[] name : names) {
            db.execSQL("INSERT INTO " + table + " (word, meaning) VALUES (?, ?)", name);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    /**
     * One page of all words in alphabetical order.
     */
    ArrayList<Word> getWords(int offset) {
        // OFFSET counts rows in sorted order: with the 24 seed rows, offset 0 gives 20 rows
        // starting at Alina, offset 20 gives the last 4 ending at Zarina, and an offset past the
        // end gives an empty list.
        return query("SELECT * FROM " + TABLE_DICTONARY + " ORDER BY word LIMIT ? OFFSET ?",
                String.valueOf(LIMIT), String.valueOf(offset));
    }

    /**
     * One page of the opened words, newest first, or else of the favourites.
     */
    ArrayList<Word> getWords(boolean history, int offset) {
        // history > 0 leaves out words never opened, and larger millisecond times sort first; fav
        // compares with 1, the value stored for true.
        return query("SELECT * FROM " + TABLE_DICTONARY
                        + (history ? " WHERE history > 0 ORDER BY history DESC" : " WHERE fav = 1 ORDER BY word")
                        + " LIMIT ? OFFSET ?",
                String.valueOf(LIMIT), String.valueOf(offset));
    }

    /**
     * Words that start with the query, or whose meaning does while MainActivity.isSecond is set.
     */
    ArrayList<Word> getSearchResult(String query) {
        // A trailing % makes LIKE a prefix match, and SQLite ignores case only for ASCII letters.
        // Example: "Побед" on meanings matches Победитель and Победа, returned as Bahrom then
        // Zafar by word order.
        return query("SELECT * FROM " + TABLE_DICTONARY + " WHERE " + (MainActivity.isSecond ? "meaning" : "word")
                + " LIKE ? ORDER BY word", query + "%");
    }

    Word getRandomWord() {
        // Needs at least one row in the table: on an empty table the list is empty and get(0)
        // throws IndexOutOfBoundsException.
        return query("SELECT * FROM " + TABLE_DICTONARY + " ORDER BY RANDOM() LIMIT 1").get(0);
    }

    void addWord(String word, String meaning) {
        ContentValues values = new ContentValues();
        values.put("word", word);
        values.put("meaning", meaning);
        getWritableDatabase().insert(TABLE_DICTONARY, null, values);
    }

    /**
     * Saves the word's history and fav.
     */
    void updateWord(Word word) {
        ContentValues values = new ContentValues();
        values.put("history", word.history);
        values.put("fav", word.fav);
        // The row is matched by id alone and its word and meaning stay as they are; a Word whose
        // id has no row changes nothing.
        getWritableDatabase().update(TABLE_DICTONARY, values, "id = ?", new String[]{String.valueOf(word.id)});
    }

    private ArrayList<Word> query(String sql, String... args) {
        ArrayList<Word> words = new ArrayList<>();
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Word word = new Word();
                // Columns are read by position, which for SELECT * follows the CREATE TABLE order
                // id, word, meaning, history, fav; reordering the schema would misread them.
                word.id = cursor.getInt(0);
                word.word = cursor.getString(1);
                word.meaning = cursor.getString(2);
                word.history = cursor.getLong(3);
                // Any stored value other than 1 reads as false.
                word.fav = cursor.getInt(4) == 1;
                words.add(word);
            }
        }
        return words;
    }
}
