package app.di;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class DownloadLogWriter implements tf.a_2.b_2 {
    public static final DownloadLogWriter INSTANCE = new DownloadLogWriter();

    // Appends each message to DownloadHelper/logs.txt on external storage, after a blank line.
    @Override
    public final void a(String str) throws IOException {
        // Creates no directory; the write depends on DownloadHelper already existing on external
        // storage.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/DownloadHelper");
        File file2 = new File(file, "logs.txt");
        // The separator is written before the message, so consecutive entries are split by a blank
        // line and the file never starts clean.
        e.f_2.b(file2, "\n\n", null, 2);
        e.f_2.b(file2, str, null, 2);
    }
}
