/*
 * Identifies a stored blob by a node id and the key for its content, both generated when the
 * object is built.
 */
package cz.elvitro.camelot.persistence;

import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.utils.StringConvert;

import java.util.UUID;

public class BlobRef extends Base {

	private String nodeId;

	private String keyB64;

	/**
	 * Each new reference gets a random UUID string as its node id and a fresh random key from
	 * CryptoHelper, stored as Base64. The setters let loaded values replace both. Node.getSize
	 * uses this node id to look up the blob's stored size.
	 */
	public BlobRef() {
		nodeId = UUID.randomUUID().toString();
		CryptoHelper crypto = new CryptoHelper();
		byte[] keyBytes = crypto.randomKey();	// random key for this blob
		keyB64 = StringConvert.toBase64(keyBytes);
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getKeyB64() {
		return keyB64;
	}

	public void setKeyB64(String keyB64) {
		this.keyB64 = keyB64;
	}
}
