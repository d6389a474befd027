/*
 * Manages the app's passcodes and the key hierarchy behind them, all held in one Security object
 * that is loaded through PersistenceManager and written back by storeSecurity after each change.
 * Each phrase derives a key with its own salt, and a CRC32 of a fixed encryption shows which
 * stored passcode a key belongs to. A shared RSA key pair lets the holder of the private key
 * recover every passcode key and node key. The first real passcode becomes the PUK, whose key
 * unlocks a random master key, which in turn unlocks the private key; another passcode can be made
 * the EPUK, which on entry wipes protected passcodes and takes the PUK's place. Biometric login
 * keeps one passcode key under an Android Keystore key, and the master key can be split into
 * Shamir shares called seals for recovery and backups.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.persistence.BackupSecurityHeader;
import cz.elvitro.camelot.persistence.BackupSecuritySealInfo;
import cz.elvitro.camelot.persistence.MySeal;
import cz.elvitro.camelot.persistence.NodeXPasscode;
import cz.elvitro.camelot.persistence.Passcode;
import cz.elvitro.camelot.persistence.ReceivedSeal;
import cz.elvitro.camelot.persistence.Security;
import cz.elvitro.camelot.userdata.AccessLogEntry;
import cz.elvitro.camelot.userdata.AppDatabase;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used as a process-wide singleton; every method reads and mutates the same in-memory Security, so
 * changes made by one caller are seen by all others.
 */
public class PasscodeManager {
    private Logger log = LoggerFactory.getLogger(this.getClass());
    private static PasscodeManager instance = null;
    private CryptoHelper cryptoHelper;
    /**
     * In-memory copy of all persisted key material; it is only written to storage when
     * storeSecurity is called.
     */
    private Security security;
    Context context;
    /**
     * Time before which the next passcode attempt is refused, or null when there is no lock;
     * observers are notified on each set.
     */
    public final ObservableField<Date> passcodeLock = new ObservableField<>();

    /**
     * Twelve entries; generateMySeals creates one seal per entry, using the array position as the
     * seal index and as the share index.
     */
    public static final String[] SEAL_NAMES = {"Lancelot", "Gawain", "Geraint", "Percival", "Lamorak", "Kay", "Gareth", "Bedivere", "Gaheris", "Galahad", "Tristan", "Palamedes"};

    private PasscodeManager() {
        cryptoHelper = new CryptoHelper();
        context = CamelotApplication.getContext();
        // Seeds the lock from the database so a lock set before a restart still applies.
        passcodeLock.set(AppDatabase.getInstance().dao().getUserData().passcodeNextAttempt);
        load();
    }

    /**
     * Created on the first call and reused afterwards; construction reads the database and loads
     * Security.
     */
    public static PasscodeManager getInstance() {
        if (instance == null) {
            instance = new PasscodeManager();
        }
        return instance;
    }

    /**
     * Falls back to an empty Security when nothing has been persisted yet, so later calls never
     * see a null security.
     */
    public void load() {
        security = PersistenceManager.getInstance().loadSecurity();
        if (security == null)
            security = new Security();
    }

    /**
     * Only resets the in-memory state; nothing is persisted until the next storeSecurity, which
     * then writes the empty Security.
     */
    public void clean() {
        log.info("PasscodeManager.clean");
        security = new Security();
    }

    /**
     * Returns the new passcode's id. The salt doubles as the IV for name and check encryption, so
     * the same phrase gives a different key and check value for each passcode.
     */
    public String registerPasscode(String phrase, String name, boolean foolPin) {
        log.info("PasscodeManager.registerPasscode: %s", name);
        Passcode passcode = new Passcode();

        byte[] salt = cryptoHelper.randomIV();
        byte[] key = cryptoHelper.keyForPassword(phrase, salt);
        passcode.setSaltB64(StringConvert.toBase64(salt));

        byte[] encodedName = StringConvert.toUtf8Data(name);
        byte[] encryptedName = cryptoHelper.encrypt(encodedName, key, salt);
        passcode.setNameB64(StringConvert.toBase64(encryptedName));

        // The check value is the CRC32 of a fixed block (the empty IV) encrypted under this key;
        // checkPasscode recomputes it to recognise the key without storing the key itself.
        byte[] crcCandidate = cryptoHelper.encrypt(cryptoHelper.emptyIV(), key, salt);
        CRC32 crc = new CRC32();
        crc.update(crcCandidate);
        passcode.setCheckCRC32(crc.getValue());

        passcode.setFoolPin(foolPin);

        // Only the first non-fool passcode becomes the PUK and creates the key pair; fool pins and
        // later passcodes just reuse the existing public key.
        if (!foolPin && security.getPukPasscodeId() == null) {
            log.info("PasscodeManager.registerPasscode, PUK creation: %s", name);
            security.setPukPasscodeId(passcode.getPasscodeId());

            CryptoHelper.KeyPairData keyPairData = cryptoHelper.generateKeyPair();
            security.setPublicKeyB64(StringConvert.toBase64(keyPairData.getPublicKey()));
            byte[] masterKey = cryptoHelper.randomKey();
            // The private key is stored only encrypted under the random master key, and the master
            // key only encrypted under the PUK key, so unlocking the PUK is the path to the
            // private key.
            byte[] privateKeyEncrypted = cryptoHelper.encrypt(keyPairData.getPrivateKey(), masterKey, cryptoHelper.emptyIV());
            security.setPrivateKeyB64(StringConvert.toBase64(privateKeyEncrypted));

            byte[] masterKeyEncrypted = cryptoHelper.encrypt(masterKey, key, cryptoHelper.emptyIV());
            passcode.setMasterKeyB64(StringConvert.toBase64(masterKeyEncrypted));
        }

        // Every passcode key is also sealed with the public key, which lets getPasscodes and
        // checkPasscodeUsingPrivateKey recover it later from the private key alone.
        byte[] passcodeKeyEncrypted = cryptoHelper.encryptUsingPublic(key, StringConvert.fromBase64(security.getPublicKeyB64()));
        passcode.setPasscodeKeyB64(StringConvert.toBase64(passcodeKeyEncrypted));

        security.getPasscodes().add(passcode);
        storeSecurity();

        return passcode.getPasscodeId();
    }

