// Stand-in for the sync server that managers/SocketClient talks to (share and import, backup and restore,
// chat relay): plain Java, TLS on loopback only with the self-signed key in server.p12 beside this file.
// Start from the project root: java stubs/camelot/syncserver/SyncServer.java [port] [folder]
package camelot.syncserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Records are a tag byte followed by a length (1 byte for tags 01, 03 and 04 of the control records, 4 bytes
 * big-endian for data records 02 and 05) and the payload. A connection starts with one request:
 * <ul>
 * <li>{@code 01 01 01, 02 len code}: fetch. Answer {@code 01 01 type}, the stored records, {@code 04};
 * or {@code 01 01 05, 03 04 <404>} when the code is unknown.</li>
 * <li>{@code 01 01 02} (share with password) or {@code 01 01 06} (share without password), then {@code 02} records,
 * then {@code 04 01 xx}: share upload.</li>
 * <li>{@code [03 len previous code] 05 len header, 02 records}: backup upload. It has no end record; it ends when
 * the client stays silent for {@link #BACKUP_IDLE_MS} after a whole record (or on {@code 04 01 xx}).</li>
 * <li>{@code 01 01 07, 02 len channel id}, then {@code 02 len message} records: chat publish, each answered
 * {@code 03 01 C8}.</li>
 * <li>{@code 01 01 08, 02 len channel id}: chat subscribe. The server sends {@code 02 len message} for every message
 * of the channel, kept until a subscriber answers {@code 03 01 C8}.</li>
 * </ul>
 * An upload is answered {@code 01 01 05, 03 01 C8, 02 len code}.
 */
public class SyncServer {
    static final String KEYSTORE = "stubs/camelot/syncserver/server.p12";
    static final char[] KEYSTORE_PASSWORD = "camelot-sync".toCharArray();
    static final int BACKUP_IDLE_MS = 3000;
    static final int DRAIN_TIMEOUT_MS = 10000;

    static final byte TAG_COMMAND = 0x01;
    static final byte TAG_DATA = 0x02;
    static final byte TAG_STATUS = 0x03;
    static final byte TAG_END = 0x04;
    static final byte TAG_SECURITY_HEADER = 0x05;

    static final byte FETCH = 0x01;
    static final byte SHARE_WITH_PASSWORD = 0x02;
    static final byte BACKUP = 0x03;
    static final byte RESULT = 0x05;
    static final byte SHARE_WITHOUT_PASSWORD = 0x06;
    static final byte CHAT_PUBLISH = 0x07;
    static final byte CHAT_SUBSCRIBE = 0x08;

    static final int STATUS_OK = 200;
    static final int STATUS_NOT_FOUND = 404;

    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final File folder;
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, Deque<byte[]>> channels = new HashMap<>();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private SSLServerSocket serverSocket;
    private volatile boolean running;

    /** folder null keeps the uploads in memory; otherwise each upload is a file named by its code. */
    public SyncServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        File folder = args.length > 1 ? new File(args[1]) : null;
        SyncServer server = new SyncServer(folder);
        port = server.start(port);
        System.out.println("Sync server stand-in on localhost:" + port + ", data " + (folder != null ? "in " + folder : "in memory"));
    }

    /** Listens on the loopback address; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
        if (folder != null) {
            Files.createDirectories(folder.toPath());
        }

        serverSocket = (SSLServerSocket) sslContext.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        running = true;
        SSLServerSocket listening = serverSocket;
        new Thread(() -> acceptLoop(listening), "SyncServer").start();
        return serverSocket.getLocalPort();
    }

    public synchronized void stop() {
        running = false;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        serverSocket = null;
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
        synchronized (channels) {
            channels.notifyAll();
        }
    }

    private void acceptLoop(SSLServerSocket listening) {
        while (running) {
            try {
                Socket socket = listening.accept();
                clients.add(socket);
                Thread handler = new Thread(() -> handle(socket), "SyncServer-client");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                if (running) {
                    System.err.println("SyncServer: " + e);
                }
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            int first = in.read();
            if (first == TAG_COMMAND) {
                if (in.readUnsignedByte() != 1) {
                    return;
                }
                byte command = in.readByte();
                switch (command) {
                    case FETCH:
                        fetch(readText(in), out);
                        break;
                    case SHARE_WITH_PASSWORD:
                    case SHARE_WITHOUT_PASSWORD:
                        receiveShare(command, in, out);
                        break;
                    case CHAT_PUBLISH:
                        publish(readText(in), in, out);
                        return;
                    case CHAT_SUBSCRIBE:
                        subscribe(readText(in), in, out);
                        return;
                    default:
                        return;
                }
            } else if (first == BACKUP || first == TAG_SECURITY_HEADER) {
                receiveBackup(first, s, in, out);
            } else {
                return;
            }
            // The client closes once it has read the answer.
            s.setSoTimeout(DRAIN_TIMEOUT_MS);
            while (in.read() >= 0) {
            }
        } catch (IOException | RuntimeException e) {
            if (running && !(e instanceof java.io.EOFException)) {
                System.err.println("SyncServer: " + e);
            }
        } finally {
            clients.remove(socket);
        }
    }

    private void fetch(String code, DataOutputStream out) throws IOException {
        byte[] content = load(code);
        if (content == null) {
            out.write(new byte[]{TAG_COMMAND, 1, RESULT, TAG_STATUS, 4});
            out.writeInt(STATUS_NOT_FOUND);
        } else {
            out.write(new byte[]{TAG_COMMAND, 1});
            out.write(content);
            out.write(TAG_END);
        }
        out.flush();
    }

    private void receiveShare(byte type, DataInputStream in, DataOutputStream out) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(type);
        while (true) {
            int tag = in.readUnsignedByte();
            if (tag == TAG_DATA) {
                copyRecord(tag, in, content);
            } else if (tag == TAG_END) {
                in.readFully(new byte[in.readUnsignedByte()]);
                break;
            } else {
                throw new IOException("unexpected record " + tag);
            }
        }
        String code = newCode(type);
        save(code, content.toByteArray());
        answerCode(code, out);
    }

    private void receiveBackup(int tag, Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(BACKUP);
        String previousCode = null;
        while (true) {
            if (tag == BACKUP) {
                byte[] code = new byte[in.readUnsignedByte()];
                in.readFully(code);
                previousCode = new String(code, StandardCharsets.UTF_8).toUpperCase();
            } else if (tag == TAG_SECURITY_HEADER || tag == TAG_DATA) {
                copyRecord(tag, in, content);
            } else if (tag == TAG_END) {
                in.readFully(new byte[in.readUnsignedByte()]);
                break;
            } else {
                throw new IOException("unexpected record " + tag);
            }

            socket.setSoTimeout(BACKUP_IDLE_MS);
            try {
                tag = in.read();
            } catch (SocketTimeoutException e) {
                break;
            }
            if (tag < 0) {
                return;
            }
            socket.setSoTimeout(0);
        }
        socket.setSoTimeout(0);

        byte[] previous = previousCode != null ? load(previousCode) : null;
        String code = previous != null && previous[0] == BACKUP ? previousCode : newCode(BACKUP);
        save(code, content.toByteArray());
        answerCode(code, out);
    }

    private void publish(String channelId, DataInputStream in, DataOutputStream out) throws IOException {
        while (in.read() == TAG_DATA) {
            byte[] message = new byte[in.readInt()];
            in.readFully(message);
            synchronized (channels) {
                channels.computeIfAbsent(channelId, k -> new ArrayDeque<>()).addLast(message);
                channels.notifyAll();
            }
            out.write(new byte[]{TAG_STATUS, 1, (byte) STATUS_OK});
            out.flush();
        }
    }

    private void subscribe(String channelId, DataInputStream in, DataOutputStream out) throws IOException {
        while (true) {
            byte[] message;
            synchronized (channels) {
                Deque<byte[]> queue = channels.computeIfAbsent(channelId, k -> new ArrayDeque<>());
                while (queue.isEmpty()) {
                    if (!running) {
                        return;
                    }
                    try {
                        channels.wait(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                message = queue.pollFirst();
            }

            boolean delivered = false;
            try {
                out.write(TAG_DATA);
                out.writeInt(message.length);
                out.write(message);
                out.flush();
                byte[] ack = new byte[3];
                in.readFully(ack);
                delivered = ack[0] == TAG_STATUS && (ack[2] & 0xff) == STATUS_OK;
            } finally {
                if (!delivered) {
                    // Kept for the next subscriber of the channel.
                    synchronized (channels) {
                        channels.get(channelId).addFirst(message);
                        channels.notifyAll();
                    }
                }
            }
            if (!delivered) {
                return;
            }
        }
    }

    private static String readText(DataInputStream in) throws IOException {
        if (in.readUnsignedByte() != TAG_DATA) {
            throw new IOException("text record expected");
        }
        byte[] text = new byte[in.readInt()];
        in.readFully(text);
        return new String(text, StandardCharsets.UTF_8);
    }

    private static void copyRecord(int tag, DataInputStream in, ByteArrayOutputStream content) throws IOException {
        int length = in.readInt();
        byte[] value = new byte[length];
        in.readFully(value);
        DataOutputStream out = new DataOutputStream(content);
        out.write(tag);
        out.writeInt(length);
        out.write(value);
    }

    private static void answerCode(String code, DataOutputStream out) throws IOException {
        byte[] codeData = code.getBytes(StandardCharsets.UTF_8);
        out.write(new byte[]{TAG_COMMAND, 1, RESULT, TAG_STATUS, 1, (byte) STATUS_OK, TAG_DATA});
        out.writeInt(codeData.length);
        out.write(codeData);
        out.flush();
    }

    /** The first character tells the kind: 2 share with password, 6 share without one (the app imports those at once), 3 backup. */
    private synchronized String newCode(byte type) throws IOException {
        String code;
        do {
            StringBuilder builder = new StringBuilder().append(Character.forDigit(type, 16));
            for (int i = 0; i < 7; i++) {
                builder.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            code = builder.toString();
        } while (load(code) != null);
        return code;
    }

    private void save(String code, byte[] content) throws IOException {
        if (folder == null) {
            stored.put(code, content);
        } else {
            File temp = new File(folder, code + ".part");
            Files.write(temp.toPath(), content);
            Files.move(temp.toPath(), new File(folder, code).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
    }

    private byte[] load(String code) throws IOException {
        if (folder == null) {
            return stored.get(code);
        }
        File file = new File(folder, code);
        if (!code.matches("[\\w-]+") || !file.isFile()) {
            return null;
        }
        return Files.readAllBytes(file.toPath());
    }
}
