// Replacement for the Android FFmpeg library's load callback; see FFmpeg.
package unnamed;

public interface FFmpegLoadHandler {

    void onSuccess();

    void onFailure();
}
