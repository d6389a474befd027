/*
 * Shared base for local icon list entries. It holds an observable name and image for data binding
 * and a click consumer, always uses the cell_local_icon layout, and has a default sortingOrder of
 * 0.
 */
package cz.elvitro.camelot.models.localIcons;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

import java.util.function.Consumer;

public abstract class LocalIconItemBase {

    private Consumer<LocalIconItemBase> onClicked;

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<Bitmap> image = new ObservableField<>();

    public LocalIconItemBase(String name, Bitmap image, Consumer<LocalIconItemBase> onClicked){
        this.name.set(name);
        this.image.set(image);
        this.onClicked = onClicked;
    }

    /**
     * Passes this entry to the consumer, so one handler can serve many items; with a null consumer
     * clicks are ignored.
     */
    public void onClicked(){
        if(onClicked != null)
            onClicked.accept(this);
    }

    public int getCellIdenditier(){
        return R.layout.cell_local_icon;
    }

    public int sortingOrder(){
        return 0;
    }
}
