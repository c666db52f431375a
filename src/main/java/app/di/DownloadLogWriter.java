/*
 * OkHttp logging sink that appends every message from HttpLoggingInterceptor to a text file, using
 * the shared INSTANCE.
 */
package app.di;

import android.os.Environment;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DownloadLogWriter implements HttpLoggingInterceptor.Logger {
    public static final DownloadLogWriter INSTANCE = new DownloadLogWriter();

    // Appends each message to DownloadHelper/logs.txt on external storage, after a blank line.
    @Override
    public final void log(String str) {
        // The path is rebuilt on every call and the folder is not created here, so it must already
        // exist for the appends to succeed.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/DownloadHelper");
        File file2 = new File(file, "logs.txt");
        FilesKt.appendText(file2, "\n\n", Charsets.UTF_8);
        FilesKt.appendText(file2, str, Charsets.UTF_8);
    }
}
