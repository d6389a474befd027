/*
 * Robolectric tests of photo, video and location fields in an item's detail, run through the pages
 * and dialogs a user would touch. Device services are replaced: PragueGeocoder answers geocoding
 * for one street, the media metadata retriever shadow supplies a clip's size and frame, and the
 * tests call the picker callbacks directly with files they write themselves. Results are checked
 * by loading stored images through PersistenceManager, and the location test also checks them
 * after reopening the item.
 */
package cz.elvitro.camelot;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import cz.elvitro.camelot.databinding.CellLocalIconBinding;
import cz.elvitro.camelot.databinding.CellPlaceBinding;
import cz.elvitro.camelot.databinding.PageMapPickerBinding;
import cz.elvitro.camelot.databinding.PageVideoPlayerBinding;
import cz.elvitro.camelot.extensions.BitmapExtensionSize;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.localIcons.LocalIcon;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.viewmodels.files.PagerItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.gallery.VideoViewModel;
import cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel;
import cz.elvitro.camelot.viewmodels.map.MapPickerViewModel;
import cz.elvitro.camelot.views.CustomMapView;
import cz.elvitro.camelot.views.CustomVideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures, video and a map location in an item's fields. */
@Config(shadows = FieldMediaTest.PragueGeocoder.class)
public class FieldMediaTest extends ItemDetailPages {

    /**
     * The only place PragueGeocoder knows; the photo EXIF, the map picks and the assertions all
     * use it.
     */
    private static final LatLng PRAGUE = new LatLng(50.0865, 14.4175);

