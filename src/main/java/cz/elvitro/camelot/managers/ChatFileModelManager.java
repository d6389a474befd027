/*
 * Lazily created singleton that sends, receives, stores and deletes chat messages for a
 * ChatFileModel. Outgoing user messages and delivery receipts are encoded by toData with the
 * partner key and published once the model's publisher is online. Incoming bytes are decoded with
 * the chat's private key and either stored and confirmed or treated as receipts. Storing and
 * removing keep three things in step: the Chat's message list, the UI message models and any photo
 * metadata item, followed by storeChat. Every message method except processConfirmation returns
 * early when the model has no Chat.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.managers.chat.Message;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.ChatMessageModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.chat.Chat;
import cz.elvitro.camelot.persistence.chat.ChatMessage;

import java.util.Date;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatFileModelManager {

    private Logger log = LoggerFactory.getLogger(getClass());

    private static ChatFileModelManager instance;

    public static ChatFileModelManager getInstance() {
        if (instance == null) {
            instance = new ChatFileModelManager();
        }
        return instance;
    }

    CryptoHelper cryptoHelper = new CryptoHelper();
    public final ObservableField<Boolean> appState = new ObservableField<>(false);
    Context context;

    private ChatFileModelManager() {

        context = CamelotApplication.getContext();
    }

    /**
     * Sends a user message with optional image and ttl. If the model has no Chat it returns
     * without ever calling completion, so a caller waiting on it gets no answer.
     */
    public void sendUserMessage(final String text, final byte[] imageData, final Integer ttl, final ChatFileModel chatFileModel, final Consumer<Boolean> completion) {
        Chat chat = chatFileModel.getChat();
        if (chat == null)
            return;
        // Building and publishing happen inside this runnable, handed to doWhenOnline, so nothing
        // is encoded or sent until the publisher reports it is online.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Register message
                final Message message = new Message();
                message.setUserMessage(true);
                message.setText(text);
                message.setImageData(imageData);
                message.setTtl(ttl);
                // Publish
                byte[] messageData = message.toData(chat.getPartnerPublicKeyB64());
	            chatFileModel.publisher.get().publishMessage(messageData, isPublished -> {
                    // A failed publish reports false and stores nothing; only a published message
                    // is added locally, marked as mine, and completion then gets true.
                    if (!isPublished) {
                        completion.accept(false);
                        return;
                    }
                    ChatFileModelManager.this.addMessage(chatFileModel, message, true);
	                completion.accept(true);
                });
            }
        };
	    chatFileModel.publisher.get().doWhenOnline(runnable);
    }

    /**
     * Sends a receipt for messageId: a non-user message carrying only the confirmed id. Unlike
     * sendUserMessage it also stops when the publisher is null, and the publish outcome is
     * discarded.
     */
    void trySendConfirmation(final String messageId, final ChatFileModel chatFileModel) {
        Chat chat = chatFileModel.getChat();
        if (chat == null) return;
	    if (chatFileModel.publisher.get() == null) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Register message
                final Message message = new Message();
                message.setUserMessage(false);
                message.setConfirmMessageId(messageId);
                // Publish
                byte[] messageData = message.toData(chat.getPartnerPublicKeyB64());
	            chatFileModel.publisher.get().publishMessage(messageData, isPublished -> {});
            }
        };
	    chatFileModel.publisher.get().doWhenOnline(runnable);
    }

    /**
     * Entry point for incoming payloads, branching on the decoded user flag: a user message is
     * stored as not mine and a receipt with its id is sent back; any other message is read as a
     * receipt for one of ours.
     */
    public void onNewMessage(ChatFileModel chatFileModel, byte[] bytes) {
        Chat chat = chatFileModel.getChat();
        if (chat == null) return;
        Message message = Message.deserialize(bytes, chat.getPrivateKeyB64());
        if (message.isUserMessage()) {
            addMessage(chatFileModel, message, false);
            trySendConfirmation(message.getId(), chatFileModel);
        } else {
            processConfirmation(chatFileModel, message.getConfirmMessageId());
        }
    }

    /**
     * Stores and shows a message. isUserMessage here sets mine, meaning sent from this side, not
     * the Message's own user flag: onNewMessage passes false for a received user message.
     */
    public void addMessage(ChatFileModel chatFileModel, Message message, boolean isUserMessage) {
        Chat chat = chatFileModel.getChat();
        if (chat == null) return;
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setId(message.getId());
        chatMessage.setMine(isUserMessage);
        chatMessage.setMessage(message.getText());
        chatMessage.setTtl(message.getTtl());
        // Received is stamped with local time at storing, for sent and received messages alike.
        chatMessage.setReceived(new Date());
        // Runs once the record is final: appends it to the Chat, alerts and plays a sound for
        // incoming messages, adds a UI model, and only then calls storeChat, so the saved state
        // includes the new message.
        Consumer<ChatMessage> completion = savedMessage -> {
            chat.getMessages().add(chatMessage);
            // alert for individual
            if (!chatMessage.getMine()) {
                // The alert fires only for the first unseen incoming message while the chat is not
                // shown; hasNewMessages then holds it back for later ones. The sound plays for
                // every incoming message.
                if (!chatFileModel.hasNewMessages.get() && !chatFileModel.isShown()) {
                    MainActivity.getInstance().showNewMessageAlert(chatFileModel);
                    chatFileModel.hasNewMessages.set(true);
                }
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .build();
                // Each incoming message gets a new MediaPlayer, and the completion listener
                // releases it after playback so players don't pile up.
                MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.getInstance(), R.raw.sound, audioAttributes, audioManager.generateAudioSessionId());
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
            // add to ui
            chatFileModel.messages.add(new ChatMessageModel(chatMessage, chatFileModel));

	        chatFileModel.storeChat();
        };
        // With image data a Photo metadata item is created first and its id copied into the
        // message, which is the link removeMessage later follows to delete the image.
        if (message.getImageData() != null) {
	        chatFileModel.getManager().createMetadataItemModel(chatFileModel, NodeDataItemType.Photo, itemModel -> {
                chatMessage.setImageNodeDataItemId(itemModel.getDataItem().getId());
                // The decoded bitmap is stored as JPEG at scale 0.3, and the item joins
                // componentsMetadata before completion, so it is in place when storeChat runs.
                Bitmap bmp = BitmapFactory.decodeByteArray(message.getImageData(), 0, message.getImageData().length);
                float scale = 0.3f;
                itemModel.setImage(bmp, Bitmap.CompressFormat.JPEG, scale, () -> {
	                chatFileModel.componentsMetadata.add(itemModel);
                    completion.accept(chatMessage);
                });
            });
        } else {
            completion.accept(chatMessage);
        }
    }

    /**
     * Marks every UI model whose id equals messageId as confirmed; an unknown id matches nothing,
     * yet storeChat still runs.
     */
    void processConfirmation(ChatFileModel chatFileModel, String messageId) {
        // mark delivery
	    for (ChatMessageModel chatMessageModel : chatFileModel.messages) {
		    if (chatMessageModel.getChatMessage().getId().equals(messageId)) {
			    chatMessageModel.setConfirmed();
		    }
	    }
	    chatFileModel.storeChat();
    }

    /**
     * Deletes a message from everywhere it lives: its photo metadata item if any, every matching
     * UI model, and the Chat record, then saves.
     */
    public void removeMessage(ChatFileModel chatFileModel, String messageId)
    {
        Chat chat = chatFileModel.getChat();
        if (chat == null) return;
	    for (ChatMessageModel chatMessageModel : chatFileModel.messages) {
		    if (chatMessageModel.getChatMessage().getId().equals(messageId)) {
			    String imageNodeDataItemId = chatMessageModel.getChatMessage().getImageNodeDataItemId();
			    // A message without an image, or whose item is not found in componentsMetadata,
			    // skips deletion; otherwise the item leaves componentsMetadata only in
			    // deleteMetadataItemModel's callback.
			    if (imageNodeDataItemId != null) {
				    NodeDataItemModel itemModel = chatFileModel.componentsMetadata.stream()
						    .filter(i -> i.getDataItem().getId().equals(imageNodeDataItemId)).findFirst().orElse(null);
				    if (itemModel != null) {
					    chatFileModel.getManager().deleteMetadataItemModel(chatFileModel, itemModel.getDataItem(), () -> {
						    chatFileModel.componentsMetadata.remove(itemModel);
					    });
				    }

			    }
		    }
	    }
	    // Walking backwards keeps the indices of unvisited entries valid while matches are
	    // removed: with ids [a, b, a] and target a, index 2 goes, then index 0, leaving [b].
	    for (int i = chatFileModel.messages.size() - 1; i >= 0; i--) {
		    ChatMessageModel model = chatFileModel.messages.get(i);
		    if (model.getChatMessage().getId().equals(messageId))
		    {
			    chatFileModel.messages.remove(model);
		    }
	    }

        chat.getMessages().removeIf(m -> m.getId().equals(messageId));
	    chatFileModel.storeChat();

    }
}
