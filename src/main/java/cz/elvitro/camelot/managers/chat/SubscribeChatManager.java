package cz.elvitro.camelot.managers.chat;

import android.os.Handler;
import android.os.Looper;

import cz.elvitro.camelot.managers.SocketClient;
import cz.elvitro.camelot.utils.IntConverter;
import cz.elvitro.camelot.utils.StringConvert;

import java.util.Arrays;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives the messages of one chat channel through the sync server. The connection opens with
 * {@code 01 01 08} and the channel id record {@code 02 len id}; the server then sends every message
 * of the channel, also those published while this side was away, as {@code 02 len data}, and each is
 * confirmed with {@code 03 01 C8}. The callback gets the data on the main thread. A lost connection
 * is opened again after a pause until disconnect().
 */
public class SubscribeChatManager {
    private Logger log = LoggerFactory.getLogger(getClass());

    private final String channelId;
    private final Consumer<byte[]> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Thread thread;
    private volatile SocketClient socketClient;
    private volatile boolean disconnected = false;

    public SubscribeChatManager(String channelId, Consumer<byte[]> callback) {
        this.channelId = channelId;
        this.callback = callback;
        thread = new Thread(this::run, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    public void disconnect() {
        disconnected = true;
        thread.interrupt();
        SocketClient client = socketClient;
        if (client != null) {
            client.close();
        }
    }

    private void run() {
        // The confirmation 03 01 C8 sent after each message, where C8 is STATUS_OK, 200.
        byte[] statusOk = new byte[]{PublishChatManager.TAG_STATUS, 0x01, (byte) PublishChatManager.STATUS_OK};
        while (!disconnected) {
            SocketClient client = new SocketClient();
            socketClient = client;
            byte[] subscribe = PublishChatManager.record(new byte[]{PublishChatManager.TAG_COMMAND, 0x01, PublishChatManager.COMMAND_SUBSCRIBE}, StringConvert.toUtf8Data(channelId));
            if (client.open() && client.write(subscribe)) {
                // The tag byte plus a 4-byte big-endian length. Any tag other than data ends this
                // connection, and a new one is opened.
                byte[] header = new byte[5];
                while (!disconnected && client.read(header) && header[0] == PublishChatManager.TAG_DATA) {
                    byte[] data = new byte[IntConverter.fromBigEndianBytes(Arrays.copyOfRange(header, 1, 5))];
                    if (!client.read(data)) {
                        break;
                    }
                    mainHandler.post(() -> {
                        // Checked on the main thread, so data already posted is dropped once
                        // disconnect() has run.
                        if (!disconnected) {
                            callback.accept(data);
                        }
                    });
                    // The confirmation goes out once the data is posted, without waiting for the
                    // callback to run.
                    if (!client.write(statusOk)) {
                        break;
                    }
                }
            }
            client.close();
            if (!disconnected) {
                log.info("SubscribeChatManager - reconnecting");
                try {
                    Thread.sleep(PublishChatManager.RECONNECT_DELAY_MS);
                } catch (InterruptedException e) {
                    // disconnected
                }
            }
        }
    }
}
