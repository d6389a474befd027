/*
 * Presents one chat node as a file item: it wraps the node's chat data item, mirrors its messages
 * as ChatMessageModel objects and tracks whether unread messages exist. A change to the chat value
 * rebuilds the message list, and a change to the new-messages flag swaps the icon, writes the flag
 * into the chat and stores it. Getting a parent folder opens a publisher on the outgoing channel
 * and a subscriber on the incoming one, whose messages go to ChatFileModelManager, while losing it
 * closes both. A task that reposts itself removes messages whose time to live has passed.
 */
package cz.elvitro.camelot.models;

import android.graphics.BitmapFactory;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.ChatFileModelManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.chat.PublishChatManager;
import cz.elvitro.camelot.managers.chat.SubscribeChatManager;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.chat.Chat;
import cz.elvitro.camelot.persistence.chat.ChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import mvvm.Dispatcher;

//Chat file model - data
public class ChatFileModel extends FileModel {
    //Chat shown flag
    private boolean isShown = false;

    //Chat node data
    private NodeDataItemModel chatModel;

    //Chat data
    public final ObservableArrayList<ChatMessageModel> messages = new ObservableArrayList<>();
    /**
     * Starts false so loadImageThumbnail shows the plain chat icon before any chat is read.
     */
    public final ObservableField<Boolean> hasNewMessages = new ObservableField<>(false);
    /**
     * Publisher and subscriber hold the open channels and are null while disconnected.
     */
    public final ObservableField<PublishChatManager> publisher = new ObservableField<>();
    public final ObservableField<SubscribeChatManager> subscriber = new ObservableField<>();

    //Constructor
    public ChatFileModel(Node node, FileItemModelManager fileItemModelManager)
    {
        super(node, fileItemModelManager);

        //Read node chat data
        NodeDataItem dataItem = node.getItems().stream().filter(x -> x.getType() == NodeDataItemType.Chat).findFirst().orElse(null);
        // Only the first chat data item of the node is wrapped.
        if (dataItem != null) {
            chatModel = new NodeDataItemModel(this, dataItem);
        }

        //Register callback on chat property changed
        chatModel.chatValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //Update chat messages
                updateMessages();

            }
        });

        //Update chat messages
        updateMessages();

        //Register callback on new messages change
        hasNewMessages.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Registered after the first updateMessages call, so reading the stored flag does not
            // store the chat again.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //Update model properties
                loadImageThumbnail();
                // The flag is written into the chat object before storing so the stored chat keeps
                // the unread state.
                getChatModel().chatValue.get().setHasNewMessages(hasNewMessages.get());

                //Store chat
                storeChat();
            }
        });

        //Init chat icon
        loadImageThumbnail();

        //Init remover
        postCheckRemoveMessages();
    }

    //Properties
    public boolean isShown() {
        return isShown;
    }
    public void setShown(boolean value) {
        isShown = value;
    } 

    //Message models
    private void updateMessages() {
        //Remove all models
        this.messages.clear();

        //Create new models
        if (this.getChat() != null) {
            //Add all existing messages
            for (ChatMessage chatMessage : this.getChat().getMessages()) {
                // The list is rebuilt from scratch on every chat change, so earlier
                // ChatMessageModel instances and their state, such as a loaded image, are dropped.
                this.messages.add(new ChatMessageModel(chatMessage, this));
            }

            //New messages property
            hasNewMessages.set(this.getChat().getHasNewMessages());
        }
    }

    //Image thumbnail
    @Override
    public void loadImageThumbnail() {
        //Set corresponding icon
        if (this.hasNewMessages.get() != null) {
            // Shows the new-message icon while the flag is true.
            this.iconImage.set(BitmapFactory.decodeResource(context.getResources(), this.hasNewMessages.get() ? R.drawable.image_file_chat_new : R.drawable.image_file_chat));
        }
    }

    //Chat
    public NodeDataItemModel getChatModel() {
        return this.chatModel;
    }
    public Chat getChat() {
        return this.chatModel.chatValue.get();
    }

    //Parent
    @Override
    public void onParentSet() {
        super.onParentSet();

        //Connect / disconnect to new chat every time parent changes
        if (getParentFolder() != null) {
            // With no chat yet, connecting waits for the first change; the callback stays
            // registered, so each later chat change reconnects as well.
            if (this.getChatModel().chatValue.get() != null) {
                //Chat already exist - start connection
                connect();
            }
            else {
                //Chat will be created - add callback for particular change
                this.getChatModel().chatValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        //Chat was created
                        connect();
                    }
                });
            }
        }
        else {
            // Without a parent both channels are closed.
            disconnect();
        }
    }

    //Siblings
    @Override
    public List<BaseFileItemModel> sibilings(boolean includingSelf) {
        //This model doesn't have supports for multiselection actions
        return Arrays.asList(this);
    }

    //Connect/disconnect
    private void connect() {
        // Disconnects first, so repeated calls leave at most one publisher and one subscriber.
        if (this.getChatModel().chatValue.get() != null) {
            //Stop previous connections
            disconnect();

            //Start publisher
            this.publisher.set(new PublishChatManager(this.getChat().getOutgoingChannelId()));

            //Start subscriber
            this.subscriber.set(new SubscribeChatManager(
                this.getChat().getIncomingChannelId(),
                x -> ChatFileModelManager.getInstance().onNewMessage(this, x)
            ));
        }
    }
    /**
     * The null checks skip channels that were never opened.
     */
    private void disconnect() {
        //Stop publisher
        if (this.publisher.get() != null) this.publisher.get().disconnect();
        this.publisher.set(null);

        //Stop subscriber
        if (this.subscriber.get() != null) this.subscriber.get().disconnect();
        this.subscriber.set(null);
    }

    //TTL support
    private void postCheckRemoveMessages() {
        //Find all references to remove
        ArrayList<String> messageIds = new ArrayList<>();
        // A message received at 10:00:00 with ttl 30 expires at 10:00:30 and is collected on the
        // first check after that; messages without a ttl stay.
        for (ChatMessageModel model : this.messages) {
            if (model.getChatMessage().getTtl() != null) {
                Calendar expiration = Calendar.getInstance();
                expiration.setTime(model.getChatMessage().getReceived());
                expiration.add(Calendar.SECOND, model.getChatMessage().getTtl());

                //Remove after expire
                if ((new Date()).after(expiration.getTime())) {
                    messageIds.add(model.getChatMessage().getId());
                }
            }
        }

        //Remove
        for (String messageId : messageIds) {
            // Ids are gathered first and removed afterwards, so the loop over messages ends before
            // any removal runs through the manager.
            ChatFileModelManager.getInstance().removeMessage(this, messageId);
        }

        //Repost
        Dispatcher.runOnUIthread(new Runnable() {
            // Passes itself again to the dispatcher with 5 * 1000L, so the check keeps recurring.
            @Override
            public void run() {
                postCheckRemoveMessages();
            }
        }, 5 * 1000L);
    }

    //Store chat
    public void storeChat() {
        // The chat is stored through its data item model, which holds the Chat value.
        this.getChatModel().storeChat();
    }

    //Get messages from date
    public List<ChatMessageModel> getMessagesFromDate(Date date)
    {
        // Keeps only messages created strictly after date; one created at exactly that time is
        // left out.
        return this.messages.stream().filter(x -> date.before(x.created.get())).collect(Collectors.toList());
    }

    public void deletePhotoItem(NodeDataItem imageNodeDataItem) {
    }
}
