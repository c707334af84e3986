package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.provider.MediaStore;

public final class AlbumUtils {

    /**
     * the _data paths of the videos in one bucket, external storage first, then internal
     */
    public static Cursor queryBucket(Context context, String bucketId) {
        String[] projection = new String[]{"_data"};
        String[] args = new String[]{bucketId};
        return new MergeCursor(new Cursor[]{
                context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id=?", args, null),
                context.getContentResolver().query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, projection, "bucket_id=?", args, null)});
    }

    /**
     * the number of videos in the bucket, as text
     */
    public static String getAlbumCount(Context context, String bucketId) {
        Cursor cursor = queryBucket(context, bucketId);
        try {
            return String.valueOf(cursor.getCount());
        } finally {
            cursor.close();
        }
    }
}
