/*
 * Wraps one ChatMessage for display, copying its text, dates, favorite flag and ownership into
 * bindable fields. The date line shows the creation time for received messages and, for own
 * messages, a sent status until a confirmation date replaces it. Toggling favorite writes back
 * into the message and stores the whole chat through the owning ChatFileModel. An attached image
 * thumbnail is loaded once, on the first onShown call.
 */
package cz.elvitro.camelot.models;

import android.graphics.Bitmap;
import android.text.format.DateUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.chat.ChatMessage;
import cz.elvitro.camelot.utils.SystemUtils;

import java.util.Date;

//Chat message model - data
public class ChatMessageModel {
    //Chat message
    private ChatMessage chatMessage;

    //Parent file model
    private ChatFileModel model;

    //Message properties
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Date> confirmed = new ObservableField<>();
    public final ObservableField<Date> created = new ObservableField<>();
    public final ObservableField<Bitmap> image = new ObservableField<>();
    public final ObservableField<String> dateText = new ObservableField<>();

    //Favorite message
    public final ObservableBoolean favorite = new ObservableBoolean(false);

    //Owner
    public final ObservableBoolean isMine = new ObservableBoolean(false);

    //Constructor
    public ChatMessageModel(ChatMessage message, ChatFileModel model)
    {
        this.chatMessage = message;
        this.model = model;

        //Update date text
        if (chatMessage.getMine() == false) {
            // Received messages show the creation date and time with the year.
            this.dateText.set(DateUtils.formatDateTime(MainActivity.getInstance(), chatMessage.getCreated().getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
        }
        else if (this.confirmed.get() == null) {
            // confirmed is still unset here, so each own message starts with the sent status text.
            this.dateText.set(MainActivity.getInstance().getString(R.string.conversation_message_status_sent));
        }

        //Setup properties callbacks
        confirmed.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //Update date text
                if (chatMessage.getMine()) {
                    // Registered before the stored confirmation is applied below, so a confirmed
                    // own message shows its confirmation time, while a null stored value causes no
                    // change and keeps the sent text. A later change clears the text and refills
                    // it only if a date is present.
                    dateText.set(null);
                    if (confirmed.get() != null) {
                        dateText.set(DateUtils.formatDateTime(MainActivity.getInstance(), confirmed.get().getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
                    }
                }
            }
        });

        //Setup message property
        confirmed.set(message.getConfirmed());
        created.set(message.getCreated());
        text.set(message.getMessage());

        //Setup favorite property
        favorite.set(message.getFavorite());

        //Owner
        this.isMine.set(message.getMine());

        //Store favorite changes
        favorite.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //Update and store message
                message.setFavorite(favorite.get());
                // Favoriting one message stores the whole chat through the parent model.
                model.storeChat();
            }
        });
    }

    //Chat message
    public ChatMessage getChatMessage()
    {
        return this.chatMessage;
    }

    //Model
    public ChatFileModel getModel()
    {
        return this.model;
    }

    //Set confirmed
    public void setConfirmed() {
        //Update message confirmation and date
        this.confirmed.set(new Date());
        // Sets the bindable field, which refreshes dateText, and the underlying message to the
        // current time.
        this.chatMessage.setConfirmed(new Date());
    }

    //Copy to clipboard
    public void copyToClipboard() {
        SystemUtils.copyToClipboard(this.text.get());
    }

    //Image support
    boolean thumbLoaded = false;
    public void onShown() {
        //Load image thumbnail once
        if (this.thumbLoaded == false) {
            // The flag is set before loading, so later calls never retry, even when no image
            // exists or the load yields nothing.
            this.thumbLoaded = true;

            //Start loading
            if (this.getChatMessage().getImageNodeDataItemId() != null) {
                //Get image data item model
                NodeDataItemModel previewModel = getImageModel();

                //Set preview image
                if (previewModel != null) {
                    //Read thumb reference
                    BlobRef blobRef = previewModel.getDataItem().getValue().getThumbBlobRef();
                    if (blobRef != null) {

                        //Load image
                        PersistenceManager.getInstance().loadImage(
                            blobRef,
                            x -> this.image.set(x)
                        );
                    }
                }
            }
        }
    }
    public NodeDataItemModel getImageModel() {
        // Matches by data item id among the parent chat file's component metadata; null when none
        // matches.
        return model.componentsMetadata.stream().filter(x -> x.getDataItem().getId().equals(chatMessage.getImageNodeDataItemId())).findAny().orElse(null);
    }
}
