/*
 * Helpers that read and write ints as big-endian bytes through IntConverter and read fixed-length
 * blocks of raw bytes from byte-array streams. readInt is the counterpart of writeInt.
 */
package cz.elvitro.camelot.extensions;

import cz.elvitro.camelot.utils.IntConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ByteArrayStreamExtension {

    public static int readInt (ByteArrayInputStream bas) throws IOException{
        byte enc[] = new byte[4];
        // If fewer than 4 bytes remain in the stream, the bytes that were not read stay zero in
        // enc.
        bas.read(enc);
        return IntConverter.fromBigEndianBytes(enc);
    }

    public static byte[] readData (ByteArrayInputStream bas, int length) throws IOException{
        byte enc[] = new byte[length];
        // Any part of the buffer that the stream could not fill stays zero, so the returned array
        // always has the requested length.
        bas.read(enc);
        return enc;
    }

    public static void writeInt(ByteArrayOutputStream ostream, int value) throws IOException {
        ostream.write(IntConverter.toBigEndianBytes(value));
    }
}
