package com.garvalia.Nitnem;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a prebuilt SQLite file from assets instead of building a schema, which is why onCreate
 * is empty.
 */
public class DataBaseCreateHelper extends SQLiteOpenHelper implements Constants {

    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "SGGSDbAdapter";
    private static final String DB = "DB";
    /**
     * Number of asset chunks joined by constructDBFromRessources, named db/iG.sqlite.01 through
     * db/iG.sqlite.43.
     */
    private static final int CHUNKS = 43;
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     *
     * @param context
     *            context
     */
    public DataBaseCreateHelper(Context context) {
        // onUpgrade runs only when DATABASE_VERSION is higher than the version stored in the file.
        super(context, DB_NAME, null, DATABASE_VERSION);
        myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDataBase() throws IOException {

        // The asset is copied only when opening fails, so an existing file is never overwritten
        // here.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are going to be able to overwrite that
            // database with our database.
            this.getReadableDatabase();

            try {

                copyDataBase();

                // Releases the handle opened by getReadableDatabase, so later opens read the
                // copied file.
                close();

            } catch (IOException e) {

                // The IOException becomes an Error, which a caller's catch (Exception) will not
                // catch.
                throw new Error("Error copying database");

            }
        }

    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // Any open failure, including an unreadable file, counts as "does not exist".
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

            // database does't exist yet.

        }

        if (checkDB != null) {

            checkDB.close();

        }

        // True only if the open succeeded. The test handle is closed before returning.
        return checkDB != null;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        try {
            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[10000000];
            int length;

            // Only the bytes read on each pass are written, so a short final read is not padded to
            // the buffer size.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            // Close the streams, also when the copy fails
            myOutput.close();
            myInput.close();
        }

    }

    public void openDataBase() throws SQLException {

        // Open the database
        String myPath = DB_PATH + DB_NAME;
        // Opened read-only. A missing file surfaces as an SQLException to the caller.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);

    }

    @Override
    public synchronized void close() {

        // myDataBase stays null until openDataBase has run.
        if (myDataBase != null) {
            myDataBase.close();
        }

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int olderVersion, int newVersion) {
        Log.w(TAG, "Upgrading database from version" + olderVersion + " to "
                + newVersion + ",which will destroy all old data");
        // Only the sggs table is dropped, and onCreate recreates nothing.
        db.execSQL("DROP TABLE IF EXISTS sggs");
        onCreate(db);
    }

    /**
     * Performs the same steps as createDataBase.
     */
    public void CreateMinimum() throws IOException {

        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are going to be able to overwrite that
            // database with our database.
            this.getReadableDatabase();

            try {

                copyDataBase();

                close();

            } catch (IOException e) {

                throw new Error("Error copying database");

            }
        }

    }

    /**
     * Toasts have to be shown on the UI thread, so this can be called from a worker thread.
     */
    private void showError(String message, final Activity caller) {
        caller.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(caller, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds DbName under DB_PATH by joining the chunks in order. It always deletes OLD_DB_NAME
     * first and writes nothing if DbName already exists.
     */
    public void constructDBFromRessources(String DbName, final Activity caller) {
        Log.d(DB, "****Before creating files");
        File DbFilePath = new File(DB_PATH + DbName);
        try {
            Log.d(DB, "Deleting old DB");

            File oldDb = new File(DB_PATH + OLD_DB_NAME);
            // The result of delete is ignored, so a missing old file is not an error.
            oldDb.delete();
            Log.d(DB, "Old DB deleted");
            if (DbFilePath.exists()) {
                Log.d(DB, "****File exists ... returning. File Size: "
                        + DbFilePath.length());
            } else {
                try {
                    // nitnem.db is removed only on the path where the target file is absent.
                    File file = new File(DB_PATH + "nitnem.db");
                    if (file.exists()) {
                        file.delete();
                    }
                    Log.d(DB, "****Old file deleted");
                } catch (Throwable T) {
                    Log.d(DB, "****Old file could not be deleted");
                }

                try {
                    File dir = new File(DB_PATH);
                    Log.d(DB, "Exists: " + dir.exists());
                    if (!dir.exists()) {
                        // mkdir creates only the last directory level, so its parent must already
                        // exist.
                        dir.mkdir();
                    }
                    Log.d(DB, "Exists: " + dir.exists());
                    FileOutputStream Fos = new FileOutputStream(DbFilePath);
                    String baseFileName = "iG.sqlite.";

                    // The database ships split into numbered asset chunks
                    try {
                        for (int x = 1; x <= CHUNKS; x++) {
                            // The chunk is closed on every path, also when a failure stops the
                            // build.
                            try (InputStream inputFile = myContext.getAssets().open(
                                    "db/" + baseFileName
                                            + String.format("%02d", x))) {

                                Log.d(DB, "Reading file : " + x);
                                int TotalLength = 0;
                                try {
                                    // available() only sizes the buffer: each chunk is read to its
                                    // end. A failure stops the build.
                                    TotalLength = inputFile.available();
                                } catch (IOException e) {
                                    showError("Error Reading File", caller);
                                    throw e;
                                }
                                byte[] buffer = new byte[Math.max(TotalLength, 1024)];
                                try {
                                    int length;
                                    while ((length = inputFile.read(buffer)) > 0) {
                                        Fos.write(buffer, 0, length);
                                    }
                                } catch (IOException e) {
                                    Log.e(DB, e.getMessage());
                                    showError("Error Reading File", caller);
                                    throw e;
                                }
                            }
                        }
                    } finally {
                        // The output is closed after all CHUNKS have been written, or on the
                        // first failure.
                        Fos.close();
                    }
                } catch (IOException e) {
                    Log.e(DB, e.getMessage());
                    showError("IO Error Reading/writing File", caller);
                    // A partly written file is removed, so that the next call builds it again.
                    DbFilePath.delete();
                }
            }

        } catch (Exception e) {
            // This catches any Exception raised in the whole method, not only failures while
            // deleting.
            Log.d(DB, "Error deleting old DB");
        }
    }
}
