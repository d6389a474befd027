/*
 * Links one passcode to one node by their ids and carries two Base64 key strings for that pair: a
 * node key and a restore key. It has only accessors and a no-argument constructor that leaves
 * every field null.
 */
package cz.elvitro.camelot.persistence;

public class NodeXPasscode extends Base {

	public NodeXPasscode() {

	}


	private String passcodeId;
	private String nodeId;
	private String nodeKeyB64;
	private String nodeKeyRestoreB64;

	public String getPasscodeId() {
		return passcodeId;
	}

	public void setPasscodeId(String passcodeId) {
		this.passcodeId = passcodeId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getNodeKeyB64() {
		return nodeKeyB64;
	}

	public void setNodeKeyB64(String nodeKeyB64) {
		this.nodeKeyB64 = nodeKeyB64;
	}

	public String getNodeKeyRestoreB64() {
		return nodeKeyRestoreB64;
	}

	public void setNodeKeyRestoreB64(String nodeKeyRestoreB64) {
		this.nodeKeyRestoreB64 = nodeKeyRestoreB64;
	}
}
