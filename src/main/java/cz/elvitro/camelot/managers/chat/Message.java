package cz.elvitro.camelot.managers.chat;

import com.google.gson.Gson;

import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.extensions.ByteArrayStreamExtension;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One message on the wire: a user message (text, image, ttl) or a delivery receipt for
 * confirmMessageId. toData encrypts it for the partner: a random AES key, encrypted with the
 * partner's RSA public key, then the IV, then the message as JSON encrypted with that key. Each of
 * the three parts is written as a 4-byte big-endian length followed by its bytes.
 */
public class Message {

    private static final Logger log = LoggerFactory.getLogger(Message.class);

    /**
     * Set on construction. Gson builds a received message through the no-argument constructor, so
     * this random id is then replaced by the id from the JSON.
     */
    private String id = UUID.randomUUID().toString();
    private boolean userMessage;
    private String text;
    /**
     * Kept as Base64 so the image travels as a JSON string inside the encrypted payload.
     */
    private String imageDataB64;
    private Integer ttl;
    private String confirmMessageId;

    public String getId() {
        return id;
    }

    public boolean isUserMessage() {
        return userMessage;
    }

    public void setUserMessage(boolean userMessage) {
        this.userMessage = userMessage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getImageData() {
        return StringConvert.fromBase64(imageDataB64);
    }

    public void setImageData(byte[] imageData) {
        this.imageDataB64 = StringConvert.toBase64(imageData);
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public String getConfirmMessageId() {
        return confirmMessageId;
    }

    public void setConfirmMessageId(String confirmMessageId) {
        this.confirmMessageId = confirmMessageId;
    }

    /**
     * Returns null when the key is not a usable public key or writing fails.
     */
    public byte[] toData(String partnerPublicKeyB64) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        // A new AES key and IV on every call, so the same message encrypts to different bytes each
        // time.
        byte[] key = cryptoHelper.randomKey();
        byte[] iv = cryptoHelper.randomIV();
        byte[] encryptedKey = cryptoHelper.encryptUsingPublic(key, StringConvert.fromBase64(partnerPublicKeyB64));
        byte[] encryptedPayload = cryptoHelper.encrypt(StringConvert.toUtf8Data(new Gson().toJson(this)), key, iv);
        if (encryptedKey == null || encryptedPayload == null) {
            log.error("Message.toData - encryption failed");
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example with a 2048-bit partner key: 4 + 256 bytes of key, then 4 + 16 of IV, then 4
            // + the ciphertext length.
            for (byte[] part : new byte[][] { encryptedKey, iv, encryptedPayload }) {
                ByteArrayStreamExtension.writeInt(out, part.length);
                out.write(part);
            }
            return out.toByteArray();
        } catch (IOException e) {
            log.error(e.toString());
            return null;
        }
    }

    /**
     * Reverses toData with this side's private key. Returns null when the data is malformed or
     * was not encrypted for this key.
     */
    public static Message deserialize(byte[] data, String privateKeyB64) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            // Parts are read in the order toData writes them. Bytes after the third part are not
            // read.
            byte[] encryptedKey = readPart(in);
            byte[] iv = readPart(in);
            byte[] encryptedPayload = readPart(in);
            if (encryptedKey == null || iv == null || encryptedPayload == null) {
                log.error("Message.deserialize - malformed data");
                return null;
            }
            byte[] key = cryptoHelper.decryptUsingPrivate(encryptedKey, StringConvert.fromBase64(privateKeyB64));
            if (key == null) {
                log.error("Message.deserialize - key decryption failed");
                return null;
            }
            byte[] payload = cryptoHelper.decrypt(encryptedPayload, key, iv);
            if (payload == null) {
                log.error("Message.deserialize - decryption failed");
                return null;
            }
            // Bad JSON makes Gson throw a RuntimeException, which ends in the catch below.
            return new Gson().fromJson(StringConvert.fromUtf8Data(payload), Message.class);
        } catch (IOException | RuntimeException e) {
            log.error(e.toString());
            return null;
        }
    }

    /**
     * Reads one length-prefixed part, or returns null when the length does not fit the data left.
     */
    private static byte[] readPart(ByteArrayInputStream in) throws IOException {
        if (in.available() < 4) return null;
        int length = ByteArrayStreamExtension.readInt(in);
        // A length larger than the bytes left, or a negative one, gives null before readData is
        // asked for it.
        if (length < 0 || length > in.available()) return null;
        return ByteArrayStreamExtension.readData(in, length);
    }
}
