/*
 * Sends a selection of files and folders to a remote service over a socket so they can be fetched
 * later by a code, and rebuilds such a share locally from that code. Both public methods run on
 * workerHandler, open their own SocketClient, close it in a finally block, and hand their outcome
 * to the caller's completion only through mainHandler. share flattens the selected models into a
 * list of nodes, uploads each one with the inherited chunk writer, sends the root ids and reads
 * back a code. importShare sends the code, reads tagged blocks and passes them to the inherited
 * restore helpers, deleting what it restored if the transfer does not finish. Both derive the
 * content key from the password, or from DEFAULT_SHARE_PASSWORD when the password is empty.
 */
package cz.elvitro.camelot.managers.datatransfer;

import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.managers.SocketClient;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.utils.IntConverter;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Share and import of node trees, built on the socket reading, writing and error reporting that
 * TransferManagerBase provides.
 */
public class ShareManager extends TransferManagerBase {
    /**
     * Pairs a node id with the key passed to uploadFileChunk: the model's encryption key for file
     * and folder nodes, and null for blob and thumbnail nodes.
     */
    class ShareableNode {
        String nodeId;
        byte[] key;

        public ShareableNode(String nodeId, byte[] key) {
            this.nodeId = nodeId;
            this.key = key;
        }

        public String getNodeId() {
            return nodeId;
        }

        public byte[] getKey() {
            return key;
        }
    }

    /**
     * Used for key derivation when the caller passes an empty string, so an empty password on
     * import derives the same key as an empty password on share.
     */
    public static final String DEFAULT_SHARE_PASSWORD = "ad3737ba-2034-4eea-b76d-c8d6213bc78f";

    /**
     * Uploads models and every node reachable from them, and reports progress through
     * shareProgress as (percent, failed); a false return from shareProgress cancels. It posts the
     * share code to completion, or null on failure or cancellation. password must be non-null,
     * because isEmpty is called on it on the caller's thread.
     */
    public void share(String password, List<BaseFileItemModel> models, final BiFunction<Integer, Boolean, Boolean> shareProgress, final Consumer<String> completion){
        // Captured before the fallback so the handshake below can tell the server whether the
        // caller set a password, which the derived key alone cannot show.
        boolean isEmptyPassword = password.isEmpty();
        String usePassword = password.isEmpty() ? DEFAULT_SHARE_PASSWORD : password;

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ShareableNode> nodeIds = findAllNodesToShare(models);
                // Only the top-level selection is sent as roots, in the caller's order, while
                // nodeIds also holds every descendant and blob.
                List<String> rootIds = models.stream().map((model) -> model.getNode().getNodeId()).collect(Collectors.toList());

                CryptoHelper crypto = new CryptoHelper();
                SocketClient shareSocketClient = new SocketClient();

                try {
                    if (reportPossibleError(shareSocketClient.open(), shareProgress)) {
                        // The key is derived once per share from the password with an empty IV and
                        // is reused for every node.
                        byte[] encryptionKey = crypto.keyForPassword(usePassword, crypto.emptyIV());

                        boolean authenticated;
                        // The third handshake byte is 0x06 for the default password and 0x02 for a
                        // caller's own; importShare accepts either as a valid reply.
                        if (isEmptyPassword) {
                            authenticated = reportPossibleError(shareSocketClient.write(new byte[]{0x01, 0x01, 0x06}), shareProgress);
                        } else {
                            authenticated = reportPossibleError(shareSocketClient.write(new byte[]{0x01, 0x01, 0x02}), shareProgress);
                        }

                        if (authenticated) {
                            for (int i = 0; i < nodeIds.size(); i++) {
                                ShareableNode currentNode = nodeIds.get(i);
                                // Percent of nodes done before this one. With 4 nodes it runs 0,
                                // 25, 50, 75, so 100 is never reported here. An empty list skips
                                // the loop, so the division never sees zero.
                                int progressPercent = i * 100 / nodeIds.size();

                                boolean uploadSuccess = uploadFileChunk(currentNode.getNodeId(), encryptionKey, currentNode.getKey(), shareSocketClient, shareProgress, (byte)progressPercent);
                                // The callback learns whether this upload failed. The loop
                                // continues only while it returns true, and a failed upload that
                                // the callback lets pass is not retried.
                                boolean wasCancelled = !shareProgress.apply(progressPercent, !uploadSuccess);
                                if (wasCancelled) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            completion.accept(null);
                                        }
                                    });
                                    // The return still runs the finally block, so the socket is
                                    // closed after the completion is posted.
                                    return;
                                }
                            }

