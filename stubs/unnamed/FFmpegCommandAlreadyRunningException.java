// Replacement for the Android FFmpeg library's exception: a command is still running.
package unnamed;

public class FFmpegCommandAlreadyRunningException extends Exception {

    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
