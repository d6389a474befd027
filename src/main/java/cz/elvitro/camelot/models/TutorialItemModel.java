/*
 * Holds one tutorial entry's title, message, image and hasClose flag, all set once in the
 * constructor and read back only through getters, since no field has a setter.
 */
package cz.elvitro.camelot.models;

import android.graphics.Bitmap;

public class TutorialItemModel {

    private String title;
    private String message;
    private Bitmap image;
    private boolean hasClose;


    public TutorialItemModel(String title, String message, Bitmap image, boolean hasClose){
        this.title = title;
        this.message = message;
        this.image = image;
        this.hasClose = hasClose;
    }

    public String getTitle(){
        return this.title;
    }

    public String getMessage(){
        return this.message;
    }

    public Bitmap getImage(){
        return this.image;
    }

    public boolean getHasClose() {
        return this.hasClose;
    }
}
