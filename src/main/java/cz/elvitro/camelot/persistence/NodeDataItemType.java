/*
 * Lists the kinds of data item a node can hold and gives each kind its UI traits: localized
 * caption and placeholder, icons, and flags for being a component, a visible property,
 * user-deletable or copyable. Each trait is a switch over the constants, and each method has its
 * own default for kinds it does not name, so a new constant needs checking in every switch.
 * getUserEditableValues builds the picker list by excluding ten kinds and sorting the rest with
 * the private getOrder.
 */
package cz.elvitro.camelot.persistence;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.NodeDataItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Gson writes each constant under its SerializedName, which here matches the constant's name;
 * keeping the annotation lets a constant be renamed without changing stored data.
 */
public enum NodeDataItemType {

    @SerializedName("Unknown") Unknown,

    @SerializedName("FileName") FileName,
    @SerializedName("Private") Private,
    @SerializedName("FoolPin") FoolPin,
    @SerializedName("EPUK") EPUK,

    @SerializedName("Created") Created,
    @SerializedName("Updated") Updated,
    @SerializedName("Favorite") Favorite,

    @SerializedName("PlainText") PlainText,
    @SerializedName("LongText") LongText,
    @SerializedName("Number") Number,
    @SerializedName("CardNumber") CardNumber,
    @SerializedName("PhoneNumber") PhoneNumber,
    @SerializedName("Email") Email,
    @SerializedName("Photo") Photo,
    @SerializedName("Video") Video,
    @SerializedName("Document") Document,
    @SerializedName("Location") Location,

    @SerializedName("Expiration") Expiration,
    @SerializedName("URL") URL,
    @SerializedName("PIN") PIN,
    @SerializedName("Password") Password,
    @SerializedName("WifiPassword") WifiPassword,

    @SerializedName("Chat") Chat,
    ;

    /**
     * Only FileName differs from getCaption(). Every other case, plus unlisted kinds such as
     * Unknown, Created and Chat, falls back to getCaption(), so topArea is read only for FileName.
     */
    public String getCaption(NodeDataItemModel topArea) {
        switch (this) {
            case Private:
                return getCaption();
            case FoolPin:
                return getCaption();
            case EPUK:
                return getCaption();
            case PlainText:
                return getCaption();
            case Number:
                return getCaption();
            case CardNumber:
                return getCaption();
            case PhoneNumber:
                return getCaption();
            case Email:
                return getCaption();
            case Photo:
                return getCaption();
            case Video:
                return getCaption();
            case Document:
                return getCaption();
            case Location:
                return getCaption();
            case Expiration:
                return getCaption();
            case URL:
                return getCaption();
            case PIN:
                return getCaption();
            case Password:
                return getCaption();
            case WifiPassword:
                return getCaption();
            case LongText:
                return getCaption();
            case FileName:
                // Chooses the file wording when the model's item is a FileModel and the folder
                // wording for any other item model.
                return CamelotApplication.localize(topArea.getItemModel() instanceof FileModel ? R.string.file_detail_metadata_type_filename : R.string.folder_detail_metadata_type_filename);
        }
        return getCaption();
    }

