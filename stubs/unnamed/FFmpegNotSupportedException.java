// Replacement for the Android FFmpeg library's exception: this machine can't run ffmpeg.
package unnamed;

public class FFmpegNotSupportedException extends Exception {

    public FFmpegNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
