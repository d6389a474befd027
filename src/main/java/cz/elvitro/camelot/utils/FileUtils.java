package cz.elvitro.camelot.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers for imported media and documents: reading a file, copying shared content to a
 * local temporary file, and removing picked media files together with their media store entries.
 */
public class FileUtils {
    private static final Logger log = LoggerFactory.getLogger(FileUtils.class);

    /**
     * Returns null when the file cannot be read.
     */
    public static byte[] readAllBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            log.error(e.toString());
            return null;
        }
    }

    /**
     * Copies the content behind the uri into a new file in the app's cache folder. Returns null
     * when the content cannot be read.
     */
    public static File createTempFileFromContentUri(Context context, Uri uri) {
        File file = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            file = File.createTempFile("import", ".tmp", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return file;
        } catch (IOException | SecurityException e) {
            log.error(e.toString());
            if (file != null) file.delete();
            return null;
        }
    }

    /**
     * Deletes the file and its media store entry, so galleries no longer list it. A null path or a
     * missing file does nothing.
     */
    public static void deleteFileAtPath(Context context, String path) {
        if (path == null) return;
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (RuntimeException e) {
            log.error(e.toString());
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            log.info("FileUtils.deleteFileAtPath: not deleted: {}", path);
        }
    }

    public static String getOriginalImageFilePath(Context context, Uri uri) {
        return queryDataPath(context, uri, MediaStore.Images.Media.DATA);
    }

    public static String getOriginalVideoFilePath(Context context, Uri uri) {
        return queryDataPath(context, uri, MediaStore.Video.Media.DATA);
    }

    /**
     * The file path that the media store keeps for the uri, or null when it keeps none.
     */
    private static String queryDataPath(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            log.error(e.toString());
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
