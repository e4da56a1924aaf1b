/*
 * Provides the app's SQLite database by copying a prebuilt file from the assets into the app's
 * database directory the first time, then opening it read-only. createDatabase copies only when no
 * file exists yet, so it must run before openDatabase. close releases both the opened database and
 * the helper's own connection.
 */
package ru.drarorix.eposmanas;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper{

    private static String DB_PATH = "/data/data/ru.drarorix.eposmanas/databases/";
    private static String DB_NAME = "eposmanasdb";
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        // DB_PATH is static, so every instance shares the path taken from the latest context.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    private boolean databaseExists() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    private void copyDatabase() throws IOException {
        InputStream mInput = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at the end of the asset, which ends the loop, and each pass writes only
        // the bytes just read.
        while ((mLength = mInput.read(mBuffer))>0){
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Creates no tables here: the schema and data come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    public void createDatabase() throws IOException {
        boolean dbExist = databaseExists();
        if (!dbExist) {
            // Makes the helper create the databases directory and file, so the FileOutputStream
            // can open the path. The helper's connection is closed before the copy overwrites that
            // empty file, so no stale connection or log outlives it.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();
            } catch (IOException e) {
                // The IOException is wrapped in an unchecked Error, so a failed copy escapes
                // without being declared.
                throw new Error("Error copying database");
            }
        }
    }

    public void openDatabase() {
        String path = DB_PATH + DB_NAME;
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (database != null) database.close();
        super.close();
    }
}
