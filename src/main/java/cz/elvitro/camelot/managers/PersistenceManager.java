/*
 * Stores app data as files in one private directory and encrypts node and blob contents with keys
 * supplied by callers. Almost every public method queues its file work on a single background
 * thread and posts the result back to the main thread. Tasks therefore run one at a time in the
 * order they were queued, and completion callbacks run on the UI looper. Most blobs are encrypted
 * whole with the key in a BlobRef, while copyFromExternal encrypts imports in chained 4 MiB chunks
 * that readSequence and createTemporaryFile decrypt in the same order. Nodes are JSON documents,
 * the security record is plain JSON handled synchronously, and reEncryptNodes walks a node tree to
 * move it from one key to another.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.persistence.Base;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.NodeTemplate;
import cz.elvitro.camelot.persistence.Security;
import cz.elvitro.camelot.utils.Event;
import cz.elvitro.camelot.utils.GmtDateTypeAdapter;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersistenceManager {
    /**
     * File name of the security record inside the data directory. It shares one namespace with
     * node and blob ids, so an id equal to this name would address the same file.
     */
    private static final String SECURITY_FILE_NAME = "security";

    /**
     * Created by the first getInstance call and reused for the rest of the process.
     */
    private static PersistenceManager instance;

    Logger log = LoggerFactory.getLogger(getClass());

    CryptoHelper cryptoHelper = new CryptoHelper();

    /**
     * Final results are posted through this handler, so completion callbacks run on the main
     * thread. readSequence's segment consumer is the exception and runs on the worker.
     */
    Handler mainHandler;
    /**
     * The one background thread for all queued file work. Because it has a single looper, queued
     * tasks never overlap and run in the order they were posted.
     */
    HandlerThread workerThread;
    Handler workerHandler;

    /**
     * Root of all stored files; every id passed to this class names a file directly inside it.
     */
    File workingDirFile;

    /**
     * Raised on the main thread with the id after every delete, before that call's completion
     * runs.
     */
    public Event<String> deletedNode = new Event<>();

    Context context;

    /**
     * Starts the worker thread before anything can post to it, then makes sure the data directory
     * exists under the app's private data directory.
     */
    private PersistenceManager() {
        this.context = CamelotApplication.getContext();
        workerThread = new HandlerThread("PersistenceManager");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        workingDirFile = new File(this.context.getDataDir(), "camelot-data");
        if (!workingDirFile.exists()) {
            workingDirFile.mkdir();
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the manager on the first call, which also starts its worker thread, and returns that
     * same instance on later calls.
     */
    public static PersistenceManager getInstance() {
        if (instance == null) {
            instance = new PersistenceManager();
        }

        return instance;
    }

    /**
     * Builds a fresh Gson on each call with the project's Date adapter, so every JSON read and
     * write here encodes dates the same way.
     */
    final Gson createSerializer() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new GmtDateTypeAdapter());
        return gsonBuilder.create();
    }

    /**
     * Uses the id as a file name as it stands, with no escaping, so every id must be a valid
     * single file name.
     */
    public File getFilePath(String blobRef) {
        return new File(workingDirFile, blobRef);
    }

    /**
     * Runs synchronously on the caller's thread, unlike the queued methods.
     */
    public Boolean exists(String nodeId) {
        Boolean b = getFilePath(nodeId).exists();
        log.info(String.format("PersistenceManager.exists: %s: %b", nodeId, b));

        return b;
    }

    /**
     * Returns 0 for a missing file as well as an empty one. For encrypted blobs this is the stored
     * size, not the plaintext size.
     */
    public long size(String nodeId) {
        if (!exists(nodeId)) {
            return 0;
        }
        return getFilePath(nodeId).length();
    }

    /**
     * When bitmap is null, completion gets false at once on the caller's thread. Otherwise the
     * bitmap is compressed on the worker and the bytes go to storeBlob.
     */
    public void storeImage(BlobRef blobRef, Bitmap bitmap, Bitmap.CompressFormat compressFormat, float compression, Consumer<Boolean> completion) {
        if (bitmap == null) {
            completion.accept(false);
            return;
        }

        log.info(String.format("PersistenceManager.storeImage: %s", blobRef.getNodeId()));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // compression is a fraction scaled to the 0–100 quality range that Bitmap.compress
                // takes, so 0.8 becomes 80.
                bitmap.compress(compressFormat, (int)(compression * 100f), byteArrayOutputStream);
                final byte[] data = byteArrayOutputStream.toByteArray();
                // storeBlob queues the write as a new worker task behind this one. A load posted
                // right after storeImage returns can therefore run before the write.
                storeBlob(blobRef, data, completion);
            }
        });
    }

    /**
     * A null blobRef still gets its null answer through the main handler, so callers always
     * receive the result on the main thread.
     */
    public void loadImage(BlobRef blobRef, Consumer<Bitmap> completion) {
        if(blobRef == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    completion.accept(null);
                }
            });
            return;
        }

        log.info(String.format("PersistenceManager.loadImage: %s", blobRef.getNodeId()));
        // loadBlob delivers on the main thread, so decoding hops back to the worker and the bitmap
        // is then posted to the main thread again.
        loadBlob(blobRef, data -> {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    if(data != null) {
                        // decodeByteArray returns null for bytes it cannot decode, so the callback
                        // gets null both for a missing file and for undecodable data.
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    } else {
                        bitmap = null;
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.accept(bitmap);
                        }
                    });
                }
            });
        });
    }

    /**
     * The object is turned into JSON on the caller's thread before anything is queued, so later
     * changes to it do not affect what is written. Only encryption and the write run on the
     * worker.
     */
    public <T extends Base> void storeBlobObject(BlobRef blobRef, T object, Consumer<Boolean> completion) {
        log.info(String.format("PersistenceManager.storeBlobObject: %s", blobRef.getNodeId()));
        final String json = createSerializer().toJson(object);
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                storeBlob(blobRef, StringConvert.toUtf8Data(json), completion);
            }
        });
    }

    /**
     * The outer task only queues loadBlob's task. Parsing happens in loadBlob's callback on the
     * main thread, and the result is then posted to the main thread once more.
     */
    public <T extends Base> void loadBlobObject(BlobRef blobRef, Class<T> objectClass, Consumer<T> completion) {
        log.info(String.format("PersistenceManager.storeBlobObject: %s", blobRef.getNodeId()));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                loadBlob(blobRef, data -> {
                    T object = createSerializer().fromJson(StringConvert.fromUtf8Data(data), objectClass);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.accept(object);
                        }
                    });
                });
            }
        });
    }

    /**
     * Reads the whole file into one array sized by its length. It decrypts that array in a single
     * call with the blob's Base64 key and the IV from cryptoHelper.emptyIV(), matching the format
     * storeBlob writes.
     */
    public void loadBlob(BlobRef blobRef, Consumer<byte[]> completion){
        log.info(String.format("PersistenceManager.loadBlob: %s", blobRef.getNodeId()));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                byte[] rawData;
                File f = getFilePath(blobRef.getNodeId());

                try {
                    byte[] encryptedData = new byte[(int) f.length()];
                    FileInputStream fis = new FileInputStream(f);
                    fis.read(encryptedData);
                    fis.close();

                    rawData = cryptoHelper.decrypt(encryptedData, StringConvert.fromBase64(blobRef.getKeyB64()), cryptoHelper.emptyIV());

                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                    rawData = null;
                } catch (IOException e) {
                    log.error(e.toString());
                    rawData = null;
                }

                // The anonymous Runnable below can only capture an effectively final variable,
                // hence this copy.
                byte[] finalData = rawData;

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(finalData);
                    }
                });
            }
        });
    }

    /**
     * Encrypts the whole array in one call with the blob's key and the IV from
     * cryptoHelper.emptyIV(), and overwrites any existing file. The callback gets true only after
     * both the write and the close have succeeded.
     */
    public void storeBlob(BlobRef blobRef, byte[] data, Consumer<Boolean> completion){
        log.info(String.format("PersistenceManager.storeBlob: %s", blobRef.getNodeId()));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                File f = getFilePath(blobRef.getNodeId());
                Boolean result = false;
                try {
                    byte[] encryptedData = cryptoHelper.encrypt(data, StringConvert.fromBase64(blobRef.getKeyB64()), cryptoHelper.emptyIV());
                    FileOutputStream fis = new FileOutputStream(f);
                    fis.write(encryptedData);
                    fis.close();

                    result = true;
                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                } catch (IOException e) {
                    log.error(e.toString());
                }

                Boolean finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(finalResult);
                    }
                });
            }
        });
    }

    /**
     * Accepts either a content URI, which is opened through the ContentResolver, or a plain file
     * path.
     */
    public void copyFromExternal(BlobRef blobRef, String externalFileUri, Consumer<Boolean> completion) {
        log.info(String.format("PersistenceManager.copyFromExternal: %s", blobRef.getNodeId()));

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Plaintext chunk size of 4 MiB (4194304 bytes); readSequence reads 16 bytes more
                // than this at a time.
                final int BUFFER_SIZE = 1024 * 1024 * 4;
                byte[] buffer = new byte[BUFFER_SIZE];
                InputStream inputStream;
                int read;
                Boolean success = false;

                try {
                    Uri importUri = Uri.parse(externalFileUri);
                    if("content".equals(importUri.getScheme())) {
                        inputStream = context.getContentResolver().openInputStream(importUri);
                    } else {
                        inputStream = new FileInputStream(new File(externalFileUri));
                    }

                    FileOutputStream targetFile = new FileOutputStream(getFilePath(blobRef.getNodeId()));

                    // The first chunk starts from the same IV that single-call blobs use.
                    byte[] previousBlock = cryptoHelper.emptyIV();

                    // each chunk is chained to the last cipher block of the previous chunk
                    while ((read = readBlock(inputStream, buffer)) > 0) {
                        // Only the bytes actually read are encrypted, so a short final chunk never
                        // picks up stale buffer contents from the previous round. For example, a
                        // 10 MiB file becomes separate chunks of 4, 4 and 2 MiB.
                        byte[] encryptedData = cryptoHelper.encrypt(Arrays.copyOf(buffer, read),
                                StringConvert.fromBase64(blobRef.getKeyB64()),
                                previousBlock);
                        targetFile.write(encryptedData);

                        // Keeps the last 16 bytes of this chunk's ciphertext as the IV for the
                        // next chunk. readSequence takes the same 16 bytes from its own buffer to
                        // decrypt the following chunk.
                        previousBlock = Arrays.copyOfRange(encryptedData, encryptedData.length - 16, encryptedData.length);
                    }

                    inputStream.close();
                    targetFile.close();

                    success = true;
                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                } catch (IOException e) {
                    log.error(e.toString());
                }

                Boolean successFinal = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(successFinal);
                    }
                });
            }
        });
    }

    /**
     * Decrypts a file written by copyFromExternal chunk by chunk on the worker thread and hands
     * each plaintext segment to segmentConsumer on that same thread. Success is then posted to
     * doneCallback on the main thread.
     */
    public void readSequence(BlobRef blobRef, Consumer<byte[]> segmentConsumer, Consumer<Boolean> doneCallback) {
        log.info(String.format("PersistenceManager.copyFromExternal: %s", blobRef.getNodeId()));

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                // 4194320 bytes, which is one full 4 MiB plaintext chunk plus 16. Each read lines
                // up with one stored chunk when a full chunk encrypts to 16 bytes more than its
                // plaintext.
                final int BUFFER_SIZE = 1024 * 1024 * 4 + 16;
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                InputStream inputStream;
                Boolean success = false;

                try {
                    inputStream = new FileInputStream(getFilePath(blobRef.getNodeId()));

                    byte[] prevBlockData = cryptoHelper.emptyIV();

                    while ((read = inputStream.read(buffer)) > 0) {
                        byte[] blockData = Arrays.copyOf(buffer, read);
                        byte[] payload = cryptoHelper.decrypt(blockData,
                                StringConvert.fromBase64(blobRef.getKeyB64()),
                                prevBlockData);
                        segmentConsumer.accept(payload);

                        // When a read fills the buffer, its last 16 bytes are the tail of the
                        // chunk just decrypted, which reproduces copyFromExternal's chaining for
                        // the next chunk.
                        prevBlockData = Arrays.copyOfRange(buffer, buffer.length - 16, buffer.length);
                    }

                    inputStream.close();
                    success = true;
                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                } catch (IOException e) {
                    log.error(e.toString());
                }

                Boolean successFinal = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doneCallback.accept(successFinal);
                    }
                });
            }
        });
    }

    /**
     * Decrypts a chunked blob into a file named originalFileName in the external cache directory,
     * replacing any file of that name. The file, or null on failure, goes to completion on the
     * main thread.
     */
    public void createTemporaryFile(BlobRef blobRef, String originalFileName, Consumer<File> completion) {
        log.info(String.format("PersistenceManager.createTemporaryFile: %s", blobRef.getNodeId()));

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    File f = new File(context.getExternalCacheDir().getPath(), originalFileName);
                    FileOutputStream fos = new FileOutputStream(f);

                    // readSequence queues its own task behind this one on the same worker, so it
                    // starts only after this task returns. Meanwhile fos stays open until
                    // readSequence's done callback.
                    readSequence(blobRef, bytes -> {
                        try {
                            fos.write(bytes);
                        } catch (IOException e) {
                            // A failed segment write is only printed and does not change the
                            // success flag reported later.
                            e.printStackTrace();
                        }
                    }, success -> {
                        // The done callback runs on the main thread, so the stream is closed
                        // there. A failed close also yields null, even when decryption succeeded.
                        File sourceFile = success ? f : null;

                        try {
                            fos.close();
                        } catch (IOException e) {
                            log.error(e.toString());
                            sourceFile = null;
                        }

                        File retVal = sourceFile;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(retVal);
                            }
                        });
                    });
                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                } catch (IOException e) {
                    log.error(e.toString());
                }
            }
        });
    }

    /**
     * A null key means the file is read as plain JSON, which is how storeNode writes the root node
     * and any node stored without a key.
     */
    public void loadNode(String nodeId, byte[] key, Consumer<Node> completion) {
        log.info(String.format("PersistenceManager.loadNode: %s", nodeId));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                Node node;

                try {
                    File f = getFilePath(nodeId);

                    byte[] encryptedData = new byte[(int) f.length()];

                    FileInputStream fis = new FileInputStream(f);
                    fis.read(encryptedData);
                    fis.close();

                    byte[] rawData;

                    if(key != null) {
                        rawData = cryptoHelper.decrypt(encryptedData, key, cryptoHelper.emptyIV());
                    } else {
                        rawData = encryptedData;
                    }

                    // Gson reports unparseable content as JsonSyntaxException or
                    // IllegalStateException. Both are caught below, so non-JSON data yields null
                    // rather than an exception.
                    node = createSerializer().fromJson(StringConvert.fromUtf8Data(rawData), Node.class);

                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                    node = null;
                } catch (IOException e) {
                    log.error(e.toString());
                    node = null;
                } catch (IllegalStateException e) {
                    log.error(e.toString());
                    node = null;
                } catch (JsonSyntaxException e) {
                    log.error(e.toString());
                    node = null;
                }

                Node finalN = node;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(finalN);
                    }
                });
            }
        });
    }

    /**
     * Changes the node itself before writing: when it has an Updated item, that item is set to the
     * current time.
     */
    public void storeNode(Node node, byte[] key, Consumer<Boolean> completion) {
        log.info(String.format("PersistenceManager.loadNode: %s", node.getNodeId()));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                Boolean success = false;

                try {
                    if (node.valueOfType(NodeDataItemType.Updated) != null) {
                        node.valueOfType(NodeDataItemType.Updated).setDate(new Date());
                    }

                    File f = getFilePath(node.getNodeId());

                    byte[] data = StringConvert.toUtf8Data(createSerializer().toJson(node));

                    byte[] encryptedData;

                    // The node whose id is root is always written unencrypted, whatever key is
                    // given, so loadNode can read it with a null key.
                    if(key != null && !"root".equals(node.getNodeId())) {
                        encryptedData = cryptoHelper.encrypt(data, key, cryptoHelper.emptyIV());
                    } else {
                        encryptedData = data;
                    }

                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(encryptedData);
                    fos.close();

                    success = true;
                } catch (FileNotFoundException e) {
                    log.error(e.toString());
                } catch (IOException e) {
                    log.error(e.toString());
                }

                Boolean finalResult = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(finalResult);
                    }
                });
            }
        });
    }

    /**
     * Reads the security record synchronously on the caller's thread as plain UTF-8 JSON. Returns
     * null when the file is missing or cannot be read.
     */
    public Security loadSecurity() {
        log.info(String.format("PersistenceManager.loadSecurity"));

        try {
            File f = getFilePath(SECURITY_FILE_NAME);

            byte[] data = new byte[(int) f.length()];

            FileInputStream fis = new FileInputStream(f);
            fis.read(data);
            fis.close();

            return createSerializer().fromJson(StringConvert.fromUtf8Data(data), Security.class);
        } catch (FileNotFoundException e) {
            log.error(e.toString());
        } catch (IOException e) {
            log.error(e.toString());
        }

        return null;
    }

    /**
     * Writes the record synchronously as plain JSON, without encryption. Returns false if the file
     * cannot be written.
     */
    public boolean storeSecurity(Security security) {
        log.info(String.format("PersistenceManager.saveSecurity"));

        try {
            File f = getFilePath(SECURITY_FILE_NAME);

            byte[] data = StringConvert.toUtf8Data(createSerializer().toJson(security));

            FileOutputStream fos = new FileOutputStream(f);
            fos.write(data);
            fos.close();

            return true;
        } catch (FileNotFoundException e) {
            log.error(e.toString());
        } catch (IOException e) {
            log.error(e.toString());
        }

        return false;
    }

    /**
     * Copies the stored bytes unchanged, so the target keeps the source's encryption and format
     * and is read with the same key.
     */
    public void copy(String sourceNodeId, String targetNodeId, Consumer<Boolean> completion) {
        log.info(String.format("PersistenceManager.copy: %s", sourceNodeId));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                Boolean result;
                try {
                    InputStream in = new FileInputStream(getFilePath(sourceNodeId));
                    OutputStream out = new FileOutputStream(getFilePath(targetNodeId));

                    byte[] buffer = new byte[1024 * 1024];
                    int read;
                    try {
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        // Closing in finally releases both files even when a read or write fails
                        // partway through the copy.
                        out.close();
                        in.close();
                    }

                    result = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    result = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }

                Boolean finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(finalResult);
                    }
                });
            }
        });
    }

    /**
     * Parses the bundled node_templates raw resource synchronously through MainActivity's
     * resources. Any failure is printed and returns null rather than an empty list.
     */
    public ArrayList<NodeTemplate> loadTemplates() {
        try {
            InputStream is = MainActivity.getInstance().getResources().openRawResource(R.raw.node_templates);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            NodeTemplate[] templates = createSerializer().fromJson(json, NodeTemplate[].class);
            return new ArrayList<>(Arrays.asList(templates));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void delete(String nodeId, Consumer<Boolean> completion) {
        log.info(String.format("PersistenceManager.delete: %s", nodeId));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                File target = getFilePath(nodeId);
                // delete returns false when the file did not exist or could not be removed.
                Boolean result = target.delete();

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The event is raised even when delete returned false, so listeners cannot
                        // tell from the event alone whether a file was removed.
                        deletedNode.raise(nodeId);
                        completion.accept(result);
                    }
                });
            }
        });
    }

    /**
     * Passes every file directly in the data directory, including the security record, to the main
     * thread. File.listFiles returns null when the directory cannot be listed, and that null is
     * passed on unchanged.
     */
    public void allContent(Consumer<File[]> completion) {
        log.info(String.format("PersistenceManager.allContent"));
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                File[] blobs = workingDirFile.listFiles();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(blobs);
                    }
                });
            }
        });
    }

    /**
     * Removes every file directly in the data directory, including the security record. It always
     * reports true, whatever the individual delete results were.
     */
    public void clean(Consumer<Boolean> completion) {
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                File[] files = workingDirFile.listFiles();

                for (File file : files) {
                    file.delete();
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(true);
                    }
                });
            }
        });
    }

    /**
     * Fills buffer as far as the stream allows, looping because one read may return fewer bytes
     * than asked. It stops when the buffer is full, at end of stream, or on a zero-length read. A
     * 5 MiB stream read into the 4 MiB buffer gives 4194304, then 1048576, then 0.
     */
    private static int readBlock(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        int n;
        while (total < buffer.length && (n = in.read(buffer, total, buffer.length - total)) > 0) {
            total += n;
        }
        return total;
    }

    /**
     * Treats nodeIds as a queue: it takes the first id, loads that node with the old key, appends
     * its child ids and stores it with the new key before recursing. A tree is therefore handled
     * level by level; root with children A and B, where A has child C, is done as root, A, B, C.
     */
    private void reEncryptNode(ArrayList<String> nodeIds, byte[] oldEncryptionKey, byte[] newEncryptionKey, Consumer<Boolean> completion) {
        if(nodeIds.size() == 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    completion.accept(true);
                }
            });

            return;
        }

        // Changes the shared list in place; reEncryptNodes creates it fresh, so no caller's list
        // is modified.
        String nodeId = nodeIds.remove(0);

        // Each step continues from a main-thread callback rather than from a nested call, so deep
        // trees do not grow the stack.
        loadNode(nodeId, oldEncryptionKey, loadedNode -> {
            // A missing or unparseable node stops the walk. Nodes already stored keep the new key.
            if (loadedNode == null) {
                completion.accept(false);
                return;
            }
            loadedNode.getChildNodes().forEach(node -> {
                nodeIds.add(node.getNodeId());
            });

            // storeNode also refreshes each node's Updated date, and the node with id root is
            // still written unencrypted.
            storeNode(loadedNode, newEncryptionKey, success -> {
                if (!success) {
                    completion.accept(false);
                    return;
                }
                reEncryptNode(nodeIds, oldEncryptionKey, newEncryptionKey, completion);
            });
        });

    }

    /**
     * Re-encrypts sourceNode and every node reachable from it through child nodes. It reports true
     * once all are stored, or false at the first failure.
     */
    public void reEncryptNodes(String sourceNode, byte[] oldEncryptionKey, byte[] newEncryptionKey, Consumer<Boolean> completion) {
        ArrayList<String> nodeIds = new ArrayList<>();
        nodeIds.add(sourceNode);

        reEncryptNode(nodeIds, oldEncryptionKey, newEncryptionKey, completion);
    }
}
