/*
 * Static bitmap helpers: loading an image file with an EXIF rotation applied, fitting bitmaps
 * within bounds while keeping the aspect ratio, drawing a string as a square QR code with ZXing,
 * and reading GPS coordinates from an image's EXIF data. The public resize overload and
 * getThumbnail both go through the private bounds-fitting resize.
 */
package cz.elvitro.camelot.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import cz.elvitro.camelot.utils.FileUtils;
import cz.elvitro.camelot.utils.LocationItem;

import java.io.IOException;
import java.io.InputStream;

public class BitmapExtension {

    public static Bitmap getThumbnail(Bitmap bitmap) {
        // Fits the image in a 512 by 512 box, so the longer side becomes 512 and the other side
        // scales down in proportion; smaller images are scaled up.
        return resize(bitmap,512,512);
    }

    public static Bitmap getBitmapFromPath(String path, int exif) {
        // The whole file is read into memory before decoding.
        byte bytes[] =  FileUtils.readAllBytes(path);
        Bitmap myImage = BitmapFactory.decodeByteArray(bytes,0,bytes.length);

        // exif is an ExifInterface orientation value; 0 skips rotation. Other values that
        // exifToDegrees maps to 0 degrees still produce a new bitmap.
        if(exif != 0){
            Matrix matrix = new Matrix();
            matrix.preRotate(exifToDegrees(exif));
            myImage = Bitmap.createBitmap(myImage, 0, 0, myImage.getWidth(), myImage.getHeight(), matrix, true);
        }
        return myImage;
    }

    /**
     * Only the three pure rotation values are recognized; every other orientation value, including
     * the flipped ones, gives 0.
     */
    private static int exifToDegrees(int exif) {
        if (exif == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exif == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exif == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }

        return 0;
    }

    public static Bitmap encodeStringAsQRBitmap(String value, int size) {
        try {
            // The same size is used for width and height, so the QR bitmap is square.
            BitMatrix result = new MultiFormatWriter().encode(value,
                    BarcodeFormat.QR_CODE, size, size);

            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.createBitmap(result);
        } catch (WriterException e) {
            e.printStackTrace();
            // Returns null when ZXing cannot encode the value.
            return null;
        }
    }

    public static Bitmap resize(Bitmap bitmap, BitmapExtensionSize size) {
        // ORIGINAL, or any size of 0 by 0, returns the input bitmap itself without scaling.
        if(size.isOriginal()){
            return bitmap;
        }
        return resize(bitmap, size.getWidth(), size.getHeight());
    }

    /**
     * Scales the bitmap to fit within the given bounds, keeping its aspect ratio.
     */
    private static Bitmap resize(Bitmap bm, int maxWidth, int maxHeight) {
        // If either bound is zero or negative, the input is returned unchanged.
        if (maxHeight > 0 && maxWidth > 0) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // Example: a 4000x3000 image in 512x512 has a ratio of 1.33, above the box ratio of 1,
            // so the width stays 512 and the height becomes 512 / 1.33 = 384. A 3000x4000 image
            // instead keeps a height of 512 and gets a width of 384.
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);
            return resizedBitmap;
        } else {
            return bm;
        }
    }

    public static LocationItem getLocationFromExif(Context context, String uri) {
        InputStream inputStream = null;
        try
        {
            // uri is parsed as a content or file URI and opened through the content resolver.
            inputStream = context.getContentResolver().openInputStream(Uri.parse(uri));
            ExifInterface exifInterface = new ExifInterface(inputStream);
            // getLatLong returns null when the image has no usable GPS tags.
            double[] latLongArray = exifInterface.getLatLong();

            if (latLongArray != null)
            {
                return new LocationItem(latLongArray[0], latLongArray[1]);
            }
        }
        catch (IOException e)
        {
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        // Null means either that there was no location or that opening or parsing failed; in both
        // cases the stream is closed in the finally block.
        return null;
    }
}
