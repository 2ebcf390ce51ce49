/*
 * ContentProvider that serves both the call-log and contacts authorities from an in-memory SQLite
 * database, with helpers that seed it and the recordings folder. setUp must run first in each
 * test, because it registers fresh providers and resets the hold latch. addCall and addContact
 * then insert through the ContentResolver. query waits on hold, so a test can keep the main screen
 * in its loading state, and waitForList runs the main looper until the adapter reaches the wanted
 * count.
 */
package com.prilavio;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.prilavio.activity.MainActivity;
import com.prilavio.utils.Constant;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's side that Robolectric lacks: a call log and a contacts lookup, each a small SQLite
 * provider, and the recordings folder.
 */
public class Phone extends ContentProvider {
    /** Until a test counts it down, queries wait (up to 10 s): the main screen stays loading. */
    public static CountDownLatch hold = new CountDownLatch(0);
    /**
     * Created in onCreate; each registered instance has its own database.
     */
    private SQLiteDatabase db;

    /**
     * Registers the call log and the contacts lookup, both empty, and removes the recordings
     * folder.
     */
    public static void setUp() {
        // A latch with a count of zero lets queries through at once; a test can replace it with a
        // counted one to hold them back.
        hold = new CountDownLatch(0);
        File[] old = new File(Constant.PATH).listFiles();
        // listFiles returns null when the folder is missing, and the loop condition covers that
        // case.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // A folder can be deleted only once it is empty, so the files are removed first.
        new File(Constant.PATH).delete();
        // Each authority gets its own instance and therefore its own database, and each database
        // creates both tables.
        Robolectric.setupContentProvider(Phone.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(Phone.class, ContactsContract.AUTHORITY);
    }

    /** Adds a call-log row and returns its id. */
    public static long addCall(Context context, String number, int type, long date, long duration) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        // parseId reads back the id that insert appended to the returned URI.
        return ContentUris.parseId(context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values));
    }

    public static void addContact(Context context, String number, String name) {
        ContentValues values = new ContentValues();
        // The plain "number" column matches the contacts table and the phone_lookup query.
        values.put("number", number);
        values.put(ContactsContract.PhoneLookup.DISPLAY_NAME, name);
        // insert sends every URI outside the call-log authority to the contacts table.
        context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    /** Writes a recording file into the app's recordings folder. */
    public static File addRecording(String name) throws IOException {
        File dir = new File(Constant.PATH);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only the AMR header line and no audio.
            out.write("#!AMR\n".getBytes());
        }
        return file;
    }

    /** Runs the main looper until the screen's list shows that many rows (loader or search). */
    public static void waitForList(MainActivity activity, int rows) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s in all; the method returns even if the count never
        // matches.
        for (int i = 0; i < 500 && activity.items.getCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle runs any work that was posted after the count matched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public boolean onCreate() {
        // create(null) gives an in-memory database that lives only as long as this instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
                + " type INTEGER, date INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, display_name TEXT)");
        return true;
    }

    private boolean isCallLog(Uri uri) {
        return CallLog.AUTHORITY.equals(uri.getAuthority());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            // The result of the wait is ignored, so a held query goes ahead anyway after 10 s.
            hold.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (isCallLog(uri)) {
            // The caller's projection, selection, arguments and sort order pass straight to
            // SQLite.
            return db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
        }
        // A phone lookup URI ends with the number, as in .../phone_lookup/5551234, which is
        // matched exactly against the number column.
        if (uri.getPathSegments().contains("phone_lookup")) {
            return db.query("contacts", projection, "number = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        }
        // A contact's photo: none is stored.
        return new MatrixCursor(projection);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(isCallLog(uri) ? "calls" : "contacts", null, values);
        // notifyChange tells observers of the URI that the data changed.
        getContext().getContentResolver().notifyChange(uri, null);
        // The new row id is appended to the URI, which addCall parses back.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // delete and update change nothing and report zero rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
