/*
 * Builds in-memory Node objects for folders, the root, plain files, URLs, documents, photos,
 * videos, chats and template-based entries, each as a list of typed NodeDataItem entries, and
 * deletes node trees along with their blobs. Every node starts from createNode's common items, and
 * file nodes add FoolPin and Favorite flags on top. Methods that store content hand a fresh
 * BlobRef to PersistenceManager and finish inside its callback, so the caller gets the finished
 * node through a Consumer, not a return value. Deletion loads children through PersistenceManager
 * with a key from PasscodeManager and recurses depth-first through deleteNode.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.NodeDataItemValue;
import cz.elvitro.camelot.persistence.NodeRef;
import cz.elvitro.camelot.persistence.NodeTemplate;
import cz.elvitro.camelot.persistence.chat.Chat;

import java.io.File;
import java.util.Date;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NodeManager {

    private Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static NodeManager instance = null;

    Context context = CamelotApplication.getContext();

    /**
     * createRootNode gives the root folder this id, and both deleteTree methods load the root by
     * it with a null key.
     */
    public static final String ROOT_NODE_ID = "root";

    public static NodeManager getInstance() {
        if (NodeManager.instance == null) {
            NodeManager.instance = new NodeManager();
        }
        return NodeManager.instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private NodeManager() {
        //No-Op
    }

    /**
     * Both dates come from separate new Date() calls, so they can differ by a few milliseconds.
     * EPUK starts false, and deleteTreeEPuk's predicate reads that flag, so a node is kept by that
     * deletion unless something sets the flag to true.
     */
    private Node createNode(String fileName) {
        Node n = new Node();
        log.info(String.format("NodeManager.createNode: %s", fileName));
        n.getItems().add(new NodeDataItem(NodeDataItemType.FileName,
                new NodeDataItemValue(fileName), null));

        n.getItems().add(new NodeDataItem(NodeDataItemType.Created,
                new NodeDataItemValue(new java.util.Date()), null));

        n.getItems().add(new NodeDataItem(NodeDataItemType.Updated,
                new NodeDataItemValue(new java.util.Date()), null));

        n.getItems().add(new NodeDataItem(NodeDataItemType.EPUK,
                new NodeDataItemValue((Boolean)false), null));

        return n;
    }

    /**
     * Only file nodes get the FoolPin and Favorite flags; folders made by createFolder have just
     * the common items.
     */
    public Node createFileNode(String fileName) {
        Node n = createNode(fileName);
        log.info(String.format("NodeManager.createFileNode: %s", fileName));
        n.getItems().add(new NodeDataItem(NodeDataItemType.FoolPin,
                new NodeDataItemValue((Boolean)false), null));

        n.getItems().add(new NodeDataItem(NodeDataItemType.Favorite,
                new NodeDataItemValue((Boolean)false), null));

        return n;
    }

    /**
     * Built as a folder with a null file name, after which its id is overwritten with
     * ROOT_NODE_ID.
     */
    public Node createRootNode() {
        Node n = createFolder(null);
        log.info(String.format("NodeManager.createRootNode"));
        n.setNodeId(NodeManager.ROOT_NODE_ID);
        return n;
    }

    public Node createFolder(String folderName) {
        Node n = createNode(folderName);
        log.info(String.format("NodeManager.createFolder: %s", folderName));
        n.setFolder(true);
        return n;
    }

    /**
     * The URL is kept as a string item. If the bundled icon decodes, it goes through
     * saveImageToNode, which adds a Photo item and then calls the consumer. If decoding returns
     * null, the consumer gets the node without a Photo item.
     */
    public void createUrlNode(final String fileName, Uri url, final Consumer<Node> consumer) {
        final Node n = createFileNode(fileName);
        log.info(String.format("NodeManager.createUrlNode: %s", fileName));

        n.getItems().add(new NodeDataItem(NodeDataItemType.URL,
                new NodeDataItemValue(url.toString()), null));

        Bitmap icon = BitmapFactory.decodeResource(
                CamelotApplication.getContext().getResources(),
                R.drawable.ic_file_url);
        if (icon != null) {
            saveImageToNode(n, icon, 1.0f, Bitmap.CompressFormat.PNG, consumer);
        } else {
            consumer.accept(n);
        }
    }

    /**
     * The file at src is copied into a new blob, and the Document item's text is set to fileName.
     * A non-null thumbnail is then saved as a Photo item through saveImageToNode, which calls the
     * consumer itself.
     */
    public void createDocumentNode(String src, final String fileName, Bitmap thumbnail, final Consumer<Node> consumer) {
        final Node n = createFileNode(fileName);
        log.info(String.format("NodeManager.createDocumentNode: %s", fileName));
        BlobRef br = new BlobRef();
        final Bitmap thumb = thumbnail;
        NodeManager nm = this;
        // On a failed copy the consumer gets null instead of the half-built node.
        PersistenceManager.getInstance().copyFromExternal(br, src, (result) -> {
            if (!result) {
                consumer.accept(null);
                return;
            }
            NodeDataItemValue data = new NodeDataItemValue(br);
            data.setText(fileName);
            n.getItems().add(new NodeDataItem(NodeDataItemType.Document, data, null));

            if (thumb != null) {
                nm.saveImageToNode(n, thumb, 1.0f, Bitmap.CompressFormat.PNG, consumer);
            } else {
                consumer.accept(n);
            }
        });
    }

    /**
     * A location item is added only when both coordinates are non-null; otherwise the node is
     * unchanged and null is returned. The label may be null.
     */
    public NodeDataItem addLocationToNode(Node n, Double latitude, Double longitude, String label) {
        log.info(String.format("NodeManager.addLocationToNode: %s", n.getNodeId()));
        NodeDataItem res = null;
        if ((latitude != null) && (longitude != null)) {
            NodeDataItemValue data = new NodeDataItemValue(latitude, longitude);
            data.setText(label);
            res = new NodeDataItem(NodeDataItemType.Location, data, null);

            n.getItems().add(res);
        }
        return res;
    }
    /**
     * A non-null date is stored as an Expiration item and returned; a null date adds nothing and
     * returns null.
     */
    public NodeDataItem addDateToNode(Node n, Date d) {
        log.info(String.format("NodeManager.addLocationToNode: %s", n.getNodeId()));
        NodeDataItem res = null;
        if (d != null) {
            NodeDataItemValue data = new NodeDataItemValue(d);
            res = new NodeDataItem(NodeDataItemType.Expiration, data, null);

            n.getItems().add(res);
        }
        return res;
    }

    /**
     * The copy reads from src.getPath(), and the item text is the URI's last path segment. The
     * same BlobRef is set as both blob and thumbnail, so later deletion code sees the same blob id
     * in both places. The consumer gets the new item, or null if the copy fails.
     */
    public void addDocumentToNode(Node n, Uri src, final Consumer<NodeDataItem> consumer) {
        log.info(String.format("NodeManager.addDocumentToNode: %s", n.getNodeId()));
        final Node ngf = n;
        final BlobRef br = new BlobRef();

        PersistenceManager.getInstance().copyFromExternal(br, src.getPath(), (result) -> {
            if (result) {
                NodeDataItemValue data = new NodeDataItemValue(br);
                data.setThumbBlobRef(br);
                data.setText(src.getLastPathSegment());
                NodeDataItem ndi = new NodeDataItem(NodeDataItemType.Document, data, null);
                ngf.getItems().add(ndi);

                consumer.accept(ndi);
            } else {
                consumer.accept(null);
            }
        });
    }

    /**
     * Location and Expiration items follow the same null rules as addLocationToNode and
     * addDateToNode. The image is then stored as JPEG at the caller's quality, and its thumbnail
     * at that same quality.
     */
    public void createPhotoNode(Bitmap bmp,
                                float quality,
                                String fileName,
                                Double latitude,
                                Double longitude,
                                String locationLabel,
                                Date expiration,
                                final Consumer<Node> consumer) {
        final Node n = createFileNode(fileName);
        log.info(String.format("NodeManager.createPhotoNode: %s", fileName));

        if ((latitude != null) && (longitude != null)) {
            NodeDataItemValue data = new NodeDataItemValue(latitude, longitude);
            data.setText(locationLabel);
            n.getItems().add(new NodeDataItem(NodeDataItemType.Location, data, null));
        }

        if (expiration != null) {
            NodeDataItemValue data = new NodeDataItemValue(expiration);
            n.getItems().add(new NodeDataItem(NodeDataItemType.Expiration, data, null));
        }

        saveImageToNode(n, bmp, quality, Bitmap.CompressFormat.JPEG, consumer);
    }

    /**
     * The consumer gets null when the video copy fails. Otherwise a mini-kind thumbnail is built
     * from the source path and stored as JPEG at 0.75 quality. The Video item's text is the source
     * file's own name, not the fileName argument. The result of storing the thumbnail is ignored.
     */
    public void createVideoNode(String srcPath,
                                final String fileName,
                                Double latitude,
                                Double longitude,
                                String locationLabel,
                                Date expiration,
                                final Consumer<Node> consumer) {
        final Node n = createFileNode(fileName);
        log.info(String.format("NodeManager.createVideoNode: %s", fileName));

        if ((latitude != null) && (longitude != null)) {
            NodeDataItemValue data = new NodeDataItemValue(latitude, longitude);
            data.setText(locationLabel);
            n.getItems().add(new NodeDataItem(NodeDataItemType.Location, data, null));
        }

        if (expiration != null) {
            NodeDataItemValue data = new NodeDataItemValue(expiration);
            n.getItems().add(new NodeDataItem(NodeDataItemType.Expiration, data, null));
        }

        final String srcPathFinal = srcPath;
        final BlobRef brVideo = new BlobRef();
        PersistenceManager.getInstance().copyFromExternal(brVideo, srcPath, (result) -> {
            if (result) {
                final BlobRef br = new BlobRef();
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(srcPathFinal, MediaStore.Images.Thumbnails.MINI_KIND);
                PersistenceManager.getInstance().storeImage(br, thumb, Bitmap.CompressFormat.JPEG, 0.75f, (safe) -> {
                    NodeDataItemValue data = new NodeDataItemValue(brVideo);
                    data.setThumbBlobRef(br);

                    File f = new File(srcPathFinal);
                    data.setText(f.getName());

                    n.getItems().add(new NodeDataItem(NodeDataItemType.Video, data, null));

                    consumer.accept(n);
                });
            } else {
                consumer.accept(null);
            }
        });

    }

    /**
     * The node is marked as a Chat node. A Chat object holding both channel ids, the partner's
     * public key and the private key in base64 is stored as a blob. The node's Chat item refers to
     * that blob, and the consumer gets the node whatever the store result was.
     */
    public void createConversationNode(String conversationName,
                                       String outgoingChannelId,
                                       String incomingChannelId,
                                       String privateB64Key,
                                       String peerB64Key,
                                       final Consumer<Node> consumer) {
        final Node n = createFileNode(conversationName);
        log.info(String.format("NodeManager.createConversationNode: %s", conversationName));
        n.setFileNodeType(Node.FileNodeTypeEnum.Chat);

        BlobRef br = new BlobRef();
        Chat c = new Chat();
        c.setIncomingChannelId(incomingChannelId);
        c.setOutgoingChannelId(outgoingChannelId);
        c.setPartnerPublicKeyB64(peerB64Key);
        c.setPrivateKeyB64(privateB64Key);
        PersistenceManager.getInstance().storeBlobObject(br, c, (safe) -> {
            NodeDataItemValue data = new NodeDataItemValue(br);
            n.getItems().add(new NodeDataItem(NodeDataItemType.Chat, data, null));
            consumer.accept(n);
        });
    }

    /**
     * Each template item becomes an item with the template's type and caption and an empty value,
     * in template order, after the standard file-node items.
     */
    public Node createNodeFromTemplate(String fileName, NodeTemplate tmpl) {
        Node n = createFileNode(fileName);
        log.info(String.format("NodeManager.createNodeFromTemplate: %s", fileName));
        for (NodeTemplate.NodeTemplateItem nti : tmpl.getItems()) {
            n.getItems().add(new NodeDataItem(nti.getType(), new NodeDataItemValue(), nti.getCaption()));
        }
        return n;
    }

    /**
     * The clone gets no node id and keeps the source's folder flag, node type, and each item's
     * type, caption and order. With withoutValues true, every value is empty. Otherwise the scalar
     * values are copied, and each blob or thumbnail ref becomes a new BlobRef with the same key
     * plus a PersistenceManager copy request whose result is ignored, so the clone is returned
     * before those copies report back. A null withoutValues throws on unboxing.
     */
    public Node cloneNode(Node sourceNode, Boolean withoutValues) {
        log.info(String.format("NodeManager.cloneNode: %s", sourceNode.toString()));
        Node targetNode = new Node();
        targetNode.setFolder(sourceNode.getFolder());
        targetNode.setFileNodeType(sourceNode.getFileNodeType());
        for (NodeDataItem sourceNodeDataItem : sourceNode.getItems()) {
            NodeDataItem targetNodeDataItem = new NodeDataItem();
            targetNodeDataItem.setType(sourceNodeDataItem.getType());
            targetNodeDataItem.setCaption(sourceNodeDataItem.getCaption());
            targetNodeDataItem.setOrder(sourceNodeDataItem.getOrder());
            NodeDataItemValue targetNodeDataItemValue = new NodeDataItemValue();
            if (!withoutValues) {
                targetNodeDataItemValue.setBool(sourceNodeDataItem.getValue().getBool());
                targetNodeDataItemValue.setDate(sourceNodeDataItem.getValue().getDate());
                targetNodeDataItemValue.setLatitude(sourceNodeDataItem.getValue().getLatitude());
                targetNodeDataItemValue.setLongitude(sourceNodeDataItem.getValue().getLongitude());
                targetNodeDataItemValue.setText(sourceNodeDataItem.getValue().getText());
                if (sourceNodeDataItem.getValue().getBlobRef() != null) {
                    BlobRef targetBlobRef = new BlobRef();
                    targetBlobRef.setKeyB64(sourceNodeDataItem.getValue().getBlobRef().getKeyB64());
                    targetNodeDataItemValue.setBlobRef(targetBlobRef);
                    PersistenceManager.getInstance().copy(sourceNodeDataItem.getValue().getBlobRef().getNodeId(), targetBlobRef.getNodeId(), result -> {

                    });
                }
                if (sourceNodeDataItem.getValue().getThumbBlobRef() != null) {
                    BlobRef targetThumbBlobRef = new BlobRef();
                    targetThumbBlobRef.setKeyB64(sourceNodeDataItem.getValue().getThumbBlobRef().getKeyB64());
                    targetNodeDataItemValue.setThumbBlobRef(targetThumbBlobRef);
                    PersistenceManager.getInstance().copy(sourceNodeDataItem.getValue().getThumbBlobRef().getNodeId(), targetThumbBlobRef.getNodeId(), result -> {

                    });
                }
            }
            targetNodeDataItem.setValue(targetNodeDataItemValue);
            targetNode.getItems().add(targetNodeDataItem);
        }
        return targetNode;
    }

    /**
     * Each top-level child of the root is loaded with the key this passcode gives for it and
     * passed to deleteNode with a predicate that reads the EPUK flag. Nodes flagged true are
     * deleted; nodes flagged false stay, but their children are still visited. The root is the
     * parent, so deleted top-level entries leave the root's child list.
     */
    public void deleteTreeEPuk(final PasscodeContext context) {
        log.info(String.format("NodeManager.deleteTreeEPuk: %s", context.toString()));
        NodeManager nm = this;
        PersistenceManager.getInstance().loadNode(ROOT_NODE_ID, null, (rootNode) -> {
            if (rootNode != null) {
                for (NodeRef nodeRef : rootNode.getChildNodes()) {
                    byte[] key = PasscodeManager.getInstance().getKey(nodeRef.getNodeId(), context);
                    PersistenceManager.getInstance().loadNode(nodeRef.getNodeId(), key, (node) -> {
                        if (node != null) {
                            nm.deleteNode(node, rootNode, key, (n) -> {
                                return n.valueOfType(NodeDataItemType.EPUK).getBool();
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Only top-level children encrypted with this passcode are touched, and children whose key
     * comes back null are skipped. The predicate is null, so each matching subtree is deleted
     * whole.
     */
    public void deleteTreeForPasscode(final PasscodeContext context) {
        log.info(String.format("NodeManager.deleteTreeForPasscode: %s", context.toString()));
        NodeManager nm = this;
        PersistenceManager.getInstance().loadNode(ROOT_NODE_ID, null, (rootNode) -> {
            if (rootNode != null) {
                for (NodeRef nodeRef : rootNode.getChildNodes()) {
                    if (PasscodeManager.getInstance().isEncryptedUsingPasscode(nodeRef.getNodeId(), context.passcodeId)) {
                        byte[] key = PasscodeManager.getInstance().getKey(nodeRef.getNodeId(), context);
                        if (key != null) {
                            PersistenceManager.getInstance().loadNode(nodeRef.getNodeId(), key, (node) -> {
                                if (node != null) {
                                    nm.deleteNode(node, rootNode, key, null);
                                }
                            });
                        }
                    }
                }
            }
        });
    }


    //predicate = EPuk -> delete node only if node is epuk
    //predicate-null -> delete node
    public void deleteNode(final Node node, final Node parentNode, final byte[] key, final Predicate<Node> predicate) {
        // Children are visited first with the same key. A child receives this node as its parent
        // only when this node will be kept (a predicate that is false for it); otherwise the child
        // gets null, because this node's record is being deleted and needs no child-list update.
        // Example with the EPUK predicate: if folder F is kept and its child C is flagged, C is
        // deleted, removed from F's list, and F is stored again.
        log.info(String.format("NodeManager.deleteNode: %s", node.toString()));
        NodeManager nm = this;
        for (NodeRef nodeRef : node.getChildNodes()) {
            PersistenceManager.getInstance().loadNode(nodeRef.getNodeId(), key, (child) -> {
                if (child != null) {
                    nm.deleteNode(child, (predicate != null && !predicate.test(node)) ? node : null, key, predicate);
                }
            });
        }
        // The node goes when there is no predicate or the predicate is true. After its record is
        // deleted, each item's blob and thumbnail blob are deleted too, and those results are
        // ignored.
        if (predicate != null ? predicate.test(node) : true) {
            PersistenceManager.getInstance().delete(node.getNodeId(), (s) -> {
                for (NodeDataItem ndi : node.getItems()) {
                    if (ndi.getValue().getBlobRef() != null) {
                        PersistenceManager.getInstance().delete(ndi.getValue().getBlobRef().getNodeId(), (bs) -> {
                            //do nothing here
                        });
                    }
                    if (ndi.getValue().getThumbBlobRef() != null) {
                        PersistenceManager.getInstance().delete(ndi.getValue().getThumbBlobRef().getNodeId(), (bs) -> {
                            //do nothing here
                        });
                    }
                }
            });
            // Only the top-level call, or a child of a kept node, has a parent. The parent's child list is changed in memory
            // and then stored: the root is stored unencrypted (null key), any other parent with
            // the same key.
            if (parentNode != null) {
                // The match is by node id, so a stale NodeRef object in the parent is still
                // removed.
                parentNode.getChildNodes().removeIf(childNodeRef -> childNodeRef.getNodeId().equals(node.getNodeId()));
                PersistenceManager.getInstance().storeNode(parentNode, "root".equals(parentNode.getNodeId()) ? null : key, (s) -> {
                    //do nothing here
                });
            }
        }
    }

    /**
     * Appends an empty item with a null caption and returns it for the caller to fill in; nothing
     * is stored here.
     */
    public NodeDataItem createMetadataItem(Node node, NodeDataItemType type) {
        log.info(String.format("NodeManager.createMetadataItem: %s in %s", type.toString(), node.toString()));
        NodeDataItem nodeDataItem = new NodeDataItem(type, new NodeDataItemValue(), null);
        node.getItems().add(nodeDataItem);
        return nodeDataItem;
    }

    /**
     * The item is removed by id, so the passed object need not be the same instance as the one in
     * the list. Its blobs are deleted afterwards and the results ignored; the node itself is not
     * stored here.
     */
    public void deleteMetadataItem(Node node, NodeDataItem nodeDataItem) {
        log.info(String.format("NodeManager.deleteMetadataItem: %s in %s", nodeDataItem.toString(), node.toString()));
        node.getItems().removeIf(a -> nodeDataItem.getId().equals(a.getId()));
        if (nodeDataItem.getValue().getBlobRef() != null) {
            PersistenceManager.getInstance().delete(nodeDataItem.getValue().getBlobRef().getNodeId(), (bs) -> {
                //do nothing here
            });
        }
        if (nodeDataItem.getValue().getThumbBlobRef() != null) {
            PersistenceManager.getInstance().delete(nodeDataItem.getValue().getThumbBlobRef().getNodeId(), (bs) -> {
                //do nothing here
            });
        }
    }

    /**
     * Replaces the first item with the same id and stops. With no match the list is left as it is,
     * so this never adds an item.
     */
    public void updateMetadataItem(Node node, NodeDataItem nodeDataItem) {
        log.info(String.format("NodeManager.updateMetadataItem: %s in %s", nodeDataItem.toString(), node.toString()));
        for (int i = 0; i < node.getItems().size(); i++) {
            if (node.getItems().get(i).getId().equals(nodeDataItem.getId())) {
                node.getItems().set(i, nodeDataItem);
                break;
            }
        }
    }

    /**
     * Changes the caption in memory only; the caller is responsible for storing the node.
     */
    public void updateMetadataCaption(NodeDataItem nodeDataItem, String caption) {
        log.info(String.format("NodeManager.updateMetadataCaption: %s in %s", caption, nodeDataItem.toString()));
        nodeDataItem.setCaption(caption);
    }


    //LOCAL

    private void saveImageToNode(Node node, Bitmap bmp, float quality, Bitmap.CompressFormat cformat, final Consumer<Node> consumer) {
        // The full bitmap is stored first, and a thumbnail only after that store returns. The
        // Photo item refers to both blobs and is added just before the consumer runs, so the
        // consumer always sees the node with that item. Both store results are ignored.
        final Node nodeFinal = node;
        BlobRef br = new BlobRef();
        PersistenceManager.getInstance().storeImage(br, bmp, cformat, quality, (bs) -> {
            //create thumb
            BlobRef brThumb = new BlobRef();
            // extractThumbnail scales so the shorter side fits and then crops the centre: a
            // 4000×3000 image becomes 533×400 and then the middle 400×400.
            Bitmap thumb = ThumbnailUtils.extractThumbnail(bmp, 400,400);
            PersistenceManager.getInstance().storeImage(brThumb, thumb, cformat, quality, (bst) -> {
                NodeDataItemValue data = new NodeDataItemValue(br);
                data.setThumbBlobRef(brThumb);
                nodeFinal.getItems().add(new NodeDataItem(NodeDataItemType.Photo, data, null));
                consumer.accept(nodeFinal);
            });
        });
    }

}
