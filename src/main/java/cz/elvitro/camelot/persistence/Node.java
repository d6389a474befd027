/*
 * Describes one stored item or folder: a random salt and node id, a list of typed data items,
 * references to child nodes, a file type and a folder layout. valueOfType reads item values by
 * type. getSize totals the stored bytes of the node's own record and of every blob its items point
 * to, asking PersistenceManager for each size. The nested enum fixes how Gson writes the file
 * type.
 */
package cz.elvitro.camelot.persistence;

import com.google.gson.annotations.SerializedName;

import cz.elvitro.camelot.enums.FileListLayoutType;
import cz.elvitro.camelot.managers.PersistenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public class Node extends Base {

    /**
     * Each new node gets its own random UUID strings for salt and node id; loaded nodes overwrite
     * them through the setters.
     */
    public Node() {
        salt = UUID.randomUUID().toString();
        nodeId = UUID.randomUUID().toString();
        isFolder = false;
    }

    private String salt;
    private String nodeId;

    private boolean isFolder;

    private List<NodeDataItem> items = new ArrayList<>();

    private List<NodeRef> childNodes = new ArrayList<>();

    private FileNodeTypeEnum fileNodeType = FileNodeTypeEnum.Plain;

    private FileListLayoutType folderLayoutType = FileListLayoutType.List;

    /**
     * Returns the value of the first item with the given type in list order, or null when no item
     * has that type; later items of the same type are never reached.
     */
    public NodeDataItemValue valueOfType(NodeDataItemType type) {
        for (NodeDataItem item : getItems()) {
            if (item.getType() == type) return item.getValue();
        }
        return null;
    }

    /**
     * Runs synchronously and calls the consumer once before returning. The sum is kept in an
     * AtomicReference because the lambdas can only capture effectively final variables. Example: a
     * record of 120 bytes and two blobs of 1000 and 2000 bytes give 3120. Items whose value has no
     * blob add nothing.
     */
    public void getSize(final Consumer<Long> consumer) {
        AtomicReference<Long> size = new AtomicReference<>(0L);
        // metadata item
        size.updateAndGet((UnaryOperator<Long>) v -> v + PersistenceManager.getInstance().size(nodeId));
        items.forEach(item -> {
            BlobRef blob = item.getValue().getBlobRef();
            if (blob != null) {
                size.updateAndGet((UnaryOperator<Long>) v -> v + PersistenceManager.getInstance().size(blob.getNodeId()));
            }
        });

        consumer.accept(size.get());
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public boolean getFolder() {
        return isFolder;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public List<NodeDataItem> getItems() {
        return items;
    }

    public void setItems(List<NodeDataItem> items) {
        this.items = items;
    }

    public List<NodeRef> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(List<NodeRef> childNodes) {
        this.childNodes = childNodes;
    }

    public FileNodeTypeEnum getFileNodeType() {
        return fileNodeType;
    }

    public void setFileNodeType(FileNodeTypeEnum fileNodeType) {
        this.fileNodeType = fileNodeType;
    }

    public FileListLayoutType getFolderLayoutType() {
        return folderLayoutType;
    }

    public void setFolderLayoutType(FileListLayoutType folderLayoutType) {
        this.folderLayoutType = folderLayoutType;
    }

    @Override
    public String toString() {
        return "Node{" +
                "salt='" + salt + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", isFolder=" + isFolder +
                ", items=" + items +
                ", childNodes=" + childNodes +
                ", fileNodeType=" + fileNodeType +
                ", folderLayoutType=" + folderLayoutType +
                '}';
    }

    /**
     * The serialized names store Plain as "1" and Chat as "2", so a constant can be renamed
     * without affecting stored data, but changing those strings would break it.
     */
    public enum FileNodeTypeEnum {
        @SerializedName("1") Plain,
        @SerializedName("2") Chat,
    }
}
