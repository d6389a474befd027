/*
 * String helpers: shuffling a string's characters, marking alternating fixed-width chunks of a
 * message with the theme's marker colour, removing whitespace, and choosing a default icon bitmap
 * from a file name's extension.
 */
package cz.elvitro.camelot.extensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.webkit.MimeTypeMap;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringExtension {
    public static String shuffle(String toShuffle) {
        // The list from Arrays.asList is backed by the array but can be shuffled in place, because
        // shuffle only swaps elements.
        List<String> characters = Arrays.asList(toShuffle.split(""));
        Collections.shuffle(characters);
        String result = "";
        for (String character : characters) {
            result += character;
        }
        return result;
    }

    /**
     * Example: with width 3, "abcdefgh" marks "abc", leaves "def" unmarked and marks "gh", the
     * last chunk being cut off at the end of the text. A width of 0 or less returns the text
     * unmarked.
     */
    public static Spannable getMarkedText(String message, int width) {
        Spannable spannableContent = new SpannableString(message);
        if (width > 0) {
            int start = 0;
            while (start < spannableContent.length()) {
                // A new span is created for each chunk because setting the same span object again
                // would move it instead of adding a second marked range.
                BackgroundColorSpan color = new BackgroundColorSpan(ThemeManager.getInstance().getCurrentTheme().getMarkerColor());
                spannableContent.setSpan(color, start, Math.min(spannableContent.length(), (start + width)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // every other chunk of the given width is marked
                start += 2 * width;
            }
        }
        return spannableContent;
    }

    public static String removeWhitespaces(String password) {
        // Removes every run of whitespace anywhere in the string, not only at the ends.
        return password.replaceAll("\\s+", "");
    }

    public static Bitmap getDefaultIconForFile(String filename) {
        // The extension is lowercased so that names such as "REPORT.PDF" match; an extension with
        // no case returns null.
        switch (MimeTypeMap.getFileExtensionFromUrl(filename).toLowerCase()) {
            case "pdf":
                return BitmapFactory.decodeResource(CamelotApplication.getContext().getResources(), R.drawable.ic_file_pdf);
            case "doc":
            case "docx":
            case "rtf":
                return BitmapFactory.decodeResource(CamelotApplication.getContext().getResources(), R.drawable.ic_file_document);
            case "xls":
            case "xlsx":
            case "csv":
                return BitmapFactory.decodeResource(CamelotApplication.getContext().getResources(), R.drawable.ic_file_excel);
            case "ppt":
            case "pptx":
            case "pps":
            case "ppsx":
                return BitmapFactory.decodeResource(CamelotApplication.getContext().getResources(), R.drawable.ic_file_powerpoint);
            case "txt":
            case "json":
            case "xml":
                return BitmapFactory.decodeResource(CamelotApplication.getContext().getResources(), R.drawable.ic_file_txt);
            // All of these extensions are treated as audio and share one icon.
            case "3ga":
            case "aa":
            case "aa3":
            case "aac":
            case "aax":
            case "abc":
            case "ac3":
            case "acd":
            case "acd-zip":
            case "acm":
            case "act":
            case "adg":
            case "adts":
            case "afc":
            case "ahx":
            case "aif":
            case "aifc":
            case "aiff":
            case "al":
            case "amr":
            case "amz":
            case "aob":
            case "apc":
            case "ape":
            case "apf":
            case "atrac":
            case "mp3":
            case "m4a":
                return BitmapFactory.decodeResource(CamelotApplication.getContext().getResources(), R.drawable.ic_file_audio);
        }
        return null;
    }
}
