/*
 * Wraps one persisted metadata entry of a file or folder as data-binding observables for a detail
 * row, and writes edits back to it. The constructor copies the entry's text, date, flag, location
 * and image reference into observable fields. It then starts asynchronous loads of password, Wi-Fi
 * password or chat blobs and registers change callbacks that push differing values into the entry
 * and save it through the owning item's manager. Switches on the entry type pick the keyboard, row
 * model, icons, export text, URLs and clipboard content. The image and video setters delete the
 * old blob, store the new content and its thumbnail through PersistenceManager, and refresh the
 * owner's thumbnail in the completion callbacks.
 */
package cz.elvitro.camelot.models;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.format.DateUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.nodeRowItems.NodeDateRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeEditTextRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeLocationRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeLongTextRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.models.nodeRowItems.NodeSwitchRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeVideoRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeWiFiPasswordRowItemModel;
import cz.elvitro.camelot.persistence.Base;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.Password;
import cz.elvitro.camelot.persistence.PasswordBase;
import cz.elvitro.camelot.persistence.WiFiPassword;
import cz.elvitro.camelot.persistence.chat.Chat;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.SystemUtils;

import java.util.Date;
import java.util.Locale;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The public observable fields are what layouts bind to. Each callback below compares the new
 * value with the one stored in dataItem before writing, so setting a field to its already stored
 * value causes no save.
 */
public class NodeDataItemModel extends BaseObservable {
    private Logger log = LoggerFactory.getLogger(getClass());

    public final int imagePlaceholder = R.drawable.ic_launcher_foreground;
    public final ObservableField<String> captionValue = new ObservableField<>();
    public final ObservableBoolean booleanValue = new ObservableBoolean(false);
    public final ObservableField<String> textValue = new ObservableField<>();
    public final ObservableField<Date> dateValue = new ObservableField<>();
    public final ObservableField<LocationItem> locationValue = new ObservableField<>();
    /**
     * Holds the full image reference for Photo entries and the thumbnail reference for every other
     * type. After setImage or setVideo completes, it holds the newly stored thumbnail reference.
     */
    public final ObservableField<BlobRef> imageValue = new ObservableField<>();
    /**
     * This field, wifiPasswordValue and chatValue are filled by asynchronous blob loads, so they
     * can still be null right after construction.
     */
    public final ObservableField<Password> passwordValue = new ObservableField<>();
    public final ObservableField<WiFiPassword> wifiPasswordValue = new ObservableField<>();
    public final ObservableField<Chat> chatValue = new ObservableField<>();

    /**
     * The persisted entry is mutated in place by every setter and callback; itemModel supplies the
     * manager that saves it.
     */
    private NodeDataItem dataItem;
    private BaseFileItemModel itemModel;

