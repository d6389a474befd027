package cz.elvitro.camelot.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.NodeDataItemType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sharing with other apps through the system share sheet, and opening files in a viewer app.
 * Files leave the app only as content uris of the app's FileProvider.
 */
public class ShareUtils {
    private static final Logger log = LoggerFactory.getLogger(ShareUtils.class);

    private static final String FILE_PROVIDER_AUTHORITY = "cz.elvitro.fileprovider";
    // Links of the project's share host; the last path segment is the share code (see
    // MainActivity.handleIntent).
    private static final String SHARE_URL = "https://camelot.example/share/%s";
    private static final String SHARE_FOLDER = "camelot-share";
    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        startChooser(context, intent);
    }

    public static void share(Context context, String text, String url) {
        share(context, String.format("%s\n%s", text, url));
    }

    /**
     * Shares the text together with the bitmap as a PNG file.
     */
    public static void share(Context context, String text, Bitmap bitmap) {
        File folder = new File(context.getExternalCacheDir(), SHARE_FOLDER);
        // Only the latest shared image is kept.
        File[] oldFiles = folder.listFiles();
        if (oldFiles != null) {
            for (File oldFile : oldFiles) {
                oldFile.delete();
            }
        }
        folder.mkdirs();

        File file = new File(folder, String.format("camelot-%d.png", System.currentTimeMillis()));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            log.error("ShareUtils.share: {}", e.toString());
            share(context, text);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_STREAM, getUriForFile(context, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    public static void shareFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(getMimeType(context, uri))
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    /**
     * Opens the file in an app of the user's choice.
     */
    public static void viewFile(Context context, File file) {
        Uri uri = getUriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, getMimeType(context, uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(context, Intent.createChooser(intent, context.getString(R.string.general_appname)));
    }

    /**
     * Shares one field of an item: a photo as an image, a document or video as its file, any
     * other field as its export text. A field without content shares nothing.
     */
    public static void shareDataItem(Context context, NodeDataItemModel item) {
        NodeDataItemType type = item.getDataItem().getType();
        BlobRef blobRef = item.getDataItem().getValue() != null ? item.getDataItem().getValue().getBlobRef() : null;

        if (type == NodeDataItemType.Photo) {
            PersistenceManager.getInstance().loadImage(blobRef, bitmap -> {
                if (bitmap != null) {
                    share(context, item.captionValue.get(), bitmap);
                }
            });
        } else if (type == NodeDataItemType.Document || type == NodeDataItemType.Video) {
            if (blobRef == null) {
                return;
            }
            // A document keeps its file name; a video's text is its place, so it is named by id.
            String fileName = type == NodeDataItemType.Document && !TextUtils.isEmpty(item.textValue.get())
                    ? item.textValue.get()
                    : blobRef.getNodeId() + (type == NodeDataItemType.Video ? ".mp4" : "");
            PersistenceManager.getInstance().createTemporaryFile(blobRef, fileName, file -> {
                if (file != null) {
                    file.deleteOnExit();
                    shareFile(context, getUriForFile(context, file));
                }
            });
        } else {
            String text = item.exportText(null);
            if (!TextUtils.isEmpty(text)) {
                share(context, text);
            }
        }
    }

    public static String createShareUrl(String shareCode) {
        return String.format(SHARE_URL, shareCode);
    }

    /**
     * The type the content provider gives, else the one of the file extension, else a generic
     * binary type.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (!TextUtils.isEmpty(extension)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return mimeType != null ? mimeType : DEFAULT_MIME_TYPE;
    }

    private static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    private static void startChooser(Context context, Intent intent) {
        startActivity(context, Intent.createChooser(intent, context.getString(R.string.general_share)));
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log.error("ShareUtils.startActivity: no app for {}", intent.getAction());
        }
    }
}
