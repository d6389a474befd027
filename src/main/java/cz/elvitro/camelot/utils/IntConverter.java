package cz.elvitro.camelot.utils;

/**
 * Big-endian int encoding of the transfer protocol: four bytes, most significant first.
 */
public class IntConverter {

    public static byte[] toBigEndianBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }

    /**
     * Reads the bytes most significant first; four bytes give back the int written by
     * toBigEndianBytes.
     */
    public static int fromBigEndianBytes(byte[] data) {
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}
