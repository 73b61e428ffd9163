// Stand-in for the on-device text recogniser: hands the image on to Debian's tesseract
// (`tesseract <file> stdout -l eng`) on a background thread; the Task completes on the main looper.
package textrecognition;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TextRecognizer {
    public static Task<RecognizedText> process(Context context, Uri uri) {
        TaskCompletionSource<RecognizedText> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        Context app = context.getApplicationContext();
        Thread thread = new Thread(() -> {
            File image = null;
            try {
                image = File.createTempFile("ocr", ".img");
                try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        throw new IOException("cannot open " + uri);
                    }
                    Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                Process p = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "eng")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text;
                try (InputStream out = p.getInputStream()) {
                    text = new String(out.readAllBytes(), StandardCharsets.UTF_8).trim();
                }
                if (p.waitFor() != 0) {
                    throw new IOException("tesseract exited with " + p.exitValue());
                }
                main.post(() -> source.setResult(new RecognizedText(text)));
            } catch (Exception e) {
                main.post(() -> source.setException(e));
            } finally {
                if (image != null) {
                    image.delete();
                }
            }
        }, "tesseract");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }
}
