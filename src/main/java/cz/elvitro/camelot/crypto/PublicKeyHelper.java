/*
 * Converts RSA public keys to and from a DER SEQUENCE of two INTEGERs, modulus first and then the
 * public exponent, using the SpongyCastle ASN.1 classes; the two methods are inverses.
 */
package cz.elvitro.camelot.crypto;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

public class PublicKeyHelper {

    /**
     * Element 0 is read as the modulus and element 1 as the exponent, each taken as non-negative
     * by getPositiveValue. Parse, key-spec or algorithm errors are printed and return null. A
     * sequence whose elements are not integers throws ClassCastException to the caller.
     */
    public static RSAPublicKey restorePublicKey(byte[] keyBytes) {
        try {
            ASN1Sequence sequence = (ASN1Sequence) ASN1Primitive.fromByteArray(keyBytes);
            BigInteger modulus = ((ASN1Integer) sequence.getObjectAt(0)).getPositiveValue();
            BigInteger exponent = ((ASN1Integer) sequence.getObjectAt(1)).getPositiveValue();
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return (RSAPublicKey) factory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the modulus and then the exponent, the order restorePublicKey expects; an encoding
     * IOException returns null.
     */
    public static byte[] storePublicKey(RSAPublicKey publicKey) {
        try {
            ASN1EncodableVector publicKeyVector = new ASN1EncodableVector();
            publicKeyVector.add(new ASN1Integer(publicKey.getModulus()));
            publicKeyVector.add(new ASN1Integer(publicKey.getPublicExponent()));
            DERSequence derPublicKey = new DERSequence(publicKeyVector);
            return derPublicKey.getEncoded();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
