package cz.elvitro.camelot.persistence;

/**
 * Reference from a folder node to one of its child nodes, by node id.
 */
public class NodeRef extends Base {

    /**
     * There is no setter, so the id is fixed once the object is built; the no-argument constructor
     * leaves it null.
     */
    private String nodeId;

    public NodeRef() {
        super();
    }

    public NodeRef(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeId() {
        return nodeId;
    }
}
