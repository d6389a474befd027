/*
 * Opens a TLS connection to a sync server with host-name checking, then sends and receives raw
 * byte blocks over it, turning I/O failures into a false return. Call open before write or read;
 * close ends the session.
 */
package cz.elvitro.camelot.managers;

import java.io.IOException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocketClient {
    public static final String ADDRESS = "sync.backend.example";
    public static final int PORT = 8000;

    private Logger log = LoggerFactory.getLogger(getClass());

    SSLSocket socket = null;

    public boolean open() {
        try {
            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            // The system properties camelot.sync.host and camelot.sync.port override the default
            // address and port.
            socket = (SSLSocket) factory.createSocket(System.getProperty("camelot.sync.host", ADDRESS), Integer.getInteger("camelot.sync.port", PORT));
            SSLParameters params = socket.getSSLParameters();
            // With "HTTPS" set, the handshake rejects a certificate whose name does not match the
            // host.
            params.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(params);
            // Handshaking now makes certificate problems show up here as false, not on the first
            // write.
            socket.startHandshake();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            log.error(e.toString());
            return false;
        }
    }

    public boolean write(byte[] data) {
        try {
            socket.getOutputStream().write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean read(byte[] data) {
        try {
            // Zero means block with no time limit.
            socket.setSoTimeout(0);
            int readPtr = 0;
            // One read may return fewer bytes than asked, so loop until the buffer is full; a
            // 10-byte buffer read as 6 then 4 ends with readPtr at 10.
            while (readPtr < data.length) {
                int read = socket.getInputStream().read(data, readPtr, data.length - readPtr);
                // The other side closed the connection before all the data came
                if (read < 0) return false;
                readPtr += read;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            log.error(e.toString());
        } catch (Throwable e) {
            e.printStackTrace();
            log.error(e.toString());
        }
        return false;
    }

    public boolean close() {
        try {
            if(socket != null)
                socket.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            log.error(e.toString());
            return false;
        } finally {
            // Cleared even when close throws, so the old socket is never reused.
            socket = null;
        }
    }
}
