// Replacement for the Android FFmpeg library's execute callback; see FFmpeg.
package unnamed;

public interface FFmpegExecuteHandler {

    void onStart();

    void onProgress(String line);

    void onSuccess(String output);

    void onFailure(String output);

    void onFinish();
}
