/*
 * A daemon thread, started by the constructor, owns the socket. It connects, sends the publish
 * header, and then takes queued messages one at a time, waiting for the status of each before
 * taking the next. publishMessage and doWhenOnline only queue work. Completions and online actions
 * are posted to the main looper, which is also where isOnline changes. A failed write or a status
 * other than OK drops the connection and the loop reconnects; messages still queued when
 * disconnect() ends the loop are answered false.
 */
package cz.elvitro.camelot.managers.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.managers.SocketClient;
import cz.elvitro.camelot.utils.IntConverter;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Publishes messages to one chat channel through the sync server. The connection opens with
 * {@code 01 01 07} and the channel id record {@code 02 len id}; each message is a {@code 02 len data}
 * record that the server answers with {@code 03 01 C8} once it holds the message for the channel's
 * subscriber. A lost connection is opened again after a pause until disconnect().
 */
public class PublishChatManager {
    static final byte TAG_COMMAND = 0x01;
    static final byte TAG_DATA = 0x02;
    static final byte TAG_STATUS = 0x03;
    static final byte COMMAND_PUBLISH = 0x07;
    static final byte COMMAND_SUBSCRIBE = 0x08;
    /**
     * 200 read as a signed byte is -56, so readStatusOk masks the status byte with 0xff before
     * comparing.
     */
    static final int STATUS_OK = 200;
    static final long RECONNECT_DELAY_MS = 3000;

    private Logger log = LoggerFactory.getLogger(getClass());

    public final ObservableField<Boolean> isOnline = new ObservableField<>(false);

    private final String channelId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Unbounded: publishMessage adds from any thread, and the worker blocks in take until a
     * message arrives.
     */
    private final LinkedBlockingQueue<PendingMessage> pendingMessages = new LinkedBlockingQueue<>();
    /**
     * Not synchronized: setOnline drains it on the main thread, so doWhenOnline must also be
     * called there.
     */
    private final List<Runnable> onlineActions = new ArrayList<>();
    private final Thread thread;
    /**
     * volatile so that disconnect(), on another thread, sees the client the worker opened last.
     */
    private volatile SocketClient socketClient;
    private volatile boolean disconnected = false;

    private static class PendingMessage {
        final byte[] data;
        final Consumer<Boolean> completion;

        PendingMessage(byte[] data, Consumer<Boolean> completion) {
            this.data = data;
            this.completion = completion;
        }
    }

    public PublishChatManager(String channelId) {
        this.channelId = channelId;
        thread = new Thread(this::run, getClass().getSimpleName());
        // As a daemon, the worker does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs the runnable on the main thread now when online, else as soon as the connection is open. */
    public void doWhenOnline(Runnable runnable) {
        if (Boolean.TRUE.equals(isOnline.get())) {
            runnable.run();
        } else {
            // A queued runnable runs once, at the next switch to online.
            onlineActions.add(runnable);
        }
    }

    /** completion gets, on the main thread, whether the server took the message. */
    public void publishMessage(byte[] data, Consumer<Boolean> completion) {
        pendingMessages.add(new PendingMessage(data, completion));
    }

    public void disconnect() {
        disconnected = true;
        // Wakes the worker from take or sleep, so it returns to the loop check without waiting for
        // a message or the full delay.
        thread.interrupt();
        SocketClient client = socketClient;
        if (client != null) {
            client.close();
        }
    }

    private void run() {
        while (!disconnected) {
            SocketClient client = new SocketClient();
            socketClient = client;
            // Only after the header and the channel id record are both written does the manager
            // count as online; if either step fails, it closes and retries.
            if (client.open() && client.write(record(new byte[]{TAG_COMMAND, 0x01, COMMAND_PUBLISH}, StringConvert.toUtf8Data(channelId)))) {
                setOnline(true);
                try {
                    while (!disconnected) {
                        PendingMessage message = pendingMessages.take();
                        // An empty prefix makes this a bare 02 len data record; the status is read
                        // before the next message is taken.
                        boolean published = client.write(record(new byte[0], message.data)) && readStatusOk(client);
                        mainHandler.post(() -> message.completion.accept(published));
                        // The failed message has already been answered false and is not sent
                        // again; the next message waits for the new connection.
                        if (!published) {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    // disconnected
                }
                setOnline(false);
            }
            client.close();
            if (!disconnected) {
                log.info("PublishChatManager - reconnecting");
                try {
                    // 3000 ms between attempts; an interrupt from disconnect ends the wait early.
                    Thread.sleep(RECONNECT_DELAY_MS);
                } catch (InterruptedException e) {
                    // disconnected
                }
            }
        }
        PendingMessage message;
        // Every message still queued is answered false, so its caller is not left waiting.
        while ((message = pendingMessages.poll()) != null) {
            // A final copy for the lambda, because the loop reassigns message.
            PendingMessage failed = message;
            mainHandler.post(() -> failed.completion.accept(false));
        }
    }

    private void setOnline(boolean online) {
        mainHandler.post(() -> {
            isOnline.set(online);
            if (online) {
                // Copied and cleared before running, so each action runs only once even if the
                // connection drops and comes back.
                List<Runnable> actions = new ArrayList<>(onlineActions);
                onlineActions.clear();
                actions.forEach(Runnable::run);
            }
        });
    }

    /** prefix, then the data as a {@code 02 len data} record. */
    static byte[] record(byte[] prefix, byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(prefix);
            out.write(TAG_DATA);
            out.write(IntConverter.toBigEndianBytes(data.length));
            out.write(data);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    static boolean readStatusOk(SocketClient client) {
        // Expects three bytes: tag 03, length 01, then the code; the middle byte is not checked.
        byte[] status = new byte[3];
        return client.read(status) && status[0] == TAG_STATUS && (status[2] & 0xff) == STATUS_OK;
    }
}
