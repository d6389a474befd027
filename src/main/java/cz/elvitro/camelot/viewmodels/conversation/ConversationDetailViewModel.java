/*
 * Shows one chat's messages, lets the user send text or a picked image, and offers actions on
 * single messages. While the page is on screen, messagesChanged listens to the chat's messages,
 * and a change of searchText also triggers a refresh; either way updateFilteredMessages rebuilds
 * filteredMessages, which messageBinding turns into cell_message rows. Sending goes from
 * sendAction or onImageSelected through send to ChatFileModelManager, carrying the current ttl.
 * getLayoutManager must have run before the list can be scrolled to its newest message; a long
 * press opens showMessageActions and an image tap opens the gallery.
 */
package cz.elvitro.camelot.viewmodels.conversation;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.extensions.BitmapExtensionSize;
import cz.elvitro.camelot.managers.ChatFileModelManager;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.ChatMessageModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.utils.BindingUtils;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.ProgressDialogUtils;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;
import cz.elvitro.camelot.viewmodels.files.PagerItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.ViewModelBase;

/**
 * One conversation: its messages (filtered by the search text), the message being typed, the time
 * to live for the next message, and sending text or a picked image.
 */
public class ConversationDetailViewModel extends CamelotViewModelBase {

    /**
     * Actions of one message cell.
     */
    public interface MessageOnClickListener {
        /**
         * The returned flag tells whether the long press was consumed; the implementation below
         * opens the action dialog and always returns true.
         */
        boolean onMessageLongClicked(ChatMessageModel messageModel);

        void onMessageImageClicked(ChatMessageModel messageModel);
    }

    /**
     * The ttlAction steps through these values in seconds, then back to no ttl.
     */
    private static final int[] TTL_VALUES = { 10, 60, 5 * 60, 60 * 60, 24 * 60 * 60 };

    /**
     * The chat shown here, set once by the constructor and read by every refresh, every send and
     * every action.
     */
    public final ObservableField<ChatFileModel> chatFileModel = new ObservableField<>();
    /**
     * The text in the input box; sendAction empties it before it sends.
     */
    public final ObservableField<String> message = new ObservableField<>("");
    /**
     * Seconds a sent message lives, or null for no ttl; every send passes it unchanged, for text
     * and images alike.
     */
    public final ObservableField<Integer> currentTTL = new ObservableField<>();
    /**
     * Label for the ttl button, kept null whenever currentTTL is null.
     */
    public final ObservableField<String> currentTTLShortText = new ObservableField<>();
    /**
     * The chat's messages that match the search, in the chat's own order; only
     * updateFilteredMessages changes it, always by replacing its whole content.
     */
    public final ObservableArrayList<ChatMessageModel> filteredMessages = new ObservableArrayList<>();

    /**
     * One instance is shared by every cell, which receives it through bindExtra in messageBinding.
     */
    public final MessageOnClickListener messageActionListener = new MessageOnClickListener() {
        @Override
        public boolean onMessageLongClicked(ChatMessageModel messageModel) {
            showMessageActions(messageModel);
            return true;
        }

        @Override
        public void onMessageImageClicked(ChatMessageModel messageModel) {
            NodeDataItemModel imageModel = messageModel.getImageModel();
            // Messages without an image ignore the tap, so the gallery opens only for image
            // messages, showing that image.
            if (imageModel != null) {
                getPresenter().push(new GalleryViewModel(ConversationDetailViewModel.this, null, imageModel));
            }
        }
    };

