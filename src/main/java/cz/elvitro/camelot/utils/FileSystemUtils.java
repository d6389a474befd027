package cz.elvitro.camelot.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The file of numbers written by the password generator test. It lives in the cache folder, is
 * shared through the app's FileProvider and is deleted again at the next start.
 */
public class FileSystemUtils {
    private static final Logger log = LoggerFactory.getLogger(FileSystemUtils.class);

    private static final String GENERATOR_TEST_FILE_NAME = "generator_test.txt";
    private static final String FILE_PROVIDER_AUTHORITY = "cz.elvitro.fileprovider";

    /**
     * Returns the content uri of the written file, or null when it could not be written.
     */
    public static Uri writeGeneratorTestToFile(Context context, String content) {
        File file = new File(context.getCacheDir(), GENERATOR_TEST_FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(StringConvert.toUtf8Data(content));
        } catch (IOException e) {
            log.error(e.toString());
            return null;
        }
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    public static void deleteGeneratorTestToFile(Context context) {
        File file = new File(context.getCacheDir(), GENERATOR_TEST_FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
    }
}
