package cz.elvitro.camelot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import camelot.syncserver.SyncServer;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.databinding.CellBottomToolbarItemBinding;
import cz.elvitro.camelot.enums.StaticNodeTemplateType;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.managers.chat.Message;
import cz.elvitro.camelot.managers.chat.PublishChatManager;
import cz.elvitro.camelot.managers.chat.SubscribeChatManager;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.ChatMessageModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.chat.Chat;
import cz.elvitro.camelot.utils.StringConvert;
import cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel;
import cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem;
import mvvm.Presenter;
import mvvm.hosts.BaseFragmentHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * User A is the app; user B, the other device, runs the app's own chat classes on its own key pair. Both talk
 * through the sync server stand-in.
 */
public class ChatTest extends CamelotTestCase {

    private SyncServer server;
    private ChatFileModel chat;
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh key pair and channel
     * for B.
     */
    private final CryptoHelper.KeyPairData keysB = new CryptoHelper().generateKeyPair();
    private final String channelB = UUID.randomUUID().toString();
    private final List<Message> receivedByB = new ArrayList<>();
    private PublishChatManager publisherB;
    private SubscribeChatManager subscriberB;

    @Before
    public void startServer() throws Exception {
        // Robolectric's player plays what it is told of: the alert sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Port 0 lets the system choose a free port. The actual port is then published before any
        // activity starts, so the app's chat managers connect here.
        server = new SyncServer(null);
        System.setProperty("camelot.sync.host", "localhost");
        System.setProperty("camelot.sync.port", String.valueOf(server.start(0)));
    }

    @After
    public void stopServer() {
        // publisher is null when a test never reached a conversation. Clients disconnect before
        // the server stops.
        if (chat != null && chat.publisher.get() != null) {
            chat.publisher.get().disconnect();
            chat.subscriber.get().disconnect();
        }
        if (subscriberB != null) {
            subscriberB.disconnect();
            publisherB.disconnect();
        }
        server.stop();
        System.clearProperty("camelot.sync.port");
    }

    @Test
    public void keysExchangedByQrMakeAConversationThatOutlivesARestart() throws Exception {
        String keyA = exchangeKeys()[1];
        screenshot("chat-created");
        // A's connections close before the activity is destroyed. clearSingletons() then drops the
        // in-memory managers, so the restart has to load the conversation from storage.
        chat.publisher.get().disconnect();
        chat.subscriber.get().disconnect();
        controller.pause().stop().destroy();
        clearSingletons();
        startPastTutorial();
        // The next start reads the conversation back and listens on it again: B's message, sealed with the key
        // of A's QR code, is opened with the private key A stored.
        chat = (ChatFileModel) ((FileListViewModel) top()).folderModel.get().childModels.stream().filter(m -> m instanceof ChatFileModel).findFirst().get();
        assertEquals("Bob", chat.title.get());
        // This is sealed with A's public key from A's QR code. It is sent on channelB, which A
        // learned from B's scanned code.
        publisherB.publishMessage(fromB("still there?", null, null).toData(keyA), ok -> {});
        waitFor(() -> chat.messages.size() == 1);
        assertEquals("still there?", chat.messages.get(0).text.get());
    }