    /** The device's geocoding service: one street in Prague, found by its name or near its point. */
    @Implements(Geocoder.class)
    public static class PragueGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Counts as near when latitude and longitude differences add up to less than 0.01
            // degrees; the map tap at 49.0, 15.0 is far off and finds nothing.
            return Math.abs(latitude - PRAGUE.latitude) + Math.abs(longitude - PRAGUE.longitude) < 0.01 ? karlova() : new ArrayList<>();
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // The typed name, lowercased, matches when it is a substring of the known address, so
            // "Karlova" and "prague" both find it.
            return "karlova 1, prague".contains(name.toLowerCase(Locale.US)) ? karlova() : new ArrayList<>();
        }

        private static List<Address> karlova() {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Karlova 1, Prague");
            address.setThoroughfare("Karlova");
            address.setLocality("Prague");
            address.setLatitude(PRAGUE.latitude);
            address.setLongitude(PRAGUE.longitude);
            // Returns a new mutable list holding one address.
            return new ArrayList<>(Collections.singletonList(address));
        }
    }

    @Test
    public void fieldPictureFromCameraGalleryAndTheBundledIcons() throws Exception {
        openNewItem("Pictures");
        NodeDataItemModel photo = addField(NodeDataItemType.Photo);
        // The LOW size turns the 1200 px wide photo into a stored image 240 px wide, and its
        // Prague EXIF gives the text "Karlova, Prague" and a location.
        takePhoto(photo, jpeg(1200, 900, true), BitmapExtensionSize.LOW);
        assertEquals(240, stored(photo.getDataItem().getValue().getBlobRef()).getWidth());
        assertEquals("the place from the Geocoder", "Karlova, Prague", photo.textValue.get());
        assertEquals(PRAGUE.latitude, photo.locationValue.get().getLatitude(), 1e-4);

        tapValue(photo);
        chooseInDialog(string(R.string.general_gallery));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        ((ImagePickerCallback) picker()).onImagesChosen(chosen(new ChosenImage(), jpeg(300, 200, false)));
        chooseInDialog(compression(BitmapExtensionSize.ORIGINAL));
        waitFor(() -> dialog() != null && dialog().getButton(POSITIVE).getText().equals(string(R.string.general_yes)));
        // The yes/no dialog that follows is declined with the negative button.
        pressDialogButton(NEGATIVE);
        assertEquals(300, stored(photo.getDataItem().getValue().getBlobRef()).getWidth());
        assertNull(photo.locationValue.get());

        tapValue(photo);
        chooseInDialog(string(R.string.general_icon));
        assertTrue(top() instanceof LocalIconsCollectionViewModel);
        screenshot("item-icons");
        // The first icon cell holding a LocalIcon is tapped; this returns to the detail page and
        // stores that icon's image in the field.
        CellLocalIconBinding icon = binding(CellLocalIconBinding.class, b -> b.getIconModel() instanceof LocalIcon);
        tap(icon.getRoot());
        assertTrue(top() instanceof PagerItemDetailViewModel);
        waitFor(() -> stored(photo.getDataItem().getValue().getBlobRef()).sameAs(icon.getIconModel().image.get()));
        screenshot("item-photo-icon");
    }

    @Test
    public void resizeAStoredImageFromTheFieldMenu() throws Exception {
        openNewItem("Resize");
        NodeDataItemModel photo = addField(NodeDataItemType.Photo);
        takePhoto(photo, jpeg(1200, 900, false), BitmapExtensionSize.ORIGINAL);
        BlobRef image = photo.getDataItem().getValue().getBlobRef();
        // Stored at original size, 1200 by 900 px; MEDIUM then resizes it to 480 by 360 px,
        // keeping the 4:3 shape.
        assertEquals(1200, stored(image).getWidth());
        fieldMenu(photo, R.string.file_detail_actions_resizeimage_title);
        chooseInDialog(compression(BitmapExtensionSize.MEDIUM));
        waitFor(() -> stored(image).getWidth() == 480);
        assertEquals(360, stored(image).getHeight());
        assertNull("the progress is closed", dialog());
    }

    @Test
    public void fieldVideoFromTheCameraAndItsPlaybackScreen() throws Exception {
        openNewItem("Video");
        NodeDataItemModel video = addField(NodeDataItemType.Video);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = File.createTempFile("clip", ".mp4", activity.getExternalCacheDir());
        // Seeded random bytes, so the clip's content is fixed and can be compared after playback.
        byte[] content = new byte[3000];
        new Random(7).nextBytes(content);
        Files.write(clip.toPath(), content);
        // What the device's media framework reads from the clip: its size, length and middle frame.
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame at 1,000,000 microseconds is one second into the 2000 ms clip, the middle
        // named above.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1_000_000, frame);

        tapValue(video);
        chooseInDialog(string(R.string.general_camera));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        ((VideoPickerCallback) picker()).onVideosChosen(chosen(new ChosenVideo(), clip));
        waitFor(() -> video.getDataItem().getValue().getBlobRef() != null && video.getDataItem().getValue().getThumbBlobRef() != null);
        int thumb = stored(video.getDataItem().getValue().getThumbBlobRef()).getPixel(1, 1);
        // A pure blue thumbnail pixel proves the registered frame became the thumbnail.
        assertTrue("the frame is the thumbnail", Color.blue(thumb) > 240 && Color.red(thumb) < 16);
        screenshot("item-video");

        // Done leaves edit mode, so tapping the value plays the video instead of replacing it.
        menu(string(R.string.general_edit_done));
        tapValue(video);
        VideoViewModel player = top();
        waitFor(() -> player.source.get() != null);
        File shown = player.source.get();
        // The file given to the player holds exactly the clip's original bytes.
        assertArrayEquals(content, Files.readAllBytes(shown.toPath()));
        ShadowVideoView screen = shadowOf(view(binding(PageVideoPlayerBinding.class, b -> true), CustomVideoView.class));
        assertEquals(Uri.fromFile(shown).toString(), screen.getVideoURIString());
        // Firing the prepared listener by hand must start playback.
        screen.getOnPreparedListener().onPrepared(null);
        assertEquals("it plays once ready", ShadowVideoView.START, screen.getCurrentVideoState());
        activity.onBackPressed();
        settle();
        assertTrue(top() instanceof PagerItemDetailViewModel);
        // Going back must delete the player's decrypted copy.
        assertFalse("the decrypted copy is gone", shown.exists());
    }

    @Test
    public void pickALocationOnTheMapPicker() throws Exception {
        openNewItem("Place");
        NodeDataItemModel place = addField(NodeDataItemType.Location);
        tapValue(place);
        MapPickerViewModel picker = top();
        PageMapPickerBinding page = binding(PageMapPickerBinding.class, b -> b.getViewModel() == picker);
        // Typing "karlova" searches through PragueGeocoder, and the matching place cell is tapped.
        editText(page).setText("karlova");
        settle();
        tap(binding(CellPlaceBinding.class, b -> "Karlova 1".equals(b.getPlace().a())).getRoot());
        GoogleMap[] map = new GoogleMap[1];
        view(page, CustomMapView.class).getMapAsync(m -> map[0] = m);
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(PRAGUE, map[0].getCameraTarget());
        assertEquals("Karlova 1, Prague", editText(page).getText().toString());
        screenshot("item-map-picker");

        // A tap on the map moves the pick to that point; a tap on Prague moves it back before Done
        // stores the field.
        map[0].performClick(new LatLng(49.0, 15.0));
        settle();
        assertEquals("a tap moves the pick", new LatLng(49.0, 15.0), picker.placeLatLng.get());
        map[0].performClick(PRAGUE);
        settle();
        menu(string(R.string.general_edit_done));
        assertTrue(top() instanceof PagerItemDetailViewModel);
        assertEquals("Karlova 1, Prague", place.textValue.get());
        // Reopening checks that the address text and the coordinates were saved.
        reopen("Place");
        NodeDataItemModel stored = field(detail(), NodeDataItemType.Location);
        assertEquals("Karlova 1, Prague", stored.textValue.get());
        assertEquals(PRAGUE.longitude, stored.locationValue.get().getLongitude(), 1e-6);
    }

    /** A camera photo taken into the field: the camera result, then the size the user picks. */
    private void takePhoto(NodeDataItemModel photo, File jpeg, BitmapExtensionSize size) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapValue(photo);
        chooseInDialog(string(R.string.general_camera));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        // The old thumbnail reference is kept so the wait below ends once any new reference is
        // stored.
        BlobRef before = photo.getDataItem().getValue().getThumbBlobRef();
        ((ImagePickerCallback) picker()).onImagesChosen(chosen(new ChosenImage(), jpeg));
        chooseInDialog(compression(size));
        waitFor(() -> photo.getDataItem().getValue().getThumbBlobRef() != before);
    }

    private static String compression(BitmapExtensionSize size) {
        // Builds the dialog label as "name (SIZE)", with the enum's name in the brackets.
        int name = size == BitmapExtensionSize.ORIGINAL ? R.string.image_action_compress_original
                : size == BitmapExtensionSize.MEDIUM ? R.string.image_action_compress_medium : R.string.image_action_compress_low;
        return String.format("%s (%s)", string(name), size);
    }

    /** A photo file as a camera writes it, taken in Prague when asked (EXIF tags). */
    private File jpeg(int width, int height, boolean inPrague) throws Exception {
        // A solid-colour picture written as a JPEG at quality 90; Prague's coordinates go into its
        // EXIF only when inPrague is true.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        File file = File.createTempFile("photo", ".jpg", activity.getExternalCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (inPrague) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setLatLong(PRAGUE.latitude, PRAGUE.longitude);
            exif.saveAttributes();
        }
        return file;
    }

    private static Bitmap stored(BlobRef image) {
        // The one-element array receives the bitmap from the loadImage callback while the test
        // waits for it.
        Bitmap[] loaded = new Bitmap[1];
        PersistenceManager.getInstance().loadImage(image, bitmap -> loaded[0] = bitmap);
        waitFor(() -> loaded[0] != null);
        return loaded[0];
    }
}
