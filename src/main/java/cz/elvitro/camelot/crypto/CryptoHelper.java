package cz.elvitro.camelot.crypto;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's cryptography:
 * - AES-256 in CBC mode with PKCS#5 padding for all stored and transferred data; the IV is given
 *   by the caller (the empty IV, a passcode salt, or the last block of the previous chunk);
 * - keys from passwords by PBKDF2 (HMAC-SHA1) with the given salt;
 * - RSA 2048 with PKCS#1 v1.5 padding for keys encrypted for the key pair; the public key is
 *   stored as modulus and exponent (PublicKeyHelper), the private key as PKCS#8;
 * - Shamir secret sharing over GF(256) for the seals.
 * Methods that encrypt or decrypt return null when the operation fails (e.g. a wrong key).
 */
public class CryptoHelper {
    private static final Logger log = LoggerFactory.getLogger(CryptoHelper.class);

    /**
     * CBC needs a 16-byte IV and pads every input up to the next multiple of 16, always adding at
     * least one byte. For example, 20 bytes encrypt to 32 and 32 bytes to 48.
     */
    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * With a 2048-bit key, PKCS#1 v1.5 takes at most 245 bytes of input (256 minus 11) and always
     * outputs 256 bytes. A 32-byte AES key fits.
     */
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA1";

    /**
     * In bytes, so this gives AES-256. PBKDF2 is asked for KEY_LENGTH * 8 = 256 bits.
     */
    private static final int KEY_LENGTH = 32;
    private static final int IV_LENGTH = 16;
    /**
     * Changing this changes every key derived from a password, and data encrypted under the old
     * count no longer decrypts.
     */
    private static final int PBKDF2_ITERATIONS = 10000;
    private static final int RSA_KEY_SIZE = 2048;
    private static final int CHECKSUM_LENGTH = 4;

    private static final SecureRandom random = new SecureRandom();

    public byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private byte[] aes(int mode, byte[] data, byte[] key, byte[] iv) {
        // Any failure gives null, including a key that is not 16, 24 or 32 bytes or an IV that is
        // not 16. When decrypting, a wrong key is caught by the padding check in most cases but
        // not all.
        if (data == null || key == null || iv == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            log.info("CryptoHelper.aes failed: {}", e.toString());
            return null;
        }
    }

    /**
     * An IV of sixteen zero bytes.
     */
    public byte[] emptyIV() {
        return new byte[IV_LENGTH];
    }

    public byte[] randomIV() {
        return randomBytes(IV_LENGTH);
    }

    public byte[] randomKey() {
        return randomBytes(KEY_LENGTH);
    }

    public byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * A random unsigned 32-bit number.
     */
    public BigInteger randomBigInteger() {
        // Ranges from 0 to 2^32 - 1 (4294967295) and is never negative.
        return new BigInteger(32, random);
    }