    /**
     * Names all 24 constants, so the final null is returned only for a constant added later
     * without its own case.
     */
    public String getCaption() {
        switch (this) {
            case Private:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_private);
            case FoolPin:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_foolpin);
            case EPUK:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_epuk);
            case PlainText:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_plaintext);
            case Number:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_number);
            case CardNumber:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_cardnumber);
            case PhoneNumber:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_phonenumber);
            case Email:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_email);
            case Photo:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_photo);
            case Video:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_video);
            case Document:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_document);
            case Location:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_location);
            case Expiration:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_expiration);
            case URL:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_url);
            case PIN:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_pin);
            case Password:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_password);
            case WifiPassword:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_wifipassword);
            case LongText:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_longtext);
            // Unknown has its own caption here, though its placeholder is null and its icon is 0.
            case Unknown:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_unknown);
            case Created:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_created);
            case Updated:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_updated);
            case FileName:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_filename);
            case Favorite:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_favorite);
            case Chat:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_chat);
        }
        return null;
    }

    /**
     * As with captions, only FileName depends on the model, choosing the file or folder
     * placeholder; all other kinds use getPlaceholder().
     */
    public String getPlaceholder(NodeDataItemModel topArea) {
        switch (this) {
            case FileName:
                return CamelotApplication.localize((topArea.getItemModel() instanceof FileModel ? R.string.file_detail_metadata_type_filename_placeholder : R.string.folder_detail_metadata_type_filename_placeholder));
        }
        return getPlaceholder();
    }

    /**
     * Fifteen kinds have a placeholder. Unknown, Private, FoolPin, EPUK, Created, Updated,
     * Favorite, Document and Chat return null, so callers get no text for them.
     */
    public String getPlaceholder() {
        switch (this) {
            case FileName:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_filename_placeholder);
            case PlainText:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_plaintext_placeholder);
            case LongText:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_longtext_placeholder);
            case Number:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_number_placeholder);
            case CardNumber:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_cardnumber_placeholder);
            case PhoneNumber:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_phonenumber_placeholder);
            case Email:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_email_placeholder);
            case Photo:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_photo_placeholder);
            case Video:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_video_placeholder);
            case Location:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_location_placeholder);
            case Expiration:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_expiration_placeholder);
            case URL:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_url_placeholder);
            case PIN:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_pin_placeholder);
            case Password:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_password_placeholder);
            case WifiPassword:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_wifipassword_placeholder);
        }
        return null;
    }

    /**
     * Returns a drawable resource id, where 0 means no icon. Only FoolPin, EPUK and Favorite have
     * one; Chat is not listed and gets 0 from the default.
     */
    public int getIcon() {
        switch (this) {
            case Private:
                return 0;
            case FoolPin:
                return R.drawable.ic_fool_pin;
            case EPUK:
                return R.drawable.ic_epuk;
            case PlainText:
                return 0;
            case Number:
                return 0;
            case CardNumber:
                return 0;
            case PhoneNumber:
                return 0;
            case Email:
                return 0;
            case Photo:
                return 0;
            case Video:
                return 0;
            case Document:
                return 0;
            case Location:
                return 0;
            case Expiration:
                return 0;
            case URL:
                return 0;
            case PIN:
                return 0;
            case Password:
                return 0;
            case WifiPassword:
                return 0;
            case LongText:
                return 0;
            case Unknown:
                return 0;
            case Created:
                return 0;
            case Updated:
                return 0;
            case FileName:
                return 0;
            case Favorite:
                return R.drawable.ic_favorite;
        }
        return 0;
    }

    /**
     * Resolves the drawable through the application context on each call. It covers exactly the
     * fourteen kinds returned by getUserEditableValues and returns null for every other kind,
     * including FileName and Document.
     */
    public Drawable getActionSheetIcon() {
        switch (this) {
            case PlainText:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_text);
            case Number:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_number);
            case CardNumber:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_card);
            case PhoneNumber:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_phone);
            case Email:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_email);
            case Photo:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_picture);
            case Video:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_video);
            case Location:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_location);
            case Expiration:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_date);
            case URL:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_website);
            case PIN:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_pin);
            case Password:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_password);
            case WifiPassword:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_wifi);
            case LongText:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_component_note);
        }
        return null;
    }

    /**
     * False for eight kinds: Unknown, Private, FoolPin, EPUK, Created, Updated, Favorite and Chat.
     * Every other kind, including FileName and Document, counts as a component.
     */
    public boolean isComponent() {
        switch (this) {
            case Unknown:
                return false;
            case Private:
                return false;
            case FoolPin:
                return false;
            case EPUK:
                return false;
            case Created:
                return false;
            case Updated:
                return false;
            case Favorite:
                return false;
            case Chat:
                return false;
        }
        return true;
    }

    /**
     * Private, EPUK and Favorite are always shown. FoolPin is shown only when fpVisible is true,
     * and no other kind reads that flag. Everything else returns false.
     */
    public boolean isVisibleProperty(boolean fpVisible) {
        switch (this) {
            case Private:
                return true;
            case FoolPin:
                return fpVisible;
            case EPUK:
                return true;
            case Favorite:
                return true;
        }
        return false;
    }

    /**
     * Does not follow isComponent: FileName is a component but cannot be deleted, while Chat is
     * not a component but can be deleted.
     */
    public boolean isUserDeletable() {
        switch (this) {
            case Unknown:
                return false;
            case Private:
                return false;
            case FoolPin:
                return false;
            case EPUK:
                return false;
            case Created:
                return false;
            case Updated:
                return false;
            case FileName:
                return false;
            case Favorite:
                return false;
        }
        return true;
    }

    /**
     * Only Photo and Video are excluded; every other kind, including Unknown and Chat, reports
     * clipboard support.
     */
    public boolean supportsClipboard() {
        switch (this) {
            case Photo:
                return false;
            case Video:
                return false;
        }
        return true;
    }

    public static List<NodeDataItemType> getUserEditableValues() {
        // Builds a fresh list on each call. Document is excluded here even though isComponent and
        // isUserDeletable treat it like an ordinary component.
        List<NodeDataItemType> disabledItems = new ArrayList<>(Arrays.asList(
                NodeDataItemType.FoolPin,
                NodeDataItemType.EPUK,
                NodeDataItemType.Unknown,
                NodeDataItemType.Created,
                NodeDataItemType.Updated,
                NodeDataItemType.FileName,
                NodeDataItemType.Private,
                NodeDataItemType.Favorite,
                NodeDataItemType.Document,
                NodeDataItemType.Chat
        ));

        // Keeps the fourteen non-excluded kinds, sorted by ascending getOrder: PlainText,
        // LongText, Number, Expiration, Photo, Video, Location, URL, Email, Password, PIN,
        // CardNumber, PhoneNumber, WifiPassword. values() gives declaration order and sorted is
        // stable on this ordered stream, so kinds with equal order keep that order. A new constant
        // that is not excluded appears here with order 0 and sorts first.
        return Arrays.stream(NodeDataItemType.values())
                .filter(p -> !disabledItems.contains(p))
                .sorted((a, b) -> (a.getOrder() - b.getOrder()))
                .collect(Collectors.toList());
    }

    /**
     * Covers exactly the fourteen editable kinds in steps of 100, so a new kind can sit between
     * two others without renumbering; Email at 900 falls between URL at 800 and Password at 1000.
     * The values stay within 0 to 1400, so the subtracting comparator cannot overflow.
     */
    private int getOrder() {
        switch (this) {
            case PlainText:
                return 100;
            case LongText:
                return 200;
            case Number:
                return 300;
            case CardNumber:
                return 1200;
            case PhoneNumber:
                return 1300;
            case Email:
                return 900;
            case Photo:
                return 500;
            case Video:
                return 600;
            case Location:
                return 700;
            case Expiration:
                return 400;
            case URL:
                return 800;
            case PIN:
                return 1100;
            case Password:
                return 1000;
            case WifiPassword:
                return 1400;
        }
        return 0;
    }
}
