package unnamed;

/**
 * one video bucket of the media store: a video's path for the thumbnail, the bucket's display name,
 * its video count as text and its bucket id; no screen reads the selection flag, so it is not kept
 */
public class AlbumItem {
    private final String path;
    private final String name;
    private final String count;
    private final String bucketId;

    public AlbumItem(String path, String name, boolean selected, String count, String bucketId) {
        this.path = path;
        this.name = name;
        this.count = count;
        this.bucketId = bucketId;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getBucketId() {
        return bucketId;
    }
}
