/*
 * Base class for the app's screen view models. It binds a bottom toolbar whose taps go to
 * overridable hooks, imports picked images, videos and files one at a time through selection
 * hooks, shares items behind a password, checks the storage plan before adds, and drives the
 * Camelot login button. onAppearing and onDisappearing must be called in pairs: the first
 * registers a login-state callback and may lock portrait after saving the current orientation, and
 * the second removes the callback and restores that orientation. Imports run recursively: each
 * selection hook gets a done runnable that hides the loading dialog and starts the next index, so
 * an override must call it for the import to continue.
 */
package cz.elvitro.camelot.viewmodels.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.extensions.BitmapExtensionSize;
import cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.PlanLimitationManager;
import cz.elvitro.camelot.managers.datatransfer.ShareManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.FileUtils;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.ProgressDialogUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.viewmodels.login.PINEntryViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel;
import cz.elvitro.camelot.viewmodels.purchases.StoragePlansPurchasesViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.ViewModelBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CamelotViewModelBase extends ViewModelBase {

    /**
     * Built from getClass(), so log lines carry the concrete subclass name rather than this base
     * class.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    public final ObservableArrayList<BottomToolbarItem> bottomToolbarItems = new ObservableArrayList<>();
    /**
     * Every toolbar item gets the same cell layout and the shared click listener as a binding
     * extra, whatever its position.
     */
    public final OnItemBind<BottomToolbarItem> onBottomToolbarItemBind = new OnItemBind<BottomToolbarItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, BottomToolbarItem item) {
            itemBinding.set(BR.bottomToolbarItem, R.layout.cell_bottom_toolbar_item).bindExtra(BR.onBottomToolbarItemClick, bottomToolbarItemClick);
        }
    };

    /**
     * Written only when shouldLockPortraitOrientation is true in onAppearing and read back in
     * onDisappearing. The override must return the same value at both times, or an orientation
     * that was never saved is restored.
     */
    private int previousOrientation;

    // Both the passcode context and the fool PIN flag decide the Camelot button icon, so a
    // change to either refreshes the bound icon while this page is showing.
    private final Observable.OnPropertyChangedCallback camelotButtonIconCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyPropertyChanged(BR.camelotButtonIcon);
        }
    };

    public CamelotViewModelBase(@Nullable ViewModelBase presenter) {
        super(presenter);
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        // Both singletons hold this callback while the page is showing, so changes to either one
        // trigger notifyPropertyChanged on the icon.
        LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(camelotButtonIconCallback);
        LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(camelotButtonIconCallback);
        // The login state may have changed while the page was hidden and no callback was
        // registered, so the icon is refreshed once on every appearance.
        notifyPropertyChanged(BR.camelotButtonIcon);
        if (shouldLockPortraitOrientation()){
            previousOrientation = MainActivity.getInstance().getRequestedOrientation();
            MainActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        // Mirrors the registration in onAppearing, so a hidden page stops reacting to login
        // changes and the singletons drop their reference to it.
        LoginManager.getInstance().passcodeContext.removeOnPropertyChangedCallback(camelotButtonIconCallback);
        LoginManager.getInstance().foolPinUnlocked.removeOnPropertyChangedCallback(camelotButtonIconCallback);
        if (shouldLockPortraitOrientation()){
            MainActivity.getInstance().setRequestedOrientation(previousOrientation);
        }
    }

    /**
     * Routes binding clicks to the protected hooks below. A long click always returns true, so the
     * event counts as handled even when the hook does nothing.
     */
    private IOnBottomToolbarItemClick bottomToolbarItemClick = new IOnBottomToolbarItemClick() {

        @Override
        public void onBottomToolbarItemClick(BottomToolbarItem item) {
            OnBottomToolbarItemClicked(item);
        }

        @Override
        public boolean onBottomToolbarItemLongClick(BottomToolbarItem item) {
            OnBottomToolbarItemLongClicked(item);
            return true;
        }
    };

    /**
     * The default only logs the item type. Subclasses override this and its long-click partner to
     * act on the toolbar.
     */
    protected void OnBottomToolbarItemClicked(BottomToolbarItem item){
        Log.d("Camelot.Android", "OnBottomToolbarItemClicked: " + item.getItemType());
    }

    protected void OnBottomToolbarItemLongClicked(BottomToolbarItem item){
        Log.d("Camelot.Android", "OnBottomToolbarItemLongClicked: " + item.getItemType());
    }

    /**
     * Starts true. Screens that should not show the Camelot button set it to false.
     */
    public final ObservableBoolean hasCamelotButton = new ObservableBoolean(true);

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) MainActivity.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the decor view's root window, so the keyboard closes no matter which
        // view has focus. HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
        imm.hideSoftInputFromWindow(MainActivity.getInstance().getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void pickImageFromCamera(){
        // Camera captures pass deleteOriginal false and gallery picks pass true. That flag alone
        // decides whether the remove-assets question appears after the import.
        MainActivity.getInstance().pickImageFromCamera(images -> {
            importImage(images,0,false);
        });
    }

    public void pickImageFromGallery(boolean ifRemove){
        MainActivity.getInstance().pickImageFromGallery(ifRemove, images ->{
            importImage(images,0,true);
        });
    }

    public void pickVideoFromCamera(){
        MainActivity.getInstance().pickVideoFromCamera(videos -> {
            importVideo(videos,0,false);
        });
    }

    public void pickVideoFromGallery(boolean ifRemove){
        MainActivity.getInstance().pickVideoFromGallery(ifRemove, videos ->{
            importVideo(videos,0,true);
        });
    }

    public void pickFile(){
        MainActivity.getInstance().pickFile(files ->{
            importFile(files,0);
        });
    }

    /**
     * Empty defaults for subclasses. The image, video and file hooks must call done when finished,
     * or the loading dialog stays up and the remaining items are never imported.
     */
    protected void onImageSelected(Bitmap bitmap, String originalName, LocationItem locationItem, Date createdAt, boolean hasNext, int currentPosition, Runnable done) {}
    protected void onVideoSelected(String filePath, String originalName, LocationItem locationItem, Date createdAt, boolean hasNext, Runnable done) {}
    protected void onFileSelected(String filePath, String originalName, boolean hasNext, Runnable done) {}
    protected void onCodeScanned(String code) {}

    protected void importImage(List<ChosenImage> images, int currentIndex, boolean deleteOriginal){
        // The recursion ends when the index reaches the list size. An empty list goes straight to
        // cleanup.
        if (images.size() == currentIndex){
            tryRemoveMediaFiles(images,deleteOriginal);
            return;
        }

        ChosenImage image = images.get(currentIndex);
        Bitmap bmp = BitmapExtension.getBitmapFromPath(image.getOriginalPath(), image.getOrientation());
        // Falls back to the current time when the picker gives no creation date.
        Date date = Optional.ofNullable(image.getCreatedAt()).orElse(new Date());
        // The name is a 14-digit timestamp made of year, month, day, hour, minute and second, so
        // two images with the same second-level creation time get the same name.
        String originalName = new SimpleDateFormat("yyyyMMddHHmmss").format(date);

        LocationItem locationItem = BitmapExtension.getLocationFromExif(context, image.getQueryUri());
        // One loading dialog is shown per item and titled with that item's generated name. The
        // done runnable below hides it before moving on.
        Runnable hideLoading = ProgressDialogUtils.showIndeterminateLoading(getPresenter().getContext(), originalName);

        // hasNext reflects whether more than one item was picked, not whether another item
        // remains. With three images it is true for the third as well, and with one image it is
        // false.
        onImageSelected(bmp, originalName, locationItem, date, images.size() > 1, currentIndex, ()->{
            hideLoading.run();
            importImage(images,currentIndex + 1, deleteOriginal);
        });
    }

    protected void importVideo(List<ChosenVideo> videos, int currentIndex, boolean deleteOriginal){
        if (videos.size() == currentIndex){
            tryRemoveMediaFiles(videos,deleteOriginal);
            return;
        }

        ChosenVideo video = videos.get(currentIndex);

        Date date = Optional.ofNullable(video.getCreatedAt()).orElse(new Date());
        // Unlike images, the name comes from the current time, while the creation date still goes
        // to the hook as date.
        String originalName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Runnable hideLoading = ProgressDialogUtils.showIndeterminateLoading(getPresenter().getContext(), originalName);
        // Videos never get a location, so the hook always receives null here.
        onVideoSelected(video.getOriginalPath(), originalName, null, date, videos.size() > 1, ()->{
            hideLoading.run();
            importVideo(videos,currentIndex + 1, deleteOriginal);
        });

    }

    /**
     * Offers the four sizes in the order original, high, medium, low. Each label has the size's
     * text in parentheses.
     */
    protected void showCompressionOptionsDialog(Consumer<BitmapExtensionSize> selectedSizeCallback){

        List<String> compressionOptions = new ArrayList<>();

        compressionOptions.add(String.format("%s (%s)", localize(R.string.image_action_compress_original), BitmapExtensionSize.ORIGINAL.toString()));
        compressionOptions.add(String.format("%s (%s)", localize(R.string.image_action_compress_high), BitmapExtensionSize.HIGH.toString()));
        compressionOptions.add(String.format("%s (%s)", localize(R.string.image_action_compress_medium), BitmapExtensionSize.MEDIUM.toString()));
        compressionOptions.add(String.format("%s (%s)", localize(R.string.image_action_compress_low), BitmapExtensionSize.LOW.toString()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getPresenter().getContext());
        builder.setTitle(localize(R.string.image_action_compress_title));
        builder.setItems(compressionOptions.toArray(new CharSequence[0]), (dialog, which) -> {

            dialog.dismiss();

            String selectedOption = compressionOptions.get(which).toString();
            // Maps the tapped text back to a size by checking which localized label it contains,
            // in this fixed order. If one label contains another, the earlier check wins. If none
            // matches, the callback is never called.
            if (selectedOption.contains(localize(R.string.image_action_compress_original))) {
                selectedSizeCallback.accept(BitmapExtensionSize.ORIGINAL);
            } else if (selectedOption.contains(localize(R.string.image_action_compress_high))) {
                selectedSizeCallback.accept(BitmapExtensionSize.HIGH);
            } else if (selectedOption.contains(localize(R.string.image_action_compress_medium))) {
                selectedSizeCallback.accept(BitmapExtensionSize.MEDIUM);
            } else if (selectedOption.contains(localize(R.string.image_action_compress_low))) {
                selectedSizeCallback.accept(BitmapExtensionSize.LOW);
            }

        });
        builder.show();
    }

    /**
     * Unlike images and videos, picked files are not passed to tryRemoveMediaFiles after the last
     * one, so nothing is deleted or asked about.
     */
    private void importFile(List<ChosenFile> files, int currentIndex){
        if (files.size() == currentIndex){
            return;
        }
        ChosenFile file = files.get(currentIndex);
        Runnable hideLoading = ProgressDialogUtils.showIndeterminateLoading(getPresenter().getContext(), file.getDisplayName());
        onFileSelected(file.getOriginalPath(), file.getDisplayName(), files.size() > 1, new Runnable() {
            @Override
            public void run() {
                hideLoading.run();
                importFile(files,currentIndex + 1);
            }
        });
    }

    private<T extends ChosenFile> void tryRemoveMediaFiles(List<T> files, boolean deleteOriginal) {


        // Deletes every item's getOriginalPath file, whether or not the user is asked next. The
        // hooks have already run for all items by this point.
        files.forEach(x-> FileUtils.deleteFileAtPath(getPresenter().getContext(),x.getOriginalPath()));
        if (!deleteOriginal) {
            return;
        }

        // The question includes the item count. Deletion only happens if the user confirms.
        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.general_appname), localize(R.string.general_question_remove_assets_android, files.size()), localize(R.string.general_yes), localize(R.string.general_no), ()->{

            // Despite its name, this handles both kinds. For images it deletes the file resolved
            // from the query URI, the picked path and both thumbnails. For videos it deletes the
            // resolved file, the picked path, the preview image and both preview thumbnails.
            Consumer<T> deleteImage = file ->{
                if (file instanceof ChosenImage){
                    String originalFilePath = FileUtils.getOriginalImageFilePath(getPresenter().getContext(), Uri.parse(file.getQueryUri()));
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), originalFilePath);
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), file.getOriginalPath());
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), ((ChosenImage) file).getThumbnailPath());
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), ((ChosenImage) file).getThumbnailSmallPath());
                }
                if (file instanceof ChosenVideo){
                    String originalFilePath = FileUtils.getOriginalVideoFilePath(getPresenter().getContext(), Uri.parse(file.getQueryUri()));
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), originalFilePath);
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), file.getOriginalPath());
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), ((ChosenVideo) file).getPreviewImage());
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), ((ChosenVideo) file).getPreviewThumbnail());
                    FileUtils.deleteFileAtPath(getPresenter().getContext(), ((ChosenVideo) file).getPreviewThumbnailSmall());
                }
            };

            files.forEach(deleteImage);
        });
    }

    public void showQrReader(){
        MainActivity.getInstance().showQRReader(code->{
            onCodeScanned(code);
        });
    }

    public void shareItems(List<BaseFileItemModel> items) {

        // A null password from the alert means the user backed out, and nothing is shared. An
        // empty password still shares, but chooses the no-password result message.
        AlertUtils.showSharePasswordAlertWithInput(getPresenter().getContext(),localize(R.string.share_password_title),localize(R.string.share_password_message), localize(R.string.general_share), new AlertUtils.OnAlertTextListener() {
            @Override
            public void onText(String password) {
                if (password == null){
                    return;
                }

                log.info("FileListViewController.shareItems items: {}", items.size());
                AnalyticsManager.getInstance().logEvent("share_items","count", "" + items.size());
                ShareManager shareManager = new ShareManager();
                BiFunction<Float, Boolean, String> hideLoading = ProgressDialogUtils.showDeterminateLoading(getPresenter().getContext(), localize(R.string.share_uploading));
                // The progress callback scales the manager's progress by 1/100, so 45 shows as
                // 0.45 in the dialog. It returns true while the upload is not completed.
                shareManager.share(password, items, (progress, completed)->{
                    hideLoading.apply(progress / 100f, false);
                    return !completed;

                }, url ->{

                    // The final call passes full progress and true, whatever the outcome, before
                    // the result is handled.
                    hideLoading.apply(1.0f, true);

                    // A null URL means the upload failed, and the user sees an error toast instead
                    // of the share sheet. On success the message stacks the result text, the
                    // expiration note and the share URL on separate lines.
                    if (url != null){
                        String shareMessage = TextUtils.isEmpty(password) ? localize(R.string.share_result_message_nopassword, url) : localize(R.string.share_result_message_password, url);

                        ShareUtils.share(getPresenter().getContext(), String.format("%s\n%s\n%s", shareMessage,
                                localize(R.string.share_result_message_expiration),
                                ShareUtils.createShareUrl(url)));
                    }
                    else {
                        ProgressDialogUtils.showErrorToast(getPresenter().getContext(),
                                localize(R.string.share_uploading_failed));
                    }
                });
            }
        });
    }

    /**
     * The check is asynchronous, so callback runs later and only when the plan allows another
     * item. Otherwise an upgrade prompt appears and callback is never run.
     */
    public void handlePlanLimitation(Runnable callback) {

        // first check plan limitation
        PlanLimitationManager.getInstance().canAddItem(result -> {
            if (result.canAddItem()== false) {
                showPlanLimitAlert(result.getCurrentSize(), result.getLimitSize());
            } else {
                callback.run();
            }
        });
    }

    private void showPlanLimitAlert(BigInteger currentSize, BigInteger limitSize) {
        // commons-io rounds down to whole units, so 1,572,864 bytes shows as "1 MB" and a usage
        // near the limit can look equal to it.
        String currentSizeHumanReadable = org.apache.commons.io.FileUtils.byteCountToDisplaySize(currentSize);
        String limitSizeHumanReadable = org.apache.commons.io.FileUtils.byteCountToDisplaySize(limitSize);

        AlertUtils.showQuestionAlert(getPresenter().getContext(),
                localize(R.string.plan_limit_title),
                localize(R.string.plan_limit_message, currentSizeHumanReadable, limitSizeHumanReadable),
                localize(R.string.general_upgrade),
                localize(R.string.general_cancel),
                () -> {
                    // Pushes the storage plans page with this view model as its presenter.
                    getPresenter().push(new StoragePlansPurchasesViewModel(this));
                });
    }

    /* Camelot Button Handling
     */

    @Bindable
    public Drawable getCamelotButtonIcon() {
        // switch between puk unlocked, pin unlocked and locked

        PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();
        // The icon depends on two inputs. With no passcode context it is public. With one it is
        // puk when isPuk, otherwise private. Each of these has a fool-PIN variant when
        // foolPinUnlocked is set, giving six icons in total.
        if (passcodeContext != null) {

            if (passcodeContext.isPuk() && LoginManager.getInstance().foolPinUnlocked.get()) {
                return MainActivity.getInstance().getDrawable(R.drawable.icon_camelot_puk_fool_pin);

            } else if (passcodeContext.isPuk() && !LoginManager.getInstance().foolPinUnlocked.get()) {
                return MainActivity.getInstance().getDrawable(R.drawable.icon_camelot_puk);

            } else if (LoginManager.getInstance().foolPinUnlocked.get()) {
                return MainActivity.getInstance().getDrawable(R.drawable.icon_camelot_private_fool_pin);

            } else {
                return MainActivity.getInstance().getDrawable(R.drawable.icon_camelot_private);
            }

        } else { // no passcode context
            if (LoginManager.getInstance().foolPinUnlocked.get()) {
                return MainActivity.getInstance().getDrawable(R.drawable.icon_camelot_public_fool_pin);
            } else {
                return MainActivity.getInstance().getDrawable(R.drawable.icon_camelot_public);
            }
        }
    }

    public void camelotButtonSingleTap() {

        // A single tap logs out whenever a passcode context exists or the fool PIN is unlocked.
        // Only the fully locked state opens PIN entry.
        if (LoginManager.getInstance().passcodeContext.get() != null) {
            doLogout();
        } else if (LoginManager.getInstance().foolPinUnlocked.get()) {
            doLogout();
        } else {
            showPinEntryPage();
        }
    }

    public boolean camelotButtonLongTap() {
        // A long tap opens PIN entry in every state, even when already unlocked, and returns true
        // to consume the gesture.
        showPinEntryPage();
        return true;
    }

    private void doLogout() {
        LoginManager.getInstance().logout();
        // After logout the navigation stack returns to its root, so no page opened under the
        // previous login stays visible.
        getPresenter().popToRoot();
    }

    public void showPinEntryPage() {

        // if no passcode is set, first show the first passcode page
        if (PasscodeManager.getInstance().hasPasscodes() == false) {
            // With no passcode stored yet, the user sets up a first passcode instead of entering
            // one.
            getPresenter().push(new FirstPasscodeViewModel(this));
        } else {
            getPresenter().push(new PINEntryViewModel(this));
        }
    }

    /**
     * Defaults to false. Subclasses return true to keep their page in portrait while it is
     * showing.
     */
    protected boolean shouldLockPortraitOrientation(){
        return false;
    }
}
