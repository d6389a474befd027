/*
 * Builds and parses the tagged byte records used to move files and root-id lists over a
 * SocketClient. A record starts with a type byte and a 4-byte big-endian length, and its body is a
 * run of tag, length and value fields. Upload reads a stored node file, re-encrypts each chunk
 * under a password key and writes it out. Restore decodes such bodies and appends the decrypted
 * content to local files. Failures go through a progress callback that receives a percent and an
 * error flag and answers whether to go on.
 */
package cz.elvitro.camelot.managers.datatransfer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.managers.SocketClient;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.utils.IntConverter;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransferManagerBase {
    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Tag bytes for the fields inside a record body; the value of TAG_ROOT_ID is also written as a
     * literal in createRootIdChunk.
     */
    public static final byte TAG_FILENAME = 0x01;
    public static final byte TAG_FILE_CRC = 0x02;
    public static final byte TAG_FILE_CONTENT = 0x03;
    public static final byte TAG_PERCENT = 0x04;
    public static final byte TAG_FILE_CHUNK_INDEX = 0x05;
    public static final byte TAG_ROOT_ID = 0x15;
    /**
     * Read-buffer size when a file is not first decrypted with a node key: 10 MiB, so larger files
     * go out as several indexed chunks.
     */
    public static final int MAX_CHUNK_BLOCK_SIZE = (1024 * 1024 * 10);

    /**
     * Conflict means chunk index 0 arrived for a node that already exists; CryptoFailed means the
     * key check value did not match or could not be computed.
     */
    public enum RestoreResultEnum {
        Success,
        NotFound,
        Failed,
        Conflict,
        CryptoFailed
    }

    Context context;
    Handler workerHandler;
    HandlerThread workerThread;
    Handler mainHandler;

    File workingDirFile;

    /**
     * Starts a dedicated worker looper and a main-thread handler, and keeps the app data
     * directory.
     */
    public TransferManagerBase() {
        context = CamelotApplication.getContext();
        workerThread = new HandlerThread(TransferManagerBase.class.getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        workingDirFile = context.getDataDir();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Fills a buffer of exactly len bytes. The buffer is returned whenever the callback answers
     * true, even after a failed read.
     */
    protected byte[] read(int len, SocketClient socketClient, BiFunction<Integer, Boolean, Boolean> progress) {
        byte[] buf = new byte[len];
        if (reportPossibleError(socketClient.read(buf), progress)) {
            return buf;
        }
        return null;
    }

    /**
     * A successful socket call passes straight through. A failed one reports percent 0 with the
     * error flag, and the callback's answer decides whether the caller carries on.
     */
    protected boolean reportPossibleError(boolean success, BiFunction<Integer, Boolean, Boolean> progress) {
        if (!success) {
            return progress.apply(0, true);
        } else {
            return true;
        }
    }

    /**
     * Expects three fixed records in order: tag 0x01 with 0x05 as its third byte, tag 0x03 with
     * status 200, then tag 0x02 with a 4-byte length. It returns that many bytes decoded as UTF-8.
     * Any short read or mismatch yields null.
     */
    protected String readResultCode(SocketClient socketClient, BiFunction<Integer, Boolean, Boolean> progress) {
        byte[] buf = new byte[3];
        if (socketClient.read(buf)) {
            if (buf[0] != 0x01 || buf[2] != 0x05) {
                return null;
            }
        } else {
            return null;
        }

        buf = new byte[3];
        if (socketClient.read(buf)) {
            if (buf[0] != 0x03 || (buf[2] & 0xff) != 200) {
                return null;
            }
        } else {
            return null;
        }

        buf = new byte[5];
        if (socketClient.read(buf)) {
            if (buf[0] != 0x02) {
                return null;
            }
        } else {
            return null;
        }
        // Bytes 1 to 4 of the last header hold the big-endian length of the text that follows.
        buf = new byte[IntConverter.fromBigEndianBytes(Arrays.copyOfRange(buf, 1, 5))];
        if (socketClient.read(buf)) {
            return StringConvert.fromUtf8Data(buf);
        } else {
            return null;
        }
    }

    /**
     * Writes type 0x02, the body length, then one 0x15-tagged field per id. For example, ids "ab"
     * and "xyz" give a length of (2+2)+(3+2)=9, with each id's length held in a single byte.
     */
    protected byte[] createRootIdChunk(List<String> rootIds) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0x02);

            out.write(IntConverter.toBigEndianBytes(rootIds.stream().mapToInt((e) -> e.length() + 2).sum()));
            rootIds.forEach((e) -> {
                try {
                    out.write(new byte[]{0x15, (byte) e.length()});
                    out.write(StringConvert.toAsciiData(e));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            });

            return out.toByteArray();
        } catch (IOException ex) {
            ex.printStackTrace();
            log.error(ex.toString());
        }
        return null;
    }

    /**
     * Streams the node's file as one record per chunk, with each chunk's index in one byte. When
     * tempNodeKey is given, the entire file is read into one buffer so that it can be decrypted as
     * a single block before re-encryption with passwordKey.
     */
    protected boolean uploadFileChunk(String nodeId, byte[] passwordKey, byte[] tempNodeKey, SocketClient socketClient, BiFunction<Integer, Boolean, Boolean> progress, byte progressHint) {
        CryptoHelper crypto = new CryptoHelper();
        byte[] fileContent = new byte[tempNodeKey != null ? (int) PersistenceManager.getInstance().size(nodeId) : MAX_CHUNK_BLOCK_SIZE];
        FileInputStream filenameIn;
        try {
            filenameIn = new FileInputStream(PersistenceManager.getInstance().getFilePath(nodeId));

            byte index = 0;
            while (filenameIn.available() > 0) {
                int readLen = filenameIn.read(fileContent);
                if (readLen > 0) {
                    byte[] processContent = fileContent;
                    // The last read is usually short, so only the bytes actually read are
                    // encrypted.
                    if (readLen != fileContent.length) {
                        processContent = Arrays.copyOf(processContent, readLen);
                    }

                    if (tempNodeKey != null) {
                        processContent = crypto.decrypt(processContent, tempNodeKey, crypto.emptyIV());
                    }
                    processContent = crypto.encrypt(processContent, passwordKey, crypto.emptyIV());

                    byte[] nv = StringConvert.toAsciiData(nodeId);
                    // Encrypts the empty IV under the password key; its CRC acts as a key check
                    // value that restore can verify without decrypting content.
                    byte[] encryptedNv = crypto.encrypt(crypto.emptyIV(), passwordKey, crypto.emptyIV());
                    ByteArrayOutputStream node = new ByteArrayOutputStream();
                    node.write(0x02);

                    byte[] encryptedContent = processContent;
                    // Body length of every field written below. For an 8-character id and 32
                    // encrypted bytes: 32+8+2+5+9+3 = 59, which matches filename 10, index 3, CRC
                    // 6, content 37 and percent 3.
                    int chunkLen = encryptedContent.length + nv.length;
                    chunkLen += 2; // filename tag and length
                    chunkLen += 1 + 4; // content tag and length
                    chunkLen += 3 + 6; // chunk index + CRC
                    chunkLen += 3 /* percent info */;

                    node.write(IntConverter.toBigEndianBytes(chunkLen));
                    node.write(new byte[]{TAG_FILENAME, (byte) nv.length});
                    node.write(nv);

                    node.write(new byte[]{TAG_FILE_CHUNK_INDEX, 0x01, (byte) index});
                    // The CRC field, tag 0x02 with a 4-byte value.
                    node.write(new byte[]{0x02, 0x04});
                    CRC32 crc = new CRC32();
                    crc.update(encryptedNv);
                    node.write(IntConverter.toBigEndianBytes((int) crc.getValue()));

                    node.write(TAG_FILE_CONTENT);
                    node.write(IntConverter.toBigEndianBytes(encryptedContent.length));
                    node.write(encryptedContent);

                    node.write(new byte[]{TAG_PERCENT, 0x01, progressHint});
                    if (!reportPossibleError(socketClient.write(node.toByteArray()), progress)) {
                        return false;
                    }
                    index++;
                }
            }
            filenameIn.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Walks one record body field by field. Content fields are appended to the node's file, so the
     * chunks of a node must arrive in index order. A percent field ends the body and returns the
     * callback's verdict. A body that ends without one, or that holds an unknown tag, gives
     * Failed.
     */
    protected RestoreResultEnum restoreFileChunk(byte[] value, byte[] passwordKey, BiFunction<Integer, Boolean, Boolean> progress, ArrayList<String> restoredNodes) {
        CryptoHelper crypto = new CryptoHelper();
        try {
            String currentNodeId = null;
            ByteArrayInputStream in = new ByteArrayInputStream(value);
            while (in.available() > 0) {
                switch (in.read()) {
                    case TAG_FILENAME:
                        int nodeNameLen = in.read();
                        byte[] nameValue = new byte[nodeNameLen];
                        in.read(nameValue);
                        currentNodeId = StringConvert.fromAsciiData(nameValue);
                        // The id becomes a file path, so anything that is not a plain single name
                        // stops the restore.
                        if (!isPlainNodeId(currentNodeId)) {
                            return RestoreResultEnum.Failed;
                        }
                        break;

                    case TAG_FILE_CHUNK_INDEX:
                        // Skips the length byte. Only index 0 checks for an existing node; later
                        // chunks append to the file the first chunk created.
                        in.read();
                        if (in.read() == 0) {
                            if (PersistenceManager.getInstance().exists(currentNodeId)) {
                                return RestoreResultEnum.Conflict;
                            }
                        }
                        break;

                    case TAG_FILE_CRC:
                        int crcValueLen = in.read();
                        byte[] crcValue = new byte[crcValueLen];
                        in.read(crcValue);
                        int crc = IntConverter.fromBigEndianBytes(crcValue);

                        // Recomputes the key check value sent by uploadFileChunk. A mismatch means
                        // passwordKey differs from the upload key.
                        byte[] encryptedNv = crypto.encrypt(crypto.emptyIV(), passwordKey, crypto.emptyIV());
                        if (encryptedNv == null) {
                            return RestoreResultEnum.CryptoFailed;
                        }
                        CRC32 crc32 = new CRC32();
                        crc32.update(encryptedNv);
                        int calcCrc = (int) crc32.getValue();

                        if (calcCrc != crc) {
                            return RestoreResultEnum.CryptoFailed;
                        }

                        break;

                    case TAG_FILE_CONTENT:
                        byte[] fileLen = new byte[4];
                        in.read(fileLen);

                        byte[] encryptedContent = new byte[IntConverter.fromBigEndianBytes(fileLen)];
                        in.read(encryptedContent);

                        byte[] decryptedContent = crypto.decrypt(encryptedContent, passwordKey, crypto.emptyIV());
                        // Opens the file in append mode, so each chunk extends what earlier chunks
                        // wrote.
                        FileOutputStream fileOutputStream = new FileOutputStream(PersistenceManager.getInstance().getFilePath(currentNodeId), true);
                        fileOutputStream.write(decryptedContent);
                        fileOutputStream.close();

                        // One entry per content chunk, so a multi-chunk node is listed once per
                        // chunk.
                        restoredNodes.add(currentNodeId);

                        break;

                    case TAG_PERCENT:
                        in.read();
                        return progress.apply(in.read(), false) ? RestoreResultEnum.Success : RestoreResultEnum.Failed;

                    default:
                        return RestoreResultEnum.Failed;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            log.error(ex.toString());
        }
        return RestoreResultEnum.Failed;
    }

    /**
     * Reads a sequence of 0x15-tagged ids and asks the persistence layer to load each one. Loaded
     * nodes are attached to the folder. Success only means every id parsed; whether nodes were
     * found or added is settled in the load callbacks.
     */
    protected RestoreResultEnum restoreRootIdChunk(byte[] value, PersistentFolderModel folder) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(value);
            while (in.available() > 0) {
                if (in.read() != TAG_ROOT_ID) {
                    return RestoreResultEnum.Failed;
                }
                byte[] nameValue = new byte[in.read()];
                in.read(nameValue);
                String nodeId = StringConvert.fromAsciiData(nameValue);
                if (!isPlainNodeId(nodeId)) {
                    return RestoreResultEnum.Failed;
                }

                PersistenceManager.getInstance().loadNode(nodeId, null, (node) -> {
                    if (node != null) {
                        BaseFileItemModel itemModel = BaseFileItemModel.createForNode(node, folder.getManager());

                        byte[] currentKey = folder.getEncryptionKey();
                        // When the folder has a key, the node tree is re-encrypted from no key to
                        // that key before the item is added.
                        if (currentKey != null) {
                            PersistenceManager.getInstance().reEncryptNodes(node.getNodeId(), null, currentKey,
                                    (ret) -> {
                                        folder.getManager().addItem(folder, itemModel, false, (t) -> {
                                        });
                                    });
                        } else {
                            folder.getManager().addItem(folder, itemModel, false, (t) -> {
                            });
                        }
                    }
                });
            }
            return RestoreResultEnum.Success;
        } catch (IOException ex) {
            ex.printStackTrace();
            log.error(ex.toString());
        }
        return RestoreResultEnum.Failed;
    }

    /**
     * Rejects null, empty, "." and "..", and any id containing a slash, backslash or NUL, so that
     * an id read from a stream can only name a single file name.
     */
    private static boolean isPlainNodeId(String nodeId) {
        return nodeId != null && !nodeId.isEmpty()
                && !nodeId.equals(".") && !nodeId.equals("..")
                && nodeId.indexOf('/') < 0 && nodeId.indexOf('\\') < 0 && nodeId.indexOf('\0') < 0;
    }
}
