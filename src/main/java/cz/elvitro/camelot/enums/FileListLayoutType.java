/*
 * Layout choices for a file list, each serialized by Gson as "1", "2" or "3". The static helper
 * turns a choice into a column count from the screen width in dp.
 */
package cz.elvitro.camelot.enums;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.annotations.SerializedName;

public enum FileListLayoutType {
    @SerializedName("1")
    List,
    @SerializedName("2")
    Grid,
    @SerializedName("3")
    MiniGrid;

    public static int getColumnsForCurrentDisplay(Context context, FileListLayoutType layoutType) {
        float columnSize;
        switch (layoutType) {
            case Grid:
                columnSize = 180f;
                break;
            case MiniGrid:
                columnSize = 80f;
                break;
            default:
                // For List the divisor is huge, so the result truncates to 0 columns.
                columnSize = Float.MAX_VALUE;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide at density 3 is 360 dp wide, giving 2 columns for Grid
        // (360 / 180) and 4 for MiniGrid (4.5 truncated).
        return (int) (displayMetrics.widthPixels / displayMetrics.density / columnSize);
    }
}
