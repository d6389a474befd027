/*
 * Sets up a new conversation between two devices. On construction it generates a key pair and a
 * random outgoing channel id and shows them as a QR code. Scanning the other side's QR code fills
 * in the counterpart's channel id and public key and updates the status label and image.
 * doneAction then asks the file manager to create the conversation file. When the file is created,
 * the page is popped and the file is handed to the caller's callback. Self chat skips scanning by
 * using its own channel and key for both sides.
 */
package cz.elvitro.camelot.viewmodels.conversation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.utils.StringConvert;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.util.UUID;
import java.util.function.Consumer;

import mvvm.ViewModelBase;

public class InitConversationViewModel extends CamelotViewModelBase {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> outgoingChannelId = new ObservableField<>();
    /**
     * The key strings are package-private. The private key goes only to the file manager and is
     * never put into the QR code.
     */
    String privateKeyKeyB64 = null;
    String publicKeyKeyB64 = null;
    public final ObservableField<Bitmap> qrCodeImage = new ObservableField<>();
    public final ObservableField<Bitmap> statusImage = new ObservableField<>();

    public final ObservableField<String> counterpartPublicKeyB64 = new ObservableField<>();
    public final ObservableField<String> counterpartChannelId = new ObservableField<>();

    public final ObservableField<String> statusLabel = new ObservableField<>(localize(R.string.conversation_init_status_waiting));

    private FileItemModelManager fileManager;
    private Consumer<ChatFileModel> onCreatedCallback;

    public InitConversationViewModel(@Nullable ViewModelBase parent,
                                     FileItemModelManager fileManager,
                                     Consumer<ChatFileModel> onCreatedCallback) {

        super(parent);
        this.fileManager = fileManager;
        this.onCreatedCallback = onCreatedCallback;

        // The key pair is generated once for each view model, so every time this page is opened it
        // offers a new key pair and a new channel id.
        CryptoHelper.KeyPairData keyPair = new CryptoHelper().generateKeyPair();
        this.privateKeyKeyB64 = StringConvert.toBase64(keyPair.getPrivateKey());
        this.publicKeyKeyB64 = StringConvert.toBase64(keyPair.getPublicKey());

        // The text form of a UUID contains hyphens but no colon, so the colon added below cleanly
        // separates the channel id from the key.
        this.outgoingChannelId.set(UUID.randomUUID().toString());
        // qr code string format is {channelId}:{own publicKey in Base64}
        String qrString = String.format("%s:%s", this.outgoingChannelId.get(), StringConvert.toBase64(keyPair.getPublicKey()));
        Bitmap bitmap = BitmapExtension.encodeStringAsQRBitmap(qrString, 512);
        this.qrCodeImage.set(bitmap);

        this.statusImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_seal_chat_left));
    }

    public void scanQRAction() {
        this.showQrReader();
    }

    public void doneAction() {

        // All five values are required. If any is null or empty, the method logs and returns
        // without creating a file; for example, before any successful scan the counterpart fields
        // are still null.
        if (TextUtils.isEmpty(this.outgoingChannelId.get())
                || TextUtils.isEmpty(this.counterpartChannelId.get())
                || TextUtils.isEmpty(this.privateKeyKeyB64)
                || TextUtils.isEmpty(this.counterpartPublicKeyB64.get())
                || TextUtils.isEmpty(this.name.get())
        ) {
            log.info("InitConversationViewModel - doneAction - invalid data");
            return;
        }

        InitConversationViewModel that = this;
        this.fileManager.createConversationFile(this.name.get(), this.outgoingChannelId.get(), this.counterpartChannelId.get(), this.privateKeyKeyB64, this.counterpartPublicKeyB64.get(),
                chatFile -> {
                    AnalyticsManager.getInstance().logEvent("conversation_new_created");
                    that.getPresenter().pop();
                    that.onCreatedCallback.accept(chatFile);
                }
        );
    }

    public void selfChatAction() {
        InitConversationViewModel that = this;
        // For a self chat, the outgoing channel id is used as both the outgoing and the
        // counterpart channel, and the own public key stands in for the counterpart key. Unlike
        // doneAction, this method does no empty-value check.
        this.fileManager.createConversationFile(this.name.get(), this.outgoingChannelId.get(), this.outgoingChannelId.get(), this.privateKeyKeyB64, publicKeyKeyB64,
                chatFile -> {
                    AnalyticsManager.getInstance().logEvent("conversation_new_created");
                    that.getPresenter().pop();
                    that.onCreatedCallback.accept(chatFile);
                }
        );
    }



    @Override
    protected void onCodeScanned(String content) {
        super.onCodeScanned(content);
        // The counterpart fields are cleared before parsing, so a failed scan cannot leave values
        // from an earlier scan behind, and doneAction will then refuse to proceed.
        this.counterpartChannelId.set(null);
        this.counterpartPublicKeyB64.set(null);

        // qr code string format is {channelId}:{counterpart publicKey in Base64}
        String[] parts = content.split(":");
        // Only exactly two parts count as valid: "c1:K" gives 2 parts, while "abc" gives 1 part
        // and "a:b:c" gives 3 parts, and both of those fall through to the wrong-QR status.
        if (parts.length == 2) {
            this.counterpartChannelId.set(parts[0]);
            this.counterpartPublicKeyB64.set(parts[1]);

            AnalyticsManager.getInstance().logEvent("conversation_new_qr_scan_success");
            this.statusLabel.set(localize(R.string.conversation_init_status_success));
            this.statusImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_seal_chat_full));
        }
        else {
            AnalyticsManager.getInstance().logEvent("conversation_new_qr_scan_failed");
            this.statusLabel.set(localize(R.string.conversation_init_status_wrongqr));
            // A failed scan restores the same half-seal image that the constructor shows while
            // waiting.
            this.statusImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_seal_chat_left));
        }


    }



    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getViewId() {
        return R.layout.page_init_conversation;
    }
}