    /**
     * Takes a context for the unlocked PUK (its key decrypts the master key) and the id of the
     * passcode to promote; any existing EPUK is dropped first, so at most one is kept.
     */
    public boolean registerEPUKPasscode(String passcodeId, PasscodeContext passcodeContext) {
        if (security.getEpukPasscodeId() != null)
            unregisterEPUKPasscode(security.getEpukPasscodeId(), passcodeContext);

        log.info("PasscodeManager.registerEPUKPasscode: %s", passcodeId);
        // findFirst().get() throws NoSuchElementException when no passcode has the id, so the
        // later null test does not catch a missing id.
        Passcode pukPasscode = security.getPasscodes().stream().filter(passcode -> passcode.getPasscodeId().equals(passcodeContext.passcodeId)).findFirst().get();
        Passcode epukPasscode = security.getPasscodes().stream().filter(passcode -> passcode.getPasscodeId().equals(passcodeId)).findFirst().get();

        if (pukPasscode != null && epukPasscode != null) {
            byte[] masterKeyEncrypted = StringConvert.fromBase64(pukPasscode.getMasterKeyB64());
            byte[] masterKey = cryptoHelper.decrypt(masterKeyEncrypted, passcodeContext.key, cryptoHelper.emptyIV());

            byte[] privateKeyEncrypted = StringConvert.fromBase64(security.getPrivateKeyB64());
            byte[] privateKey = cryptoHelper.decrypt(privateKeyEncrypted, masterKey, cryptoHelper.emptyIV());

            byte[] epukPrivateKeyEncrypted = StringConvert.fromBase64(epukPasscode.getPasscodeKeyB64());
            // Recovers the EPUK passcode's own phrase key through its public-key copy; the user
            // does not have to enter that phrase here.
            byte[] epukPrivateKey = cryptoHelper.decryptUsingPrivate(epukPrivateKeyEncrypted, privateKey);

            // Giving the EPUK its own encrypted copy of the master key is what lets checkPasscode
            // derive the private key when the EPUK is entered.
            byte[] epukMasterKeyEncrypted = cryptoHelper.encrypt(masterKey, epukPrivateKey, cryptoHelper.emptyIV());
            epukPasscode.setMasterKeyB64(StringConvert.toBase64(epukMasterKeyEncrypted));
            security.setEpukPasscodeId(passcodeId);

            storeSecurity();
            return true;
        }
        else
            return false;
    }

