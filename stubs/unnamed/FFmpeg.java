// Replacement for the Android FFmpeg library: runs Debian's ffmpeg program (apt package ffmpeg).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * runs one ffmpeg command at a time on a background thread and reports on the main looper:
 * onStart, onProgress for each line of its output (lines end at \r or \n), onSuccess or onFailure
 * by exit code with the whole output, then onFinish
 */
public class FFmpeg {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    /**
     * The context is not used here; the library keeps it to find its installed binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * reports whether ffmpeg runs here; a machine without the program is not supported
     */
    public void loadBinary(FFmpegLoadHandler handler) throws FFmpegNotSupportedException {
        // Checks synchronously on the calling thread by running ffmpeg -version from the PATH. The
        // library instead checks the CPU, throwing FFmpegNotSupportedException for an unsupported
        // one, and then installs its bundled binary in a background task.
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() == 0) {
                handler.onSuccess();
            } else {
                handler.onFailure();
            }
        } catch (IOException e) {
            throw new FFmpegNotSupportedException("ffmpeg can't be started", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            handler.onFailure();
        }
    }

    public synchronized void execute(String[] args, final FFmpegExecuteHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("an FFmpeg command is already running");
        }
        running = true;
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onStart();
                    }
                });
                StringBuilder output = new StringBuilder();
                boolean success;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    readLines(process.getInputStream(), output, handler);
                    success = process.waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    output.append(e);
                    success = false;
                }
                running = false;
                final boolean succeeded = success;
                final String result = output.toString();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded) {
                            handler.onSuccess(result);
                        } else {
                            handler.onFailure(result);
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg").start();
    }

    private void readLines(InputStream in, StringBuilder output, final FFmpegExecuteHandler handler) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder line = new StringBuilder();
        for (int c = reader.read(); ; c = reader.read()) {
            if (c != -1 && c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            if (line.length() > 0) {
                final String text = line.toString();
                output.append(text).append('\n');
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onProgress(text);
                    }
                });
                line.setLength(0);
            }
            if (c == -1) {
                return;
            }
        }
    }
}