    @Test
    public void messagesGoBothWaysTimedOnesExpireImagesArriveAsPhotos() throws Exception {
        String keyA = exchangeKeys()[1];
        ((EditText) find(page(), v -> v instanceof EditText)).setText("Hi Bob");
        tapText(string(R.string.general_ok));
        // subscriberB listens on A's channel, taken from A's QR code.
        waitFor(() -> receivedByB.size() == 1);
        assertEquals("Hi Bob", receivedByB.get(0).getText());

        Message reply = fromB("Hi Alice", null, null);
        // The ttl of 1 is the "1 s" lifetime the sweep below relies on.
        Message timed = fromB("gone soon", 1, null);
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffcc0000);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Message image = fromB(null, null, jpeg.toByteArray());
        // This carries only a confirmation of A's first message and is not a user message, so it
        // adds no row.
        Message receipt = new Message();
        receipt.setConfirmMessageId(receivedByB.get(0).getId());
        // A is back on the list when B answers: an alert offers the conversation.
        Presenter.getRootPresenter().pop();
        settle();
        // The order fixes the indexes below: 0 is A's "Hi Bob", then 1 is the reply, 2 the timed
        // message and 3 the image.
        for (Message m : new Message[] {reply, timed, image, receipt}) {
            publisherB.publishMessage(m.toData(keyA), ok -> {});
        }
        waitFor(() -> dialog() != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(activity.getString(R.string.conversation_newmessage_alert_message, "Bob")));
        pressDialogButton(POSITIVE);
        assertTrue(top() instanceof ConversationDetailViewModel);
        // B's four are A's message plus one confirmation for each of B's three user messages, and
        // index 3 is the confirmation of the image.
        waitFor(() -> chat.messages.size() == 4 && chat.messages.get(3).image.get() != null && receivedByB.size() == 4);
        screenshot("chat-messages");
        assertEquals("Hi Alice", chat.messages.get(1).text.get());
        // A confirmed each message to B, and shows B's receipt on its own message.
        assertEquals(image.getId(), receivedByB.get(3).getConfirmMessageId());
        assertNotNull(chat.messages.get(0).confirmed.get());
        ChatMessageModel photo = chat.messages.get(3);
        assertEquals(NodeDataItemType.Photo, photo.getImageModel().getDataItem().getType());
        List<Chat> stored = new ArrayList<>();
        PersistenceManager.getInstance().loadBlobObject(chat.getChatModel().getDataItem().getValue().getBlobRef(), Chat.class, stored::add);
        waitFor(() -> stored.size() == 1);
        // Index 2 of the stored chat is the timed message, so it was persisted before it expired.
        assertEquals("gone soon", stored.get(0).getMessages().get(2).getMessage());

        // Past its 1 s, the 5 s sweep removes the timed message.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        settle();
        // Once the timed message is gone, the image moves from index 3 to 2.
        assertEquals(3, chat.messages.size());
        assertEquals(3, chat.getChat().getMessages().size());
        assertEquals(image.getId(), chat.messages.get(2).getChatMessage().getId());
    }

    /**
     * A: [ADD] → Conversation shows A's QR; B scans it. A names the chat, scans B's QR (through the scanner
     * result, request 1001) and taps Done. Returns A's QR text split in channel and key.
     */
    private String[] exchangeKeys() throws Exception {
        startPastTutorial();
        tap(find(activity.getWindow().getDecorView(), v -> v.hasOnClickListeners() && DataBindingUtil.findBinding(v) instanceof CellBottomToolbarItemBinding
                && ((CellBottomToolbarItemBinding) DataBindingUtil.findBinding(v)).getBottomToolbarItem().getItemType() == BottomToolbarItem.BottomToolbarItemType.AddItem));
        tapText(StaticNodeTemplateType.Conversation.getCaption());
        InitConversationViewModel init = top();
        screenshot("chat-init");
        // The QR text is "channel:key". Splitting on ':' is sound because neither a UUID nor
        // base64 contains a colon.
        String[] qrA = qr(init.qrCodeImage.get()).split(":");
        String privateB = StringConvert.toBase64(keysB.getPrivateKey());
        // B reads A's messages with B's own private key. B's replies go out on channelB.
        subscriberB = new SubscribeChatManager(qrA[0], data -> receivedByB.add(Message.deserialize(data, privateB)));
        publisherB = new PublishChatManager(channelB);

        ((EditText) find(page(), v -> v instanceof EditText)).setText("Bob");
        tapText(string(R.string.item_actions_import_qrcode));
        // The scanner is never run: its intent is answered as if a code were read, in the same
        // "channel:key" form as A's QR code.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(QrCodeScannerActivity.QR_CODE_RESULT_EXTRA, channelB + ":" + StringConvert.toBase64(keysB.getPublicKey())));
        settle();
        tapText(string(R.string.general_edit_done));
        // Done saves the conversation and opens its detail, whose model the tests then use.
        waitFor(() -> top() instanceof ConversationDetailViewModel);
        chat = ((ConversationDetailViewModel) top()).chatFileModel.get();
        return qrA;
    }

    private Message fromB(String text, Integer ttl, byte[] imageData) {
        Message message = new Message();
        message.setUserMessage(true);
        message.setText(text);
        message.setTtl(ttl);
        message.setImageData(imageData);
        return message;
    }

    /**
     * This uses the same newest-host-first search as top().
     */
    private View page() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragmentHost) return fragments.get(i).getView();
        }
        return null;
    }

    /**
     * The search is depth-first in child order and skips hidden branches, so the first visible
     * match wins.
     */
    private static View find(View view, Predicate<View> predicate) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (predicate.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), predicate);
            if (found != null) return found;
        }
        return null;
    }

    private void tapText(String text) {
        tap(find(page(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
    }

    /** Clicks the view, or the nearest parent that takes clicks. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }
}