    public boolean unregisterEPUKPasscode(String passcodeId, PasscodeContext passcodeContext){
        log.info("PasscodeManager.unregisterEPUKPasscode: %s", passcodeId);
        // Refuses to remove the passcode the caller is logged in with, and refuses any id that is
        // not the current EPUK.
        if (passcodeId.equals(passcodeContext.passcodeId)|| !passcodeId.equals(security.getEpukPasscodeId()))
            return false;
        Passcode passcode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcodeId)).findFirst().get();
        if (passcode != null){
            // Dropping the master-key copy removes the passcode's ability to reach the private
            // key; the passcode itself stays registered.
            passcode.setMasterKeyB64(null);
            security.setEpukPasscodeId(null);
            storeSecurity();
            return true;
        }
        return false;
    }

    /**
     * Path used by seal recovery: master key decrypts the private key, which then recovers the
     * passcode key and performs a normal check.
     */
    public PasscodeContext checkPasscodeUsingMasterKey(String passcodeId, byte[] masterKey) {
        log.info("PasscodeManager.checkPasscode using master key: %s", passcodeId);
        Passcode passcode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcodeId)).findFirst().get();
        if (passcode != null){
            byte[] privateKeyEncrypted = StringConvert.fromBase64(security.getPrivateKeyB64());
            byte[] privateKey = cryptoHelper.decrypt(privateKeyEncrypted, masterKey, cryptoHelper.emptyIV());

            return checkPasscodeUsingPrivateKey(passcodeId, privateKey);
        }

        return null;
    }

    /**
     * The passcode key is recovered from its public-key copy, so no phrase is needed; the result
     * goes through the EPUK check like a typed phrase.
     */
    public PasscodeContext checkPasscodeUsingPrivateKey(String passcodeId, byte[] privateKey) {
        log.info("PasscodeManager.checkPasscode using private key: %s", passcodeId);
        Passcode passcode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcodeId)).findFirst().get();
        if (passcode != null){
            byte[] passcodeKeyEncrypted = StringConvert.fromBase64(passcode.getPasscodeKeyB64());
            byte[] passcodeKey = cryptoHelper.decryptUsingPrivate(passcodeKeyEncrypted, privateKey);

            return checkPasscode(passcodeId, passcodeKey, true);
        }

        return null;
    }

    /**
     * Tries one raw key against each passcode in list order and returns the first whose check
     * value matches; used for biometric login where only the key is known.
     */
    public PasscodeContext checkPasscode(byte[] key) {
        log.info("PasscodeManager.checkPasscode for key");
        PasscodeContext passcodeContext = null;
        for (Passcode passcode: security.getPasscodes()) {
            byte[] salt = StringConvert.fromBase64(passcode.getSaltB64());
            passcodeContext = checkPasscode(passcode.getPasscodeId(), key, true);
            if (passcodeContext != null)
                return passcodeContext;
        }

        return null;
    }

    /**
     * Same lookup as checkPasscode(String) but an EPUK match is returned as is instead of
     * triggering the EPUK wipe.
     */
    public PasscodeContext checkPasscodeWithoutEpukCheck(String phrase) {
        log.info("PasscodeManager.checkPasscodeWithoutEpukCheck for phrase");
        return checkPasscode(phrase, false);
    }

    public PasscodeContext checkPasscode(String phrase) {
        log.info("PasscodeManager.checkPasscode for phrase");
        return checkPasscode(phrase, true);
    }

    /**
     * The phrase must be re-derived with each passcode's own salt, so the cost is one key
     * derivation per stored passcode until a match is found.
     */
    private PasscodeContext checkPasscode(String phrase, boolean shouldCheckForEPUK) {
        PasscodeContext passcodeContext = null;
        for (Passcode passcode: security.getPasscodes()) {
            byte[] salt = StringConvert.fromBase64(passcode.getSaltB64());
            byte[] key = cryptoHelper.keyForPassword(phrase, salt);
            passcodeContext = checkPasscode(passcode.getPasscodeId(), key, shouldCheckForEPUK);
            if (passcodeContext != null)
                return passcodeContext;
        }

        return null;
    }

    /**
     * Returns null when the key does not reproduce the stored CRC32; a mismatch costs one
     * encryption, with no decryption of stored data.
     */
    public PasscodeContext checkPasscode(String passcodeId, byte[] key, boolean shouldCheckForEPUK) {
        log.info("PasscodeManager.checkPasscode: %s", passcodeId);
        Passcode passcode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcodeId)).findFirst().get();
        byte[] salt = StringConvert.fromBase64(passcode.getSaltB64());
        byte[] crcCandidate = cryptoHelper.encrypt(cryptoHelper.emptyIV(), key, salt);
        CRC32 crc = new CRC32();
        crc.update(crcCandidate);
        long currCRC32 = crc.getValue();
        long savedCRC32 = passcode.getCheckCRC32();
        log.info("PasscodeManager.checkPasscode: computedCRC32: %l, storedCRC32: %l", currCRC32, savedCRC32);

        // A CRC32 is 32 bits, so this check only tells passcodes apart; it does not prove the key
        // decrypts correctly.
        if (savedCRC32 != currCRC32) {
            return null;
        }
        byte[] encodedName = cryptoHelper.decrypt(StringConvert.fromBase64(passcode.getNameB64()), key, salt);
        String name = StringConvert.fromUtf8Data(encodedName);
        // Flags are derived from the ids stored in Security: PUK, EPUK and biometrics are each a
        // single id, so at most one passcode carries each flag.
        PasscodeContext passcodeContext = new PasscodeContext(passcodeId, name, key, salt, passcodeId.equals(security.getPukPasscodeId()), passcodeId.equals(security.getEpukPasscodeId()), null, null, passcode.getEpukProtected(), passcode.getFoolPin(), passcodeId.equals(security.getBiometricsPasscodeId()));
        // Only the PUK and an EPUK hold a master-key copy, so only their contexts get masterKey
        // and privateKey; others leave both null.
        if (passcode.getMasterKeyB64() != null) {
            passcodeContext.masterKey = cryptoHelper.decrypt(StringConvert.fromBase64(passcode.getMasterKeyB64()), key, cryptoHelper.emptyIV());
            passcodeContext.privateKey = cryptoHelper.decrypt(StringConvert.fromBase64(security.getPrivateKeyB64()), passcodeContext.masterKey, cryptoHelper.emptyIV());
        }
        // Any successful match clears the wrong-attempt lock, including fool pins and matches
        // reached through keys rather than phrases.
        resetPasscodeLock();

        return shouldCheckForEPUK ? checkEPuk(passcodeContext) : passcodeContext;
    }

    /**
     * Needs a context holding the private key (PUK or EPUK); for any other context the list is
     * empty. The returned contexts carry each passcode's recovered key but no master or private
     * key.
     */
    public List<PasscodeContext> getPasscodes(PasscodeContext passContext) {
        log.info("PasscodeManager.getPasscodes: %s", passContext.passcodeId);
        List<PasscodeContext> passcodes = new ArrayList<>();
        if (passContext.privateKey != null) {
            for (Passcode passcode: security.getPasscodes()) {
                byte[] salt = StringConvert.fromBase64(passcode.getSaltB64());

                byte[] passcodeKeyEncrypted = StringConvert.fromBase64(passcode.getPasscodeKeyB64());
                // Every passcode key is recoverable this way because registerPasscode and
                // updateKey always store a public-key copy.
                byte[] passcodeKey = cryptoHelper.decryptUsingPrivate(passcodeKeyEncrypted, passContext.privateKey);

                byte[] encodedName = cryptoHelper.decrypt(StringConvert.fromBase64(passcode.getNameB64()), passcodeKey, salt);
                String name = StringConvert.fromUtf8Data(encodedName);

                passcodes.add(new PasscodeContext(passcode.getPasscodeId(), name, passcodeKey, salt, passcode.getPasscodeId().equals(security.getPukPasscodeId()), passcode.getPasscodeId().equals(security.getEpukPasscodeId()), null, null, passcode.getEpukProtected(), passcode.getFoolPin(), passcode.getPasscodeId().equals(security.getBiometricsPasscodeId())));
            }
        }
        return passcodes;
    }

    /**
     * Re-encrypts the name under the context's key and salt, so the context must hold this
     * passcode's current key; the context's name is updated to match.
     */
    public boolean updateName(PasscodeContext passcode, String name) {
        log.info("PasscodeManager.updateName: %s newname: %s", passcode.passcodeId, name);
        Passcode oldPasscode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcode.passcodeId)).findFirst().get();
        if (oldPasscode != null) {
            byte[] encodedName = StringConvert.toUtf8Data(name);
            byte[] encryptedName = cryptoHelper.encrypt(encodedName, passcode.key, passcode.salt);

            oldPasscode.setNameB64(StringConvert.toBase64(encryptedName));
            passcode.name = name;

            storeSecurity();
            return true;
        }
        else
            return false;
    }

    /**
     * Updates both the stored flag and the caller's context so they stay in step without another
     * check.
     */
    public boolean updateEpukProtected(PasscodeContext passcode, boolean epukProtected) {
        log.info("PasscodeManager.updateEpukProtected: %s", passcode.passcodeId);
        Passcode oldPasscode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcode.passcodeId)).findFirst().get();
        if (oldPasscode != null) {
            oldPasscode.setEpukProtected(epukProtected);
            passcode.setEpukProtected(epukProtected);

            storeSecurity();
            return true;
        }
        else
            return false;
    }

    /**
     * A fresh salt is drawn each time, so setting the same phrase again still changes key, salt
     * and check value. The context is only updated when updateKey succeeds.
     */
    public boolean updatePhrase(PasscodeContext passcode, String phrase) {
        log.info("PasscodeManager.updatePhrase: %s", passcode.passcodeId);
        Passcode oldPasscode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcode.passcodeId)).findFirst().get();
        if (oldPasscode != null) {
            byte[] salt = cryptoHelper.randomIV();
            byte[] key = cryptoHelper.keyForPassword(phrase, salt);

            if (updateKey(oldPasscode.getPasscodeId(), passcode.key, key, salt)) {
                passcode.key = key;
                passcode.salt = salt;
                storeSecurity();
                return true;
            }        }
        return false;
    }

    /**
     * Re-keys every piece of data tied to one passcode from oldKey to newKey; oldKey must be the
     * passcode's current key or the decryptions below produce wrong data.
     */
    boolean updateKey(String passcodeId, byte[] oldKey, byte[] newKey, byte[] salt) {
        log.info("PasscodeManager.updateKey: %s", passcodeId);
        Passcode passcode = security.getPasscodes().stream().filter(p -> p.getPasscodeId().equals(passcodeId)).findFirst().get();
        if (passcode != null) {
            byte[] oldSalt = StringConvert.fromBase64(passcode.getSaltB64());
            byte[] crcCandidate = cryptoHelper.encrypt(cryptoHelper.emptyIV(), newKey, salt);
            CRC32 crc = new CRC32();
            crc.update(crcCandidate);
            long newCRC32 = crc.getValue();
            // Rejects the change when the new check value equals any stored one, the passcode's
            // own included; no data has been modified at that point.
            for(Passcode pass: security.getPasscodes()) {
                if (pass.getCheckCRC32() == newCRC32) {
                    return false;
                }
            }

            byte[] oldName = StringConvert.fromBase64(passcode.getNameB64());
            // The name is decrypted with the old salt, so this has to happen before the salt is
            // replaced further down.
            String name = StringConvert.fromUtf8Data(cryptoHelper.decrypt(oldName, oldKey, oldSalt));
            byte[] encodedName = StringConvert.toUtf8Data(name);
            byte[] encryptedName = cryptoHelper.encrypt(encodedName, newKey, salt);

            passcode.setNameB64(StringConvert.toBase64(encryptedName));

            // re-encrypt node keys with the new key
            for (NodeXPasscode nodeXPasscode : security.getNodePasscodes()) {
                // Only node entries owned by this passcode are re-encrypted; the public-key
                // restore copies do not depend on the passcode key and stay valid.
                if (nodeXPasscode.getPasscodeId().equals(passcodeId)) {
                    byte[] nodeKeyEncrypted = cryptoHelper.decrypt(StringConvert.fromBase64(nodeXPasscode.getNodeKeyB64()), oldKey, cryptoHelper.emptyIV());
                    nodeXPasscode.setNodeKeyB64(StringConvert.toBase64(cryptoHelper.encrypt(nodeKeyEncrypted, newKey, cryptoHelper.emptyIV())));
                }
            }

            // Keeps PUK or EPUK access to the master key under the new key; without this, the
            // private key would become unreachable.
            if (passcode.getMasterKeyB64() != null) {
                byte[] masterKeyEncrypted = StringConvert.fromBase64(passcode.getMasterKeyB64());
                byte[] masterKey = cryptoHelper.decrypt(masterKeyEncrypted, oldKey, cryptoHelper.emptyIV());
                passcode.setMasterKeyB64(StringConvert.toBase64(cryptoHelper.encrypt(masterKey, newKey, cryptoHelper.emptyIV())));
            }

            byte[] passcodeKey = cryptoHelper.encryptUsingPublic(newKey, StringConvert.fromBase64(security.getPublicKeyB64()));
            passcode.setPasscodeKeyB64(StringConvert.toBase64(passcodeKey));

            passcode.setCheckCRC32(newCRC32);
            // The new salt is stored last, after every value that needed the old salt or key has
            // been read.
            passcode.setSaltB64(StringConvert.toBase64(salt));

            // The biometric blob holds the old key, so a biometric passcode is re-enrolled with
            // the new one, which creates a new Keystore key.
            if (passcodeId.equals(security.getBiometricsPasscodeId())) {
                clearBiometrics();
                useForBiometrics(passcodeId, newKey);
            }


            storeSecurity();
            return true;
        }
        else
            return false;
    }

    /**
     * For a non-EPUK context this just returns it. For the EPUK it deletes every passcode marked
     * epukProtected and the EPUK tree, then turns the EPUK phrase into the PUK's phrase.
     */
    public PasscodeContext checkEPuk(PasscodeContext passcodeContext) {
        if (passcodeContext.passcodeId.equals(security.getEpukPasscodeId())) {
            log.info("PasscodeManager.checkEPuk EPUK entered");
            AnalyticsManager.getInstance().logEvent("epuk_entered");
            List<PasscodeContext> passcodes = getPasscodes(passcodeContext);

            for (PasscodeContext pass: passcodes) {
                if (pass.getEpukProtected())
                    deletePasscode(pass);
            }

            NodeManager.getInstance().deleteTreeEPuk(passcodeContext);

            // Reaches the PUK through the EPUK's private key, so its current key is known without
            // the PUK phrase.
            PasscodeContext puk = checkPasscodeUsingPrivateKey(security.getPukPasscodeId(), passcodeContext.privateKey);
            if (puk != null) {
                // create new PUK from EPUK
                deletePasscode(passcodeContext);
                security.setEpukPasscodeId(null);
                storeSecurity();
                // Gives the PUK the EPUK's key and salt; if the new check value equals an existing
                // passcode's, updateKey refuses and the PUK keeps its old key.
                updateKey(security.getPukPasscodeId(), puk.key, passcodeContext.key, passcodeContext.salt);
                // The EPUK id is already cleared here, so the nested EPUK check returns the PUK
                // context unchanged rather than recursing.
                return checkPasscode(security.getPukPasscodeId(), passcodeContext.key, true);
            }
        }
        return passcodeContext;
    }

    /**
     * Also clears biometrics and the EPUK id when they point at this passcode, and removes its
     * node tree through NodeManager before persisting.
     */
    public void deletePasscode(PasscodeContext passcode) {
        log.info("PasscodeManager.deletePasscode: %s", passcode.passcodeId);
        security.getPasscodes().removeIf(p -> p.getPasscodeId().equals(passcode.passcodeId));
        if (passcode.passcodeId.equals(security.getBiometricsPasscodeId()))
            clearBiometrics();

        NodeManager.getInstance().deleteTreeForPasscode(passcode);
        if (passcode.passcodeId.equals(security.getEpukPasscodeId()))
            security.setEpukPasscodeId(null);

        storeSecurity();
    }

    /**
     * Each protected node gets its own random key, stored twice: under the passcode key for normal
     * access, and under the public key for recovery by a private-key holder.
     */
    public void registerNodeXPasscode(String nodeId, PasscodeContext passcode) {
        log.info("PasscodeManager.registerNodeXPasscode: passcode:%s nodeId:%s", passcode.passcodeId, nodeId);

        NodeXPasscode nodeXPasscode = new NodeXPasscode();
        nodeXPasscode.setNodeId(nodeId);
        nodeXPasscode.setPasscodeId(passcode.passcodeId);

        byte[] nodeKey = cryptoHelper.randomKey();
        byte[] encryptedNodeKey = cryptoHelper.encrypt(nodeKey, passcode.key, cryptoHelper.emptyIV());
        nodeXPasscode.setNodeKeyB64(StringConvert.toBase64(encryptedNodeKey));
        byte[] encryptedNodeKeyForRestore = cryptoHelper.encryptUsingPublic(nodeKey, StringConvert.fromBase64(security.getPublicKeyB64()));
        nodeXPasscode.setNodeKeyRestoreB64(StringConvert.toBase64(encryptedNodeKeyForRestore));

        security.getNodePasscodes().add(nodeXPasscode);
        storeSecurity();
    }

    /**
     * Removes every entry for the node, whichever passcode owns it.
     */
    public void unregisterNodeXPasscode(String nodeId) {
        log.info("PasscodeManager.unregisterNodeXPasscode: nodeId:%s", nodeId);
        security.getNodePasscodes().removeIf(p -> p.getNodeId().equals(nodeId));
        storeSecurity();
    }

    public List<String> getEncryptedNodeIds() {
        return security.getNodePasscodes().stream().map(p -> p.getNodeId()).collect(Collectors.toList());
    }

    public List<String> getNodeIdsForPasscode(String passcodeId) {
        return security.getNodePasscodes().stream().filter(p -> passcodeId.equals(p.getPasscodeId())).map(p -> p.getNodeId()).collect(Collectors.toList());
    }

    /**
     * Equivalent to anyMatch over the node entries.
     */
    public boolean isEncrypted(String nodeId) {
        return !security.getNodePasscodes().stream().noneMatch(p -> p.getNodeId().equals(nodeId));
    }

    public boolean isEncryptedUsingPasscode(String nodeId, String passcodeId) {
        return !security.getNodePasscodes().stream().noneMatch(p -> p.getNodeId().equals(nodeId) && p.getPasscodeId().equals(passcodeId));
    }

    /**
     * Returns the first usable key among the entries for the node: the entry owned by this
     * passcode is decrypted with its key; another passcode's entry is only usable through its
     * restore copy when the context has a private key. Otherwise it keeps searching and returns
     * null.
     */
    public byte[] getKey(String nodeId, PasscodeContext passcode) {
        if (passcode == null)
            return null;

        for (NodeXPasscode nodeXPasscode: security.getNodePasscodes()) {
            if (nodeXPasscode.getNodeId().equals(nodeId)) {
                if (nodeXPasscode.getPasscodeId().equals(passcode.passcodeId)) {
                    byte[] encryptedNodeKey = StringConvert.fromBase64(nodeXPasscode.getNodeKeyB64());
                    return cryptoHelper.decrypt(encryptedNodeKey, passcode.key, cryptoHelper.emptyIV());
                } else {
                    if (passcode.privateKey != null) {
                        byte[] encryptedNodeKeyForRestore = StringConvert.fromBase64(nodeXPasscode.getNodeKeyRestoreB64());
                        return cryptoHelper.decryptUsingPrivate(encryptedNodeKeyForRestore, passcode.privateKey);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Writes the whole Security object; callers make all related changes first and store once.
     */
    public void storeSecurity() {
        log.info("PasscodeManager.storeSecurity");
        PersistenceManager.getInstance().storeSecurity(security);
    }

    /**
     * UserDataManager returns the new lock time, which is published through passcodeLock.
     */
    public void storeWrongAttemt() {
        passcodeLock.set(UserDataManager.getInstance().storePasscodeLockData());
        log.info("PasscodeManager.storeWrongAttemt");
    }
    /**
     * The timestamp is taken when this is called; result is stored as given.
     */
    public void storeAccessEntry(short result) {
        UserDataManager.getInstance().storeAccessLogEntry(new Date(), result);
    }
    /**
     * Clears the persisted lock data and the observable lock together.
     */
    public void resetPasscodeLock() {
        log.info("PasscodeManager.resetPasscodeLock");
        UserDataManager.getInstance().resetPassscodeLockData();
        passcodeLock.set(null);
    }

    public boolean hasPasscodes() {
        return security.getPasscodes().size() > 0;
    }

    public boolean hasBiometricPasscode() {
        return security.getBiometricsPasscodeId() != null;
    }
    public boolean hasFoolPin() {
        return security.getPasscodes().stream().anyMatch(p -> p.getFoolPin());
    }

    /**
     * Keystore alias for the single biometric key; enrolling again replaces it, so only one
     * passcode can be used with biometrics at a time.
     */
    private final String BIOMETRIC_KEY_ENTRY_ALIAS = "CamelotPasscode";
    /**
     * Deletes the Keystore key if present and always clears the biometric id, even when the
     * Keystore call fails and the error is only printed.
     */
    public void clearBiometrics() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(BIOMETRIC_KEY_ENTRY_ALIAS))
                keyStore.deleteEntry(BIOMETRIC_KEY_ENTRY_ALIAS);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        security.setBiometricsPasscodeId(null);
        storeSecurity();
    }

    public void useForBiometrics(String passcodeId, byte[] key) {
        // Clears first so the alias is free; if any step below fails, biometrics stay cleared and
        // nothing is stored.
        clearBiometrics();
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            // The key pair requires user authentication, so the private key can only be used for
            // decryption after the user authenticates; encrypting with the public key here needs
            // no authentication.
            kpg.initialize(new KeyGenParameterSpec.Builder(BIOMETRIC_KEY_ENTRY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setUserAuthenticationRequired(true)
                    .build());
            KeyPair kp = kpg.generateKeyPair();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, kp.getPublic());

            // The stored blob is the passcode's raw key; tryBiometricLogin recovers it and matches
            // it against the passcodes.
            byte[] encryptedKey = cipher.doFinal(key);
            security.setBiometricsPasscodeId(passcodeId);
            security.setBiometricsPasscodeB64(StringConvert.toBase64(encryptedKey));

            storeSecurity();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a decrypt cipher for the biometric key, or null when no key exists or setup fails;
     * the caller must have the user authenticate it before tryBiometricLogin can decrypt.
     */
    public Cipher createBiometricLoginCipher() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(BIOMETRIC_KEY_ENTRY_ALIAS)) {
                PrivateKey key = (PrivateKey) keyStore.getKey(BIOMETRIC_KEY_ENTRY_ALIAS, null);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);

                return cipher;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decrypts the stored key with the authenticated cipher and looks up which passcode it belongs
     * to; returns null on padding or block-size errors.
     */
    public PasscodeContext tryBiometricLogin(Cipher cipher) {
        try {
            byte[] encodedKey = StringConvert.fromBase64(security.getBiometricsPasscodeB64());
            byte[] key = cipher.doFinal(encodedKey);

            return checkPasscode(key);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<MySeal> getMySeals() {
        return security.getMySeals();
    }

    /**
     * Needs a context with a master key (PUK or EPUK). Replaces all previous seals: the master key
     * is split into twelve shares, any threshold of which rebuild it.
     */
    public void generateMySeals(PasscodeContext passcode, int threshold) {
        byte[] masterKey = passcode.masterKey;
        security.getMySeals().clear();
        List<byte[]> seeds = cryptoHelper.shamirShare(masterKey, SEAL_NAMES.length, threshold);
        for (int i = 0; i < SEAL_NAMES.length; i++) {
            MySeal seal = new MySeal();
            seal.setIndex(i);
            seal.setName(SEAL_NAMES[i]);

            // Each share is stored encrypted under the master key itself.
            byte[] encryptedSeed = cryptoHelper.encrypt(seeds.get(i), masterKey, cryptoHelper.emptyIV());
            seal.setSealDataB64(StringConvert.toBase64(encryptedSeed));
            security.getMySeals().add(seal);
        }
        // numberOfSeals holds the threshold, not the count of seals created.
        security.setNumberOfSeals(threshold);
        storeSecurity();
    }

    /**
     * Each seal string is "type:index:base64", e.g. "1:3:data" splits into three parts and names
     * seal 3. Strings with fewer than three parts, a non-numeric type or index, a type other than
     * 1 or an unknown index are skipped.
     */
    public PasscodeContext checkPasscodeUsingSeals(List<String> seals) {
        List<byte[]> seeds = new ArrayList<>();
        for (String sealData: seals) {
            String[] sealDataArr = sealData.split(":");
            if (sealDataArr.length > 2) {
                try {
                    int dataType = Integer.parseInt(sealDataArr[0]);
                    int sealIndex = Integer.parseInt(sealDataArr[1]);
                    String sealB64 = sealDataArr[2];

                    MySeal mySeal = getMySeals().stream().filter(s -> s.getIndex() == sealIndex).findFirst().orElse(null);
                    if (mySeal != null && dataType == 1 && mySeal.getSeedB64() != null)
                    {
                        byte[] seed = StringConvert.fromBase64(mySeal.getSeedB64());
                        byte[] seal = StringConvert.fromBase64(sealB64);
                        // The share is the scanned value XORed with the seed stored for that seal
                        // index.
                        byte [] xorSeed = cryptoHelper.xor(seal, seed);
                        seeds.add(xorSeed);
                    }
                } catch (NumberFormatException e) {
                    log.info(e.toString());
                }
            }
        }

        // With no usable seal there is nothing to combine, so recovery fails early.
        if (seeds.size() == 0)
            return null;

        byte[] masterKey = cryptoHelper.shamirCombine(seeds);
        // A rebuilt master key goes through the PUK check; a wrong key makes the private-key and
        // passcode-key decryptions yield data that fails the CRC check.
        if (masterKey != null)
            return checkPasscodeUsingMasterKey(security.getPukPasscodeId(), masterKey);

        return null;
    }

    /**
     * Returns null when no key pair exists yet, for example before any non-fool passcode has been
     * registered.
     */
    public byte[] encryptUsingPublic(byte[] data) {
        if (security.getPublicKeyB64() == null)
            return null;

        return cryptoHelper.encryptUsingPublic(data, StringConvert.fromBase64(security.getPublicKeyB64()));
    }

    /**
     * Same seal format as checkPasscodeUsingSeals, but seeds come from a backup header, and a seal
     * is also skipped when its length differs from the seed or either is null.
     */
    public byte[] decryptMasterKeyBackupUsingSeals(List<String> seals, BackupSecurityHeader header) {
        List<byte[]> seeds = new ArrayList<>();
        for (String sealData: seals) {
            String[] sealDataArr = sealData.split(":");
            if (sealDataArr.length > 2) {
                try {
                    int dataType = Integer.parseInt(sealDataArr[0]);
                    int sealIndex = Integer.parseInt(sealDataArr[1]);
                    String sealB64 = sealDataArr[2];

                    BackupSecuritySealInfo mySeal = header.getSeals().stream().filter(s -> s.getIndex() == sealIndex).findFirst().orElse(null);
                    if (mySeal != null && dataType == 1) {
                        byte[] seed = StringConvert.fromBase64(mySeal.getSeedB64());
                        byte[] seal = StringConvert.fromBase64(sealB64);
                        if (seed != null && seal != null && seed.length == seal.length) {
                            byte[] xorSeed = cryptoHelper.xor(seal, seed);
                            seeds.add(xorSeed);
                        }
                    }
                } catch (NumberFormatException e) {
                    log.info(e.toString());
                }
            }
        }

        return cryptoHelper.shamirCombine(seeds);
    }

    /**
     * Reverses createBackupSecurityHeader: master key unlocks the private key, which opens the key
     * sealed under the public key.
     */
    public byte[] decryptPhraseKeyUsingMasterKey(byte[] masterKey, BackupSecurityHeader header) {
        byte[] privateKeyEncrypted = StringConvert.fromBase64(header.getPrivateKeyEncryptedB64());
        byte[] privateKey = cryptoHelper.decrypt(privateKeyEncrypted, masterKey, cryptoHelper.emptyIV());

        byte[] phraseKeyEncrypted = StringConvert.fromBase64(header.getPhraseKeyEncryptedB64());
        byte[] phraseKey = cryptoHelper.decryptUsingPrivate(phraseKeyEncrypted, privateKey);

        return phraseKey;
    }

    public List<ReceivedSeal> getReceivedSeals() {
        return security.getReceivedSeals();
    }

    /**
     * The list is persisted right away; removal relies on ReceivedSeal equality to find the entry.
     */
    public void addReceivedSeal(ReceivedSeal seal) {
        security.getReceivedSeals().add(seal);
        storeSecurity();
    }

    public void removeReceivedSeal(ReceivedSeal seal) {
        security.getReceivedSeals().remove(seal);
        storeSecurity();
    }

    public int getNumberOfSealsNeeded() {
        return security.getNumberOfSeals();
    }

    /**
     * Only the PUK is shown alerts; the decision comes from the first entry of the access log
     * returned by UserDataManager.
     */
    public boolean checForAccessLogAlert(PasscodeContext passcode) {
        if (!passcode.isPuk)
            return false;

        List<AccessLogEntry> log = UserDataManager.getInstance().getAccessLog();
        if (log.size() > 0) {
            return log.get(0).shouldShowToUser();
        }

        return false;
    }

    /**
     * Builds a header from which decryptPhraseKeyUsingMasterKey can recover the given key: the
     * private key stays encrypted under the master key, the key is sealed with the public key, and
     * each seal's index and seed are copied.
     */
    public BackupSecurityHeader createBackupSecurityHeader(byte[] key) {
        BackupSecurityHeader header = new BackupSecurityHeader();

        String pkEncr = security.getPrivateKeyB64();
        header.setPrivateKeyEncryptedB64(pkEncr);
        header.setPhraseKeyEncryptedB64(StringConvert.toBase64(encryptUsingPublic(key)));

        for (MySeal mySeal: getMySeals()) {
            BackupSecuritySealInfo secSeal = new BackupSecuritySealInfo();
            secSeal.setIndex(mySeal.getIndex());
            secSeal.setSeedB64(mySeal.getSeedB64());
            header.getSeals().add(secSeal);
        }

        return header;
    }
}