                            // Sent after all nodes, so on import restoreRootIdChunk receives the
                            // roots together with the chosen parent.
                            byte[] rootIdChunk = createRootIdChunk(rootIds);
                            boolean rootIdSent = reportPossibleError(shareSocketClient.write(rootIdChunk), shareProgress);
                            if (rootIdSent) {
                                // A percent block with length 1 and value 0 ends the upload before
                                // the server replies with the code.
                                if (reportPossibleError(shareSocketClient.write(new byte[]{TAG_PERCENT, 0x01, (byte) 0}), shareProgress)) {
                                    String code = readResultCode(shareSocketClient, shareProgress);
                                    if (code != null) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                completion.accept(code);
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    // Runs on every exit from the try, including the returns that have already
                    // posted a completion.
                    shareSocketClient.close();
                }

                // Reached when any step failed or no code came back, so completion receives null.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completion.accept(null);
                    }
                });
            }
        });
    }

    /**
     * Fetches the share named by code and restores it under parent, reporting NotFound, Failed or
     * Success through completion on mainHandler. The password must equal the one used for share,
     * or both must be empty, for the derived key to match.
     */
    public void importShare(String code, String password, PersistentFolderModel parent, final BiFunction<Integer, Boolean, Boolean> importProgress, final Consumer<RestoreResultEnum> completion) {
        String useKey = password.isEmpty() ? DEFAULT_SHARE_PASSWORD : password;

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                SocketClient importSocketClient = new SocketClient();
                try {
                    CryptoHelper crypto = new CryptoHelper();

                    if (!reportPossibleError(importSocketClient.open(), importProgress)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(RestoreResultEnum.Failed);
                            }
                        });
                        return;
                    }

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Request header, followed by a 4-byte big-endian length and the code as
                    // UTF-8.
                    out.write(new byte[]{0x01, 0x01, 0x01, 0x02});
                    // The code is upper-cased first, so lower-case input is sent the same as
                    // upper-case.
                    byte[] filenameData = StringConvert.toUtf8Data(code.toUpperCase());
                    out.write(IntConverter.toBigEndianBytes(filenameData.length));
                    out.write(filenameData);

                    if (!reportPossibleError(importSocketClient.write(out.toByteArray()), importProgress)) {
                        mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                        return;
                    }

                    // The server's reply is three bytes; a missing or short read fails the import.
                    byte[] retCode = read(3, importSocketClient, importProgress);
                    if (retCode != null && retCode.length > 2) {
                    } else {
                        mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                        return;
                    }

                    // Replies 0x02 and 0x06 mirror the two handshakes that share sends, and both
                    // are followed by the share's blocks.
                    if (retCode[0] == 0x01 && retCode[1] == 0x01 && (retCode[2] == 0x02 || retCode[2] == 0x06)) {
                        ArrayList<String> restoredNodes = new ArrayList<String>();
                        byte[] privateKey = null;
                        if (useKey != null) {
                            privateKey = crypto.keyForPassword(useKey, crypto.emptyIV());
                        }
                        RestoreResultEnum isSuccess = RestoreResultEnum.Success;
                        byte[] selector;

                        // Each block starts with a one-byte selector. The selector is read before
                        // isSuccess is checked, so after a failure one more byte is consumed
                        // before the loop stops.
                        while ((selector = read(1, importSocketClient, importProgress)) != null && isSuccess == RestoreResultEnum.Success) {
                            switch (selector[0]){
                                // Selector 0x02 carries a 4-byte big-endian length and then a
                                // block whose first byte tells a file chunk from the root id
                                // chunk; blocks with other tags are skipped without failing.
                                case 0x02:
                                    byte[] len = read(4, importSocketClient, importProgress);
                                    if (len != null) {
                                        byte[] block = read(IntConverter.fromBigEndianBytes(len), importSocketClient, importProgress);
                                        if (block != null) {
                                            // Ids of restored nodes are collected into
                                            // restoredNodes so they can be deleted if the import
                                            // fails later.
                                            if (block[0] == TAG_FILENAME) {
                                                isSuccess = restoreFileChunk(block, privateKey, importProgress, restoredNodes);
                                            }
                                            if (block[0] == TAG_ROOT_ID) {
                                                isSuccess = restoreRootIdChunk(block, parent);
                                            }
                                        } else {
                                            isSuccess = RestoreResultEnum.Failed;
                                        }
                                    }
                                    break;

                                // Selector 0x03 is a progress block: one length byte, then that
                                // many bytes, which are read and discarded.
                                case 0x03:
                                    byte[] percent = read(1, importSocketClient, importProgress);
                                    if (percent != null) {
                                        read(percent[0], importSocketClient, importProgress);
                                    } else {
                                        isSuccess = RestoreResultEnum.Failed;
                                    }
                                    break;

                                // 0x04 ends the stream successfully, and the nodes restored so far
                                // are kept.
                                case 0x04:
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            completion.accept(RestoreResultEnum.Success);
                                        }
                                    });
                                    return;

                                default:
                                    isSuccess = RestoreResultEnum.Failed;
                            }
                        }

                        // If the stream ends before a 0x04 selector, the import counts as failed
                        // even if every block restored without error.
                        if (selector == null && isSuccess == RestoreResultEnum.Success) {
                            isSuccess = RestoreResultEnum.Failed;
                        }
                        // Rolls back a partial import by deleting every restored node; the results
                        // of the deletions are ignored.
                        if (isSuccess != RestoreResultEnum.Success) {
                            restoredNodes.forEach((nodeId) -> PersistenceManager.getInstance().delete(nodeId, (ret) -> {
                            }));
                        }
                        RestoreResultEnum finalIsSuccess = isSuccess;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(finalIsSuccess);
                            }
                        });
                        return;
                    } else if (retCode[0] == 0x01 && retCode[1] == 0x01 && retCode[2] == 0x03) {
                        // Reply 0x03 means no share exists for the code.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(RestoreResultEnum.NotFound);
                            }
                        });
                        return;
                    } else if (retCode[0] == 0x01 && retCode[1] == 0x01 && retCode[2] == 0x05) {
                        // Reply 0x05 starts a wait. Each round must be a 0x03 byte, then a 0x04
                        // byte, then a 4-byte big-endian value. The loop ends when that value is
                        // 404, which gives NotFound, or when the stream ends, which gives Failed.
                        // For example, bytes 03 04 00 00 01 94 give 404 in one round and report
                        // NotFound. A first byte other than 0x03 or a second byte other than 0x04
                        // reports Failed at once. This branch never reports Success.
                        byte[] nextValue;
                        do {
                            nextValue = read(1, importSocketClient, importProgress);
                            if (nextValue != null) {
                                if (nextValue[0] != 0x03) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            completion.accept(RestoreResultEnum.Failed);
                                        }
                                    });
                                    return;
                                }
                                nextValue = read(1, importSocketClient, importProgress);
                                if (nextValue == null || nextValue[0] != 0x04) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            completion.accept(RestoreResultEnum.Failed);
                                        }
                                    });
                                    return;
                                }
                            } else {
                                break;
                            }
                        } while ((nextValue = read(4, importSocketClient, importProgress)) != null && IntConverter.fromBigEndianBytes(nextValue) != 404);

                        RestoreResultEnum waitResult = nextValue == null ? RestoreResultEnum.Failed : RestoreResultEnum.NotFound;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(waitResult);
                            }
                        });
                        return;
                    } else {
                        mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                    }
                } catch (IOException ex){
                    // Any IOException from building the request, writing or reading is logged and
                    // reported as Failed.
                    ex.printStackTrace();
                    log.error(ex.toString());

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.accept(RestoreResultEnum.Failed);
                        }
                    });
                    return;
                } finally {
                    // Closes the socket after whichever completion was posted.
                    importSocketClient.close();
                }
            }
        });
    }

    /**
     * Collects the models and everything beneath them depth-first using an explicit stack. It
     * lists each model's own node with its encryption key, each file's blob and thumbnail nodes
     * without a key, and the children of each folder. The list is not deduplicated, so a model
     * selected twice, or also reachable through a selected folder, is listed twice.
     */
    List<ShareableNode> findAllNodesToShare(List<BaseFileItemModel> models){
        List<ShareableNode> ids = new ArrayList<>();
        List<BaseFileItemModel> checkList = new ArrayList<>(models);

        while (checkList.size() > 0) {
            // Taking from the end makes the list a stack, so the last selected model and the
            // last-added children are visited first. With models [A, B] where B is a folder
            // holding [C], the order is B, C, A.
            BaseFileItemModel model = checkList.remove(checkList.size() - 1);
            ids.add(new ShareableNode(model.getNode().getNodeId(), model.getEncryptionKey()));

            if (model instanceof FileModel) {
                for (NodeDataItem item : model.getNode().getItems()) {
                    // Blob and thumbnail refs are listed once per item and are not walked further.
                    if (item.getValue().getBlobRef() != null){
                        ids.add(new ShareableNode(item.getValue().getBlobRef().getNodeId(), null));
                    }
                    if (item.getValue().getThumbBlobRef() != null){
                        ids.add(new ShareableNode(item.getValue().getThumbBlobRef().getNodeId(), null));
                    }
                }
            } else if (model instanceof PersistentFolderModel){
                PersistentFolderModel folderModel = (PersistentFolderModel)model;
                checkList.addAll(folderModel.childModels);
            }
        }
        return ids;
    }
}