    public final OnItemBind<ChatMessageModel> messageBinding = new OnItemBind<ChatMessageModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ChatMessageModel item) {
            // All rows use one layout; the item fills the messageModel variable and the shared
            // listener fills messageActionListener.
            itemBinding.set(BR.messageModel, R.layout.cell_message).bindExtra(BR.messageActionListener, messageActionListener);
            // Loads the image thumbnail once the message is about to be shown.
            item.onShown();
        }
    };

    /**
     * Assigned only by getLayoutManager; while it is null, updateFilteredMessages refilters but
     * skips scrolling.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Every kind of change, even one inserted message, leads to a full refilter, so
     * filteredMessages never has to be patched position by position.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<ChatMessageModel>> messagesChanged = new ObservableList.OnListChangedCallback<ObservableList<ChatMessageModel>>() {
        @Override
        public void onChanged(ObservableList<ChatMessageModel> sender) {
            updateFilteredMessages();
        }

        @Override
        public void onItemRangeChanged(ObservableList<ChatMessageModel> sender, int positionStart, int itemCount) {
            updateFilteredMessages();
        }

        @Override
        public void onItemRangeInserted(ObservableList<ChatMessageModel> sender, int positionStart, int itemCount) {
            updateFilteredMessages();
        }

        @Override
        public void onItemRangeMoved(ObservableList<ChatMessageModel> sender, int fromPosition, int toPosition, int itemCount) {
            updateFilteredMessages();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<ChatMessageModel> sender, int positionStart, int itemCount) {
            updateFilteredMessages();
        }
    };

    public ConversationDetailViewModel(@Nullable ViewModelBase parent, ChatFileModel chatFileModel) {
        super(parent);
        this.chatFileModel.set(chatFileModel);
        // The page title comes from the chat's title through BindingUtils.setAndBind.
        BindingUtils.setAndBind(chatFileModel.title, title);

        this.isSearchViewVisible.set(true);
        // Each edit of the search text refilters at once, so the list follows the typing.
        this.searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateFilteredMessages();
            }
        });
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        ChatFileModel model = chatFileModel.get();
        // While shown, incoming messages raise no alert and the chat counts as read.
        model.setShown(true);
        model.hasNewMessages.set(false);
        // Registered only while the page is visible; onDisappearing removes it again, so a hidden
        // page does no filtering.
        model.messages.addOnListChangedCallback(messagesChanged);
        // Catches changes made while the page was hidden, when no callback was registered.
        updateFilteredMessages();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        ChatFileModel model = chatFileModel.get();
        model.setShown(false);
        // Must undo the registration from onAppearing; without it every later appearance would add
        // the same callback again and refilter once per copy.
        model.messages.removeOnListChangedCallback(messagesChanged);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // A layout manager serves one RecyclerView, so each new page view gets its own.
        layoutManager = new LinearLayoutManager(context);
        // stackFromEnd keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        return layoutManager;
    }

    private void updateFilteredMessages() {
        // Matching is a case-insensitive substring test on the message text, and a null search
        // counts as empty, which keeps everything. Example: the search "HeL" becomes "hel" and
        // keeps "Hello" but drops an image message whose text is null.
        String searched = searchText.get() == null ? "" : searchText.get().toLowerCase();
        List<ChatMessageModel> result = new ArrayList<>();
        for (ChatMessageModel model : chatFileModel.get().messages) {
            if (searched.isEmpty() || (model.text.get() != null && model.text.get().toLowerCase().contains(searched))) {
                result.add(model);
            }
        }
        // The result is built in full first, so the observable list is cleared and filled once
        // instead of changing on every match.
        filteredMessages.clear();
        filteredMessages.addAll(result);
        // The newest message is the last one.
        if (layoutManager != null && !filteredMessages.isEmpty()) {
            layoutManager.scrollToPosition(filteredMessages.size() - 1);
        }
    }

    public void sendAction() {
        String text = message.get();
        // Null or empty input sends nothing and leaves the input as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The input is emptied before the manager answers; a failed send only shows the error
        // toast.
        message.set("");
        send(text, null);
    }

    /**
     * Sending waits until the chat is online; a failed publish is reported, a sent message shows up
     * in the list through the chat's messages.
     */
    private void send(String text, byte[] imageData) {
        // Either text or imageData is null here; the ttl is read at the moment of sending.
        ChatFileModelManager.getInstance().sendUserMessage(text, imageData, currentTTL.get(), chatFileModel.get(), isSent -> {
            if (!isSent) {
                ProgressDialogUtils.showErrorToast(getPresenter().getContext(), localize(R.string.general_error));
            }
        });
    }

    public void ttlAction() {
        // No ttl -> first value -> ... -> last value -> no ttl.
        int index = -1;
        // Looks up the index of the current ttl, which stays -1 when there is no ttl. Example: a
        // ttl of 60 gives index 1, so the next value is 300, shown as "5m"; a ttl of 86400 gives
        // index 4, and 5 is not below the length 5, so the next state is no ttl.
        for (int i = 0; i < TTL_VALUES.length; i++) {
            if (currentTTL.get() != null && currentTTL.get() == TTL_VALUES[i]) {
                index = i;
            }
        }
        Integer ttl = index + 1 < TTL_VALUES.length ? TTL_VALUES[index + 1] : null;
        currentTTL.set(ttl);
        currentTTLShortText.set(ttl == null ? null : ttlShortText(ttl));
    }

    /**
     * For example 10 gives "10s", 300 gives "5m", 3600 gives "1h" and 86400 gives "1d".
     */
    private static String ttlShortText(int seconds) {
        // Units are tried from the largest down, so 86400 becomes "1d" rather than "24h"; a value
        // such as 90 divides by no unit and stays "90s".
        if (seconds % (24 * 60 * 60) == 0) return (seconds / (24 * 60 * 60)) + "d";
        if (seconds % (60 * 60) == 0) return (seconds / (60 * 60)) + "h";
        if (seconds % 60 == 0) return (seconds / 60) + "m";
        return seconds + "s";
    }

    public void moreAction() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getPresenter().getContext());
        builder.setTitle(localize(R.string.general_actions));

        List<CharSequence> actions = new ArrayList<>();
        actions.add(localize(R.string.general_camera));
        actions.add(localize(R.string.general_gallery));
        actions.add(localize(R.string.folder_actions_properties));

        builder.setItems(actions.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();
            // The tapped row is identified by comparing its text with each localized label again,
            // not by its position.
            String action = actions.get(which).toString();
            if (action.equals(localize(R.string.general_camera))) {
                pickImageFromCamera();
            } else if (action.equals(localize(R.string.general_gallery))) {
                pickImageFromGallery(false);
            } else if (action.equals(localize(R.string.folder_actions_properties))) {
                // The chat item's detail sits one page above this one.
                getPresenter().push(new PagerItemDetailViewModel(this, chatFileModel.get(), false, false));
            }
        });
        builder.setNegativeButton(localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    protected void onImageSelected(Bitmap bitmap, String originalName, LocationItem locationItem, Date createdAt, boolean hasNext, int currentPosition, Runnable done) {
        // The base class handles the selection first; this override only adds sending the picture.
        super.onImageSelected(bitmap, originalName, locationItem, createdAt, hasNext, currentPosition, done);
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The picture is scaled to the HIGH size and compressed to JPEG at quality 90 before
            // it goes out as an image message with no text.
            BitmapExtension.resize(bitmap, BitmapExtensionSize.HIGH).compress(Bitmap.CompressFormat.JPEG, 90, out);
            send(null, out.toByteArray());
        }
        // done runs whether or not a bitmap arrived, so the picker flow always finishes.
        done.run();
    }

    private void showMessageActions(ChatMessageModel messageModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getPresenter().getContext());
        builder.setTitle(localize(R.string.general_actions));

        List<CharSequence> actions = new ArrayList<>();
        // Copy is offered only for messages that have text; image-only messages get just favorite
        // and delete.
        if (!TextUtils.isEmpty(messageModel.text.get())) {
            actions.add(localize(R.string.general_copytoclipboard));
        }
        actions.add(localize(R.string.file_detail_metadata_type_favorite));
        actions.add(localize(R.string.general_delete));

        builder.setItems(actions.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();
            String action = actions.get(which).toString();
            if (action.equals(localize(R.string.general_copytoclipboard))) {
                messageModel.copyToClipboard();
            } else if (action.equals(localize(R.string.file_detail_metadata_type_favorite))) {
                // Favorite toggles on each choice; it reads the current value and stores its
                // opposite.
                messageModel.favorite.set(!messageModel.favorite.get());
            } else if (action.equals(localize(R.string.general_delete))) {
                // The message is removed through the manager by the chat and the message's id;
                // this page does not touch filteredMessages itself.
                ChatFileModelManager.getInstance().removeMessage(chatFileModel.get(), messageModel.getChatMessage().getId());
            }
        });
        builder.setNegativeButton(localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    public int getViewId() {
        return R.layout.page_conversation_detail;
    }
}
