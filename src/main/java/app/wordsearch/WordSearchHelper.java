/*
 * Opens the wordsearch.db database, which SQLiteAssetHelper copies from the app's assets, at
 * version 1. Only context is set here; lastQuery and database stay null until other code assigns
 * them.
 */
package app.wordsearch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordSearchHelper extends SQLiteAssetHelper {

    public String lastQuery;
    public Context context;
    public SQLiteDatabase database;

    public WordSearchHelper(Context context) {
        super(context, "wordsearch.db", null, 1);
        // Use the current version as the upgrade version
        setForcedUpgrade();
        this.context = context;
    }

}
