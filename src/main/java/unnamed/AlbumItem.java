package unnamed;

/**
 * one video bucket of the media store: a video's path for the thumbnail, the bucket's display name,
 * its video count as text and its bucket id
 */
public class AlbumItem {
    private final String path;
    private final String name;
    private final boolean selected;
    private final String count;
    private final String bucketName;

    public AlbumItem(String path, String name, boolean selected, String count, String bucketName) {
        this.path = path;
        this.name = name;
        this.selected = selected;
        this.count = count;
        this.bucketName = bucketName;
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

    public String getBucketName() {
        return bucketName;
    }
}