    /**
     * Derives an AES key from the password; the same password and salt always give the same key.
     */
    public byte[] keyForPassword(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATIONS, KEY_LENGTH * 8);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM);
            byte[] key = factory.generateSecret(spec).getEncoded();
            // Clears only the spec's copy of the characters. The password String itself is left as
            // it was.
            spec.clearPassword();
            return key;
        } catch (GeneralSecurityException e) {
            log.error(e.toString());
            return null;
        }
    }

    public KeyPairData generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(RSA_KEY_SIZE, random);
            KeyPair keyPair = generator.generateKeyPair();
            // The public key is kept in PublicKeyHelper's modulus-and-exponent form, which
            // encryptUsingPublic reads back through restorePublicKey.
            return new KeyPairData(PublicKeyHelper.storePublicKey((RSAPublicKey) keyPair.getPublic()),
                    keyPair.getPrivate().getEncoded());
        } catch (GeneralSecurityException e) {
            log.error(e.toString());
            return null;
        }
    }

    public byte[] encryptUsingPublic(byte[] data, byte[] publicKey) {
        if (data == null || publicKey == null) return null;
        RSAPublicKey key = PublicKeyHelper.restorePublicKey(publicKey);
        if (key == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, random);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            log.info("CryptoHelper.encryptUsingPublic failed: {}", e.toString());
            return null;
        }
    }

    public byte[] decryptUsingPrivate(byte[] data, byte[] privateKey) {
        if (data == null || privateKey == null) return null;
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            log.info("CryptoHelper.decryptUsingPrivate failed: {}", e.toString());
            return null;
        }
    }

    /**
     * Byte-wise XOR of two arrays of the same length; null when either is null or the lengths
     * differ.
     */
    public byte[] xor(byte[] first, byte[] second) {
        if (first == null || second == null || first.length != second.length) return null;
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            result[i] = (byte) (first[i] ^ second[i]);
        }
        return result;
    }

    /**
     * Splits the secret into count shares, any threshold of which give it back through
     * shamirCombine, while fewer tell nothing about it. Each byte of the secret, followed by a
     * CRC32 of the secret, is the constant term of its own random polynomial of degree
     * threshold - 1 over GF(256). Share i (from 0) is the point x = i + 1: one byte x, then the
     * polynomial values at x.
     */
    public List<byte[]> shamirShare(byte[] secret, int count, int threshold) {
        // count is capped at 255 because x = i + 1 must be one non-zero byte; the polynomial at x
        // = 0 is the secret itself. With threshold 1, every share holds the payload unchanged.
        if (secret == null || threshold < 1 || count < threshold || count > 255) return null;
        byte[] payload = withChecksum(secret);

        List<byte[]> shares = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A share is the secret length plus 5 bytes (x plus the checksum). For example, a
            // 16-byte secret gives 21-byte shares.
            byte[] share = new byte[payload.length + 1];
            share[0] = (byte) (i + 1);
            shares.add(share);
        }

        byte[] coefficients = new byte[threshold];
        for (int b = 0; b < payload.length; b++) {
            // The coefficient array is reused, but each payload byte gets fresh random
            // coefficients, so no two bytes share a polynomial.
            coefficients[0] = payload[b];
            for (int c = 1; c < threshold; c++) {
                coefficients[c] = (byte) random.nextInt(256);
            }
            for (byte[] share : shares) {
                // x runs from 1 to count. It is masked so that a value like 0x80 reads as 128, not
                // -128.
                int x = share[0] & 0xff;
                // Horner's rule, from the highest coefficient down
                int y = 0;
                for (int c = threshold - 1; c >= 0; c--) {
                    y = gfMultiply(y, x) ^ (coefficients[c] & 0xff);
                }
                share[b + 1] = (byte) y;
            }
        }
        // Zeroed so the last polynomial does not stay in memory after the call.
        Arrays.fill(coefficients, (byte) 0);
        return shares;
    }

    /**
     * Recovers the secret from shares made by shamirShare. Returns null when the shares do not
     * give back the secret: too few of them, damaged, of other secrets, or malformed.
     */
    public byte[] shamirCombine(List<byte[]> shares) {
        if (shares == null || shares.isEmpty()) return null;

        List<byte[]> points = new ArrayList<>();
        for (byte[] share : shares) {
            // A share needs at least 5 bytes so the secret length below is never negative.
            // shamirShare never makes x = 0, and all shares must have the same length.
            if (share == null || share.length < CHECKSUM_LENGTH + 1 || share[0] == 0
                    || share.length != shares.get(0).length) {
                return null;
            }
            // A repeated share is counted once. A repeated x would make xm ^ xj zero, which has no
            // inverse, and the same x with different bytes cannot come from one split.
            byte[] samePoint = points.stream().filter(p -> p[0] == share[0]).findFirst().orElse(null);
            if (samePoint == null) {
                points.add(share);
            } else if (!Arrays.equals(samePoint, share)) {
                return null;
            }
        }

        // Lagrange interpolation at x = 0; in GF(256) subtraction is XOR
        byte[] payload = new byte[points.get(0).length - 1];
        for (int j = 0; j < points.size(); j++) {
            int xj = points.get(j)[0] & 0xff;
            int basis = 1;
            for (int m = 0; m < points.size(); m++) {
                if (m == j) continue;
                int xm = points.get(m)[0] & 0xff;
                // basis is the product of xm / (xm - xj) over the other points, which is the
                // Lagrange weight of point j at x = 0.
                basis = gfMultiply(basis, gfMultiply(xm, gfInverse(xm ^ xj)));
            }
            for (int b = 0; b < payload.length; b++) {
                payload[b] ^= (byte) gfMultiply(points.get(j)[b + 1] & 0xff, basis);
            }
        }

        // With fewer than threshold points the interpolation still returns bytes, just wrong ones.
        // The checksum test turns them into null unless their CRC32 happens to match.
        byte[] secret = Arrays.copyOf(payload, payload.length - CHECKSUM_LENGTH);
        if (!Arrays.equals(withChecksum(secret), payload)) {
            return null;
        }
        return secret;
    }

    private static byte[] withChecksum(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        long value = crc.getValue();
        byte[] result = Arrays.copyOf(data, data.length + CHECKSUM_LENGTH);
        for (int i = 0; i < CHECKSUM_LENGTH; i++) {
            // Written big-endian: a CRC of 0x1A2B3C4D is appended as 1A 2B 3C 4D.
            result[data.length + i] = (byte) (value >>> (8 * (CHECKSUM_LENGTH - 1 - i)));
        }
        return result;
    }

    /**
     * Multiplication in GF(256) modulo the polynomial x^8 + x^4 + x^3 + x + 1.
     */
    private static int gfMultiply(int a, int b) {
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) result ^= a;
            // Inputs must be 0..255, and callers mask bytes with 0xff. Bit 8 set means reduce by
            // 0x11b, so a stays below 0x100. Example: gfMultiply(0x02, 0x80) = 0x1b.
            a <<= 1;
            if ((a & 0x100) != 0) a ^= 0x11b;
            b >>= 1;
        }
        return result;
    }

    /**
     * The inverse of a non-zero element: a^254, since a^255 = 1.
     */
    private static int gfInverse(int a) {
        int result = 1;
        // Takes 254 multiplications. An input of 0 gives 0, which shamirCombine never passes
        // because it removes duplicate x values first.
        for (int i = 0; i < 254; i++) {
            result = gfMultiply(result, a);
        }
        return result;
    }

    /**
     * An RSA key pair: the public key as stored by PublicKeyHelper, the private key as PKCS#8.
     */
    public static class KeyPairData {
        private final byte[] publicKey;
        private final byte[] privateKey;

        public KeyPairData(byte[] publicKey, byte[] privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        public byte[] getPublicKey() {
            return publicKey;
        }

        public byte[] getPrivateKey() {
            return privateKey;
        }
    }
}
