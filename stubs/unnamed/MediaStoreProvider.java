// Stand-in for Android's media store on the "media" authority, which Robolectric lacks: video rows
// in SQLite, the external and internal volumes kept apart. Tests and the start register it.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.Arrays;

/**
 * answers content://media/{external,internal}/video/media[/id]; like Android's media store it
 * wraps the selection in parentheses, so a selection may close them to add a GROUP BY
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] VOLUMES = {"external", "internal"};
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Rows live in an in-memory database (null name) with only these five columns and last
        // only as long as the provider, unlike the device's persistent media store.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String volume : VOLUMES) {
                    db.execSQL("CREATE TABLE " + volume + " (_id INTEGER PRIMARY KEY, _data TEXT,"
                            + " bucket_display_name TEXT, bucket_id TEXT, date_modified INTEGER)");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = selection == null ? null : "(" + selection + ")";
        if (uri.getPathSegments().size() > 3) {
            where = (where == null ? "" : where + " AND ") + "_id=?";
            String[] args = selectionArgs == null ? new String[0] : selectionArgs;
            selectionArgs = Arrays.copyOf(args, args.length + 1);
            selectionArgs[args.length] = uri.getLastPathSegment();
        }
        return helper.getReadableDatabase().query(volume(uri), projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(volume(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, unlike Android's media store, which reports a MIME type.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    private static String volume(Uri uri) {
        String volume = uri.getPathSegments().get(0);
        for (String known : VOLUMES) {
            if (known.equals(volume)) {
                return volume;
            }
        }
        throw new IllegalArgumentException("unknown volume: " + uri);
    }
}