    public NodeDataItemModel(BaseFileItemModel itemModel, NodeDataItem dataItem) {
        this.dataItem = dataItem;
        this.itemModel = itemModel;

        // A stored caption wins and the type's default caption is the fallback. orElse evaluates
        // its argument eagerly, so getCaption(this) runs even when a caption is stored.
        this.captionValue.set(Optional.ofNullable(dataItem.getCaption()).orElse(dataItem.getType().getCaption(this)));
        // These initial values are copied before any callback is registered, so setting them here
        // triggers no save.
        this.textValue.set(dataItem.getValue().getText());
        this.dateValue.set(dataItem.getValue().getDate());
        this.booleanValue.set(dataItem.getValue().getBool());

        // photos show the image itself, other types show their thumbnail
        if (dataItem.getType() == NodeDataItemType.Photo)
            this.imageValue.set(dataItem.getValue().getBlobRef());
        else
            this.imageValue.set(dataItem.getValue().getThumbBlobRef());

        // Each loader returns at once unless the entry has the matching type and a blob reference.
        // Results arrive later through callbacks.
        doGetPassword();
        doGetWiFiPassword();
        doGetChat();

        // A location is built only when both coordinates are stored. Otherwise locationValue stays
        // null and the Location exports fall back to 0.0.
        if (getDataItem().getValue().getLatitude() != null && getDataItem().getValue().getLongitude() != null)
            this.locationValue.set(new LocationItem(getDataItem().getValue().getLatitude(), getDataItem().getValue().getLongitude()));

        // A null value is ignored, so clearing the field is not persisted. The equals check skips
        // a save when the binding echoes the stored text back.
        this.textValue.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (textValue.get() != null && !textValue.get().equals(getDataItem().getValue().getText())) {
                    getDataItem().getValue().setText(textValue.get());
                    // The completion runnable is empty, so nothing waits for the save to finish.
                    getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
                }
            }
        });
        this.dateValue.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (dateValue.get() != null && !dateValue.get().equals(getDataItem().getValue().getDate())) {
                    getDataItem().getValue().setDate(dateValue.get());
                    getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
                }
            }
        });
        this.locationValue.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A change in either coordinate is enough, and then both coordinates are written
                // before the single save.
                if (locationValue.get() != null && (
                        locationValue.get().getLongitude() != getDataItem().getValue().getLongitude() ||
                        locationValue.get().getLatitude() != getDataItem().getValue().getLatitude())) {
                    getDataItem().getValue().setLatitude(locationValue.get().getLatitude());
                    getDataItem().getValue().setLongitude(locationValue.get().getLongitude());
                    getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
                }
            }
        });
        this.booleanValue.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The stored Boolean is unboxed and compared with the primitive field value, so
                // only a real flip is saved.
                if (booleanValue.get() != getDataItem().getValue().getBool().booleanValue()) {
                    getDataItem().getValue().setBool(booleanValue.get());
                    getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
                }
            }
        });

        // Password and Wi-Fi fields compare with the persisted blob rather than with dataItem. If
        // the asynchronous load started by doGetPassword sets this field after registration, the
        // callback reloads the blob, finds it equal and stores nothing.
        this.passwordValue.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                doSetTextPassword(passwordValue.get());
            }
        });
        this.wifiPasswordValue.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                doSetWiFiPassword(wifiPasswordValue.get());
            }
        });
    }

    /**
     * Number, CardNumber and PIN share the numeric keypad. Any type not listed, including those
     * without text input, gets plain text.
     */
    public int getKeyboardType() {
        switch (dataItem.getType()) {
            case Number:
            case CardNumber:
            case PIN:
                return InputType.TYPE_CLASS_NUMBER;
            case PhoneNumber:
                return InputType.TYPE_CLASS_PHONE;
            case Email:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case URL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
        }

        return InputType.TYPE_CLASS_TEXT;
    }

    @Nullable
    public Drawable getTypeIconDrawable() {
        // A resource id of 0 means the type has no icon, and null is returned instead of a
        // drawable.
        @DrawableRes int resId = getDataItem().getType().getIcon();
        return resId != 0 ? MainActivity.getInstance().getDrawable(resId) : null;
    }

    /**
     * A new row model is built on every call. Private, Favorite, EPUK and FoolPin all become
     * switches, and every unlisted type becomes an editable text row.
     */
    public NodeRowItemModelBase getRowItemModel() {
        switch (dataItem.getType()) {
            case Expiration:
                return new NodeDateRowItemModel(this);
            case WifiPassword:
                return new NodeWiFiPasswordRowItemModel(this);
            case Password:
                return new NodePasswordRowItemModel(this);
            case Private:
            case Favorite:
            case EPUK:
            case FoolPin:
                return new NodeSwitchRowItemModel(this);
            case Location:
                return new NodeLocationRowItemModel(this);
            case LongText:
                return new NodeLongTextRowItemModel(this);
            case Photo:
                return new NodeImageRowItemModel(this);
            case Video:
                return new NodeVideoRowItemModel(this);
            default:
                return new NodeEditTextRowItemModel(this);
        }
    }

    /**
     * The switch uses ordinals, and two ordinals share the GPS icon. Drawables come from the
     * MainActivity singleton, so that instance must exist when this is called.
     */
    @Nullable
    public Drawable getComplementaryIconDrawable() {
        @DrawableRes int resId;
        // cases are NodeDataItemType ordinals
        switch (dataItem.getType().ordinal()) {
            case 19:
                resId = R.drawable.ic_url;
                break;
            case 13:
                resId = R.drawable.ic_email;
                break;
            case 12:
                resId = R.drawable.ic_phone;
                break;
            case 18:
                resId = R.drawable.ic_calendar;
                break;
            case 21:
                resId = R.drawable.ic_passgen;
                break;
            case 22:
                resId = R.drawable.ic_wifi;
                break;
            case 14:
            case 17:
                resId = R.drawable.ic_gps;
                break;
            case 16:
                resId = R.drawable.ic_eye;
                break;
            default:
                return null;
        }

        return MainActivity.getInstance().getDrawable(resId);
    }

    /**
     * eol is used only for Chat. A Location with text Home, latitude 50.087 and longitude 14.421
     * gives "Home, 50.087000, 14.421000" in a locale with a decimal point. Because no locale is
     * passed, the default locale can turn those points into commas. Unlisted types return null,
     * while a Password or Wi-Fi password that is not loaded yet returns an empty string.
     */
    public String exportText(String eol) {
        switch (dataItem.getType()) {
            case Number:
            case CardNumber:
            case Email:
            case PhoneNumber:
            case PlainText:
            case PIN:
            case FileName:
            case URL:
            case LongText:
                return textValue.get();
            case Location:
                return String.format("%s, %f, %f", textValue.get(), locationValue.get() != null ? locationValue.get().getLatitude() : 0.0, locationValue.get() != null ? locationValue.get().getLongitude() : 0.0);
            case Expiration:
            case Created:
                return dateValue.get() == null ? null : DateUtils.formatDateTime(MainActivity.getInstance(), dateValue.get().getTime(), DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_TIME);
            case Password:
                return passwordValue.get() != null ? passwordValue.get().getExportText() : "";
            case WifiPassword:
                return wifiPasswordValue.get() != null ? wifiPasswordValue.get().getExportText() : "";
            case Chat:
                return String.format("Chat: \n%s", chatValue.get() != null ? chatValue.get().getExportText(eol) : "");
        }

        return null;
    }

    /**
     * These ordinals mostly match those given icons in getComplementaryIconDrawable. Ordinal 14
     * has an action only once a location has been set.
     */
    public boolean hasComplementaryAction() {
        // cases are NodeDataItemType ordinals
        switch (dataItem.getType().ordinal()) {
            case 19:
            case 12:
            case 13:
                return true;
            case 18:
            case 21:
            case 22:
            case 16:
            case 17:
                return true;
            case 14:
                return locationValue.get() != null;
        }

        return false;
    }

    /**
     * Locale.US keeps a decimal point, so latitude 50.087 and longitude 14.421 give the query
     * q=50.087000,14.421000 in any locale. A missing location yields coordinates 0.0.
     */
    public String exportUrl() {
        switch (dataItem.getType()) {
            case URL:
                return textValue.get();
            case Location:
                return String.format(Locale.US, "https://maps.google.com?q=%f,%f", locationValue.get() != null ? locationValue.get().getLatitude() : 0.0, locationValue.get() != null ? locationValue.get().getLongitude() : 0.0);
        }

        return null;
    }

    /**
     * Unlike exportUrl, this uses the default locale, so the caption may show decimal commas while
     * the URL keeps points.
     */
    public String exportUrlCaption() {
        switch (dataItem.getType()) {
            case URL:
                return textValue.get();
            case Location:
                return String.format(Locale.getDefault(), "GPS: %f, %f", locationValue.get() != null ? locationValue.get().getLatitude() : 0.0, locationValue.get() != null ? locationValue.get().getLongitude() : 0.0);
        }

        return null;
    }

    /**
     * The listed ordinals are excluded, ordinal 14 depends on an image being present, and every
     * other type, including any added later, defaults to true.
     */
    public boolean hasPdfExport() {
        // cases are NodeDataItemType ordinals
        switch (dataItem.getType().ordinal()) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 15:
            case 16:
            case 23:
                return false;
            case 14:
                return imageValue.get() != null;
        }

        return true;
    }

    /**
     * For the three special ordinals, nothing is copied while the object or location is still
     * unloaded. Every other type copies the raw stored text, which may be null.
     */
    public void copyToClipboard() {
        // cases are NodeDataItemType ordinals
        switch (dataItem.getType().ordinal()) {
            case 21:
                if (passwordValue.get() != null)
                    SystemUtils.copyToClipboard(passwordValue.get().getPassword());
                break;
            case 22:
                if (wifiPasswordValue.get() != null)
                    SystemUtils.copyToClipboard(wifiPasswordValue.get().getPassword());
                break;
            case 17:
                if (locationValue.get() != null)
                    SystemUtils.copyToClipboard(String.format("%f, %f", locationValue.get().getLatitude(), locationValue.get().getLongitude()));
                break;
            default:
                SystemUtils.copyToClipboard(dataItem.getValue().getText());
                break;
        }
    }

    /**
     * The new image is stored only from the deletion callback, so storing starts after the old
     * blob has been removed. The runnable runs only once the thumbnail is stored.
     */
    public void setImage(@NonNull Bitmap bitmap, Bitmap.CompressFormat type, float quality, Runnable runnable) {
        BlobRef oldImage = getDataItem().getValue().getBlobRef();
        if (oldImage != null)
            PersistenceManager.getInstance().delete(oldImage.getNodeId(), x -> doSetImage(bitmap, type, quality, runnable));
        else
            doSetImage(bitmap, type, quality, runnable);
    }

    private void doSetImage(@NonNull Bitmap bitmap, Bitmap.CompressFormat type, float quality, Runnable runnable) {
        // Reuses the existing reference object, whose node was just deleted, or creates a new one
        // when the entry had none.
        BlobRef blobRef = Optional.ofNullable(getDataItem().getValue().getBlobRef()).orElse(new BlobRef());
        // The full image is stored first, and its reference is set on the entry. A thumbnail is
        // then stored with the same format and quality. Only after that are imageValue, the
        // metadata save and the owner refresh done.
        PersistenceManager.getInstance().storeImage(blobRef, bitmap, type, quality, x -> {
            getDataItem().getValue().setBlobRef(blobRef);
            BlobRef thumbBlobRef = new BlobRef();
            Bitmap thumbnail = BitmapExtension.getThumbnail(bitmap);
            if (thumbnail != null) {
                PersistenceManager.getInstance().storeImage(thumbBlobRef, thumbnail, type, quality, y -> {
                    getDataItem().getValue().setThumbBlobRef(thumbBlobRef);
                    // Here imageValue receives the thumbnail reference even for Photo entries,
                    // whereas the constructor uses the full image for that type.
                    imageValue.set(thumbBlobRef);
                    getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
                    // The refresh depends on the owner's runtime type: files reload their
                    // thumbnail, and folders update their overlay image.
                    if (getItemModel() instanceof FileModel)
                        ((FileModel)getItemModel()).loadImageThumbnail();
                    if (getItemModel() instanceof BaseFolderModel)
                        ((BaseFolderModel)getItemModel()).updateFolderOverlayImage();
                    runnable.run();
                });
            }
        });
    }

    /**
     * Copying the new video waits for the old video's deletion. Deleting the old thumbnail starts
     * right after that deletion is started, without waiting for it.
     */
    public void setVideo(String originalVideoFilePath, Bitmap thumbnail) {
        BlobRef oldVideo = getDataItem().getValue().getBlobRef();
        if (oldVideo != null) {
            String videoNodeId = oldVideo.getNodeId();
            PersistenceManager.getInstance().delete(videoNodeId, x -> doSetVideo(originalVideoFilePath, thumbnail));
            BlobRef oldThumb = getDataItem().getValue().getThumbBlobRef();
            if (oldThumb != null)
                PersistenceManager.getInstance().delete(oldThumb.getNodeId(), x -> {});
        } else
            doSetVideo(originalVideoFilePath, thumbnail);
    }

    /**
     * The video copy and the thumbnail store start independently. Each callback saves the metadata
     * itself, so two saves happen in whichever order the operations finish. The thumbnail is
     * always JPEG at quality 1f.
     */
    private void doSetVideo(String originalVideoFilePath, Bitmap thumbnail) {
        BlobRef blobRef = Optional.ofNullable(getDataItem().getValue().getBlobRef()).orElse(new BlobRef());
        BlobRef thumbBlobRef = Optional.ofNullable(getDataItem().getValue().getThumbBlobRef()).orElse(new BlobRef());
        PersistenceManager.getInstance().copyFromExternal(blobRef, originalVideoFilePath, x -> {
            getDataItem().getValue().setBlobRef(blobRef);
            getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
        });
        PersistenceManager.getInstance().storeImage(thumbBlobRef, thumbnail, Bitmap.CompressFormat.JPEG, 1f, z -> {
            getDataItem().getValue().setThumbBlobRef(thumbBlobRef);
            imageValue.set(thumbBlobRef);
            getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
            if (getItemModel() instanceof FileModel)
                ((FileModel)getItemModel()).loadImageThumbnail();
            if (getItemModel() instanceof BaseFolderModel)
                ((BaseFolderModel)getItemModel()).updateFolderOverlayImage();
        });
    }

    /**
     * Loads the persisted Password object into passwordValue. Because the callback is registered
     * afterwards in the constructor, a late load still reaches doSetTextPassword.
     */
    private void doGetPassword() {
        if (getDataItem().getType() != NodeDataItemType.Password || getDataItem().getValue().getBlobRef() == null)
            return;

        PersistenceManager.getInstance().loadBlobObject(getDataItem().getValue().getBlobRef(), Password.class, password -> passwordValue.set(password));
    }

    /**
     * Public entry point. The type guard keeps Password objects from being written into entries of
     * any other type.
     */
    public void doSetTextPassword(Password password) {
        if (getDataItem().getType() == NodeDataItemType.Password)
            doSetPassword(password, Password.class);
    }

    private void doGetWiFiPassword() {
        if (getDataItem().getType() != NodeDataItemType.WifiPassword || getDataItem().getValue().getBlobRef() == null)
            return;

        PersistenceManager.getInstance().loadBlobObject(getDataItem().getValue().getBlobRef(), WiFiPassword.class, password -> wifiPasswordValue.set(password));
    }

    private void doSetWiFiPassword(WiFiPassword password) {
        if (getDataItem().getType() == NodeDataItemType.WifiPassword)
            doSetPassword(password, WiFiPassword.class);
    }

    /**
     * Loads the Chat object into chatValue; the lambda parameter holds a Chat despite its name.
     */
    private void doGetChat() {
        if (getDataItem().getType() != NodeDataItemType.Chat || getDataItem().getValue().getBlobRef() == null)
            return;

        PersistenceManager.getInstance().loadBlobObject(getDataItem().getValue().getBlobRef(), Chat.class, password -> chatValue.set(password));
    }

    /**
     * Writes the chat only when both a blob reference and a loaded chat exist. A chat entry
     * without a blob is not created here.
     */
    public void storeChat() {
        if (getDataItem().getType() != NodeDataItemType.Chat)
            return;

        BlobRef blob = getDataItem().getValue().getBlobRef();
        Chat chat = chatValue.get();

        if (blob != null && chat != null)
            persistBlob(chat, blob);
    }


    /**
     * With an existing blob, the persisted object is loaded and stored again to the same reference
     * only if it differs. Without a blob, a new reference is created. A null password clears only
     * the entry's reference and saves the metadata.
     */
    private <T extends PasswordBase> void doSetPassword(T password, Class<T> type) {
        if (password != null) {
            BlobRef blob = getDataItem().getValue().getBlobRef();
            if (blob != null) PersistenceManager.getInstance().loadBlobObject(blob, type, loadedPassword -> {
                // store only when the value differs from the persisted one
                if (!password.equals(loadedPassword)) persistBlob(password, blob);
            });
            else persistBlob(password, new BlobRef());
        } else {
            getDataItem().getValue().setBlobRef(null);
            getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
        }
    }

    /**
     * The reference is set on the entry, and the metadata saved, only after the store callback. A
     * failed store therefore leaves the entry pointing at its previous reference.
     */
    private void persistBlob(Base base, BlobRef blob) {
        log.info("NodeDateItemModel.persistBlob: %s", base);
        PersistenceManager.getInstance().storeBlobObject(blob, base, x -> {
            getDataItem().getValue().setBlobRef(blob);
            getItemModel().getManager().updateMetadataItem(getItemModel(), getDataItem(), () -> {});
        });
    }

    public NodeDataItem getDataItem() {
        return dataItem;
    }

    public BaseFileItemModel getItemModel() {
        return itemModel;
    }
}
