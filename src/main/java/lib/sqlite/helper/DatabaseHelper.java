package lib.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database shipped in assets/databases/&lt;name&gt;. The asset is copied into the app's
 * database path on the first open, and again when the installed database's version is below
 * {@link #upgradeVersion}.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public int version;
    /** An installed database with a lower version is replaced by the asset. */
    public int upgradeVersion;

    private final Context assetContext;
    private final String databaseName;

    public DatabaseHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.version = version;
        this.assetContext = context;
        this.databaseName = name;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        installDatabase();
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the tables come from the asset
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // an outdated database is replaced by the asset before it is opened
    }

    /**
     * Copies the asset when no database is installed or the installed one is older than
     * upgradeVersion.
     */
    private void installDatabase() {
        File file = assetContext.getDatabasePath(databaseName);
        if (file.exists()) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int installed = db.getVersion();
            db.close();
            if (installed >= upgradeVersion) {
                return;
            }
            SQLiteDatabase.deleteDatabase(file);
        }
        file.getParentFile().mkdirs();
        try {
            InputStream in = assetContext.getAssets().open("databases/" + databaseName);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            throw new SQLiteException("Could not copy databases/" + databaseName, e);
        }
    }
}
