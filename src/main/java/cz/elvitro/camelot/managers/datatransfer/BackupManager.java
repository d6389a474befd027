/*
 * Uploads the local persisted files to a remote backup service and restores them from it over one
 * SocketClient connection per run, using a small tag-length record format that both directions
 * share. backup writes an optional code record (0x03), a JSON security header record (0x05)
 * carrying key material from PasscodeManager, then each file through uploadFileChunk, and receives
 * a result code. restore clears local storage first, sends the code, and then reads tagged records
 * (0x02 file chunk, 0x03 code, 0x04 end, 0x05 security header) until the end tag or a failure.
 * Socket work is posted through workerHandler and every callback result through mainHandler, and
 * each run closes its socket in a finally block.
 */
package cz.elvitro.camelot.managers.datatransfer;

import com.google.gson.Gson;

import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.managers.SocketClient;
import cz.elvitro.camelot.persistence.BackupSecurityHeader;
import cz.elvitro.camelot.utils.IntConverter;
import cz.elvitro.camelot.utils.StringConvert;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public class BackupManager extends TransferManagerBase {

    public static final int BACKUP_LIMIT_LOW_GB = 1;
    public static final int BACKUP_LIMIT_MEDIUM_GB = 5;
    public static final int BACKUP_LIMIT_HIGH_GB = 15;

    public static final int BACKUP_TTL_DAYS = 90;

    /**
     * One Gson instance serializes BackupSecurityHeader in backup and parses it back in restore,
     * so both sides read the same JSON field layout.
     */
    Gson gson = new Gson();

    public BackupManager() {}

    /**
     * Gathers all persisted files, then runs the whole upload on workerHandler; completion
     * receives the server's result code, or null on any socket, read or IO failure or when
     * backupProgress cancels. backupProgress gets a percent and an error flag, and returning false
     * stops the upload.
     */
    public void backup(String code, String phrase, BiFunction<Integer, Boolean, Boolean> backupProgress, Consumer<String> completion) {
        PersistenceManager.getInstance().allContent((files) -> {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    SocketClient socketClient = new SocketClient();
                    try {
                        CryptoHelper cryptoHelper = new CryptoHelper();
                        // reportPossibleError returns true when the step succeeded, and the
                        // progress callback is handed any failure, so each network step below only
                        // continues on true.
                        if (!reportPossibleError(socketClient.open(), backupProgress)) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    completion.accept(null);
                                }
                            });
                            return;
                        }
                        //Header
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byteArrayOutputStream.write(new byte[]{});
                        //Code
                        if (code != null) {
                            // Code record is tag 0x03, one length byte, then the UTF-8 bytes; for
                            // example "AB12" is written as 03 04 41 42 31 32. restore reads this
                            // record with a single length byte too and skips its contents.
                            byteArrayOutputStream.write((byte)0x03);
                            byte[] codeData = StringConvert.toUtf8Data(code);
                            byteArrayOutputStream.write((byte) codeData.length);
                            byteArrayOutputStream.write(codeData);
                        }
                        //Key
                        byte[] key = cryptoHelper.keyForPassword(phrase, cryptoHelper.emptyIV());
                        // The header wraps this key so that restore can recover it from seals
                        // instead of the phrase; it is sent as record 0x05 with a big-endian
                        // length prefix.
                        BackupSecurityHeader backupSecurityHeader = PasscodeManager.getInstance().createBackupSecurityHeader(key);
                        byte[] secHeaderData = StringConvert.toUtf8Data(gson.toJson(backupSecurityHeader));
                        byteArrayOutputStream.write((byte)0x05);
                        byteArrayOutputStream.write(IntConverter.toBigEndianBytes(secHeaderData.length));
                        byteArrayOutputStream.write(secHeaderData);

                        //Content
                        if (reportPossibleError(socketClient.write(byteArrayOutputStream.toByteArray()), backupProgress)) {
                            for (int i = 0; i < files.length; i++) {
                                // Percent is computed before the file is uploaded, so with 10
                                // files the values run 0, 10, ..., 90 and 100 is never reported
                                // here. An empty file array skips the loop, so the division is
                                // never reached with a zero divisor.
                                byte percents = (byte)(i * 100 / files.length);
                                boolean success = uploadFileChunk(files[i].getName(), key, null, socketClient, backupProgress, percents);
                                // The error flag is the negation of the upload result; the caller
                                // decides by its return value whether a failed chunk aborts the
                                // backup or the loop moves on to the next file.
                                if (!backupProgress.apply((int) percents, !success)) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            completion.accept(null);
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        // After this final write, the server's reply is read as a result code; a
                        // null from readResultCode is reported to completion as null just like a
                        // failure.
                        if (reportPossibleError(socketClient.write(new byte[]{}), backupProgress)) {
                            String resultCode = readResultCode(socketClient, backupProgress);
                            if (resultCode != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        completion.accept(resultCode);
                                    }
                                });
                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        completion.accept(null);
                                    }
                                });
                            }
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    completion.accept(null);
                                }
                            });
                        }
                    } catch (IOException e) {
                        log.error(e.toString());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(null);
                            }
                        });
                    } finally {
                        // Runs on every path, including the early returns after a failed open or a
                        // cancel, so the connection is never left open.
                        socketClient.close();
                    }
                }
            });
        });
    }

    /**
     * Wipes local persisted content first and only then connects, so a failed restore leaves local
     * storage empty rather than mixed. The code is sent upper-cased; phrase may be null, in which
     * case a random key is used unless a 0x05 header together with non-null seals supplies the
     * real one.
     */
    public void restore(String code, String phrase, List<String> seals, BiFunction<Integer, Boolean, Boolean> restoreProgress, Consumer<TransferManagerBase.RestoreResultEnum> completion) {
        PersistenceManager.getInstance().clean((a) -> {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    SocketClient socketClient = new SocketClient();
                    try {
                        CryptoHelper cryptoHelper = new CryptoHelper();
                        if (!reportPossibleError(socketClient.open(), restoreProgress)) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    completion.accept(RestoreResultEnum.Failed);
                                }
                            });
                            return;
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Request prefix 01 01 01 02, then the code length via IntConverter and
                        // the code bytes.
                        byteArrayOutputStream.write(new byte[]{(byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x02});
                        byte[] codeData = StringConvert.toUtf8Data(code.toUpperCase());
                        byteArrayOutputStream.write(IntConverter.toBigEndianBytes(codeData.length));
                        byteArrayOutputStream.write(codeData);
                        if (!reportPossibleError(socketClient.write(byteArrayOutputStream.toByteArray()), restoreProgress)) {
                            mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                            return;
                        }
                        // The reply status is three bytes, and the length check guards the
                        // indexing below: 01 01 03 means content follows, 01 01 02 means not
                        // found, 01 01 05 means status records follow, and anything else is
                        // reported as Failed.
                        byte[] okData = read(3, socketClient, restoreProgress);
                        if (okData != null && okData.length > 2) {
                            if (okData[0] == (byte) 0x01 && okData[1] == (byte) 0x01 && okData[2] == (byte) 0x03) {
                                // Shared across every restoreFileChunk call of this restore, so
                                // chunk handling can track keys across files.
                                ArrayList<String> usedKeys = new ArrayList<>();
                                byte[] key = phrase != null ? cryptoHelper.keyForPassword(phrase, cryptoHelper.emptyIV()) : cryptoHelper.randomKey();
                                byte[] contentHeader = read(1, socketClient, restoreProgress);
                                RestoreResultEnum rre = RestoreResultEnum.Success;
                                // Reads one tag byte per record and dispatches on it; the loop
                                // stops when a read returns null or a record sets a non-Success
                                // result. Tags that match no case are skipped by reading only the
                                // next tag byte.
                                while (contentHeader != null && rre == RestoreResultEnum.Success) {
                                    switch (contentHeader[0]) {
                                        case 0x02:
                                            //Get length
                                            byte[] lengthData = read(4, socketClient, restoreProgress);
                                            if (lengthData != null) {
                                                // Length is a 4-byte big-endian int; a negative
                                                // value (top bit set) is treated as Failed before
                                                // any read is attempted with it.
                                                int length = IntConverter.fromBigEndianBytes(lengthData);
                                                if (length < 0) {
                                                    rre = RestoreResultEnum.Failed;
                                                    // This break only leaves the switch; the next tag is
                                                    // still read, but the loop then ends because rre is
                                                    // no longer Success.
                                                    break;
                                                }
                                                byte[] fileData = read(length, socketClient, restoreProgress);
                                                if (fileData != null) {
                                                    // The chunk's own result becomes the loop result, so
                                                    // the first chunk that fails ends the restore.
                                                    rre = restoreFileChunk(fileData, key, restoreProgress, usedKeys);
                                                } else {
                                                    rre = RestoreResultEnum.Failed;
                                                }
                                            } else {
                                                rre = RestoreResultEnum.Failed;
                                            }
                                            break;
                                        case 0x04:
                                            //End
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    completion.accept(RestoreResultEnum.Success);
                                                }
                                            });
                                            // Returning here skips the failure cleanup below, so
                                            // the files restored so far are kept.
                                            return;
                                        case 0x05:
                                            //Get length
                                            lengthData = read(4, socketClient, restoreProgress);
                                            if (lengthData != null) {
                                                int length = IntConverter.fromBigEndianBytes(lengthData);
                                                if (length < 0) {
                                                    rre = RestoreResultEnum.Failed;
                                                    break;
                                                }
                                                byte[]fileData = read(length, socketClient, restoreProgress);
                                                if (fileData != null) {
                                                    // The header is only applied when it parses and
                                                    // seals were given: the master backup key is first
                                                    // recovered from the seals, and then the phrase key
                                                    // is recovered from it, replacing the phrase-derived
                                                    // or random key for all later chunks.
                                                    BackupSecurityHeader backupSecurityHeader = gson.fromJson(StringConvert.fromUtf8Data(fileData), BackupSecurityHeader.class);
                                                    if (backupSecurityHeader != null && seals != null) {
                                                        byte[] backupKey = PasscodeManager.getInstance().decryptMasterKeyBackupUsingSeals(seals, backupSecurityHeader);
                                                        key = PasscodeManager.getInstance().decryptPhraseKeyUsingMasterKey(backupKey, backupSecurityHeader);
                                                    }
                                                }
                                            }
                                            break;
                                        case 0x03:
                                            //Get length
                                            lengthData = read(1, socketClient, restoreProgress);
                                            if (lengthData != null) {
                                                // The code record's payload is read and discarded,
                                                // with the length byte masked to 0–255.
                                                read(lengthData[0] & 0xFF, socketClient, restoreProgress);
                                            } else {
                                                rre = RestoreResultEnum.Failed;
                                            }
                                            break;
                                    }
                                    // Next tag is read after every handled record; a null here
                                    // ends the loop and is caught by the check below.
                                    contentHeader = read(1, socketClient, restoreProgress);
                                }
                                // The stream ended before its end record
                                if (contentHeader == null && rre == RestoreResultEnum.Success) {
                                    rre = RestoreResultEnum.Failed;
                                }
                                if (rre != RestoreResultEnum.Success) {
                                    // On failure, local storage is cleaned again to drop partially
                                    // restored files; the empty callback means completion is
                                    // posted without waiting for this clean to finish.
                                    PersistenceManager.getInstance().clean((b) -> {
                                    });
                                }
                                // Copied to an effectively final local so the anonymous Runnable
                                // can capture it.
                                RestoreResultEnum finalRestoreResultEnum = rre;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        completion.accept(finalRestoreResultEnum);
                                    }
                                });
                            } else if (okData[0] == (byte) 0x01 && okData[1] == (byte) 0x01 && okData[2] == (byte) 0x02) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        completion.accept(RestoreResultEnum.NotFound);
                                    }
                                });
                            } else if (okData[0] == (byte) 0x01 && okData[1] == (byte) 0x01 && okData[2] == (byte) 0x05) {
                                // Read status records until a 404 response code arrives
                                while (true) {
                                    // Each status record must be 0x03, then 0x04, then a 4-byte
                                    // big-endian code; any other byte or a short read reports
                                    // Failed. Codes other than 404 are ignored and the loop reads
                                    // the next record.
                                    byte[] contentLeading = read(1, socketClient, restoreProgress);
                                    if (contentLeading == null) {
                                        mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                                        return;
                                    } else if (contentLeading[0] != (byte) 0x03) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                completion.accept(RestoreResultEnum.Failed);
                                            }
                                        });
                                        return;
                                    } else if ((contentLeading = read(1, socketClient, restoreProgress)) == null || contentLeading[0] != (byte) 0x04) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                completion.accept(RestoreResultEnum.Failed);
                                            }
                                        });
                                        return;
                                    } else {
                                        byte[] data = read(4, socketClient, restoreProgress);
                                        if (data == null) {
                                            mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                                            return;
                                        }
                                        int responseCode = IntConverter.fromBigEndianBytes(data);
                                        if (responseCode == 404) {
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    completion.accept(RestoreResultEnum.NotFound);
                                                }
                                            });
                                            return;
                                        }
                                    }
                                }
                            } else {
                                mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                            }
                        } else {
                            mainHandler.post(() -> completion.accept(RestoreResultEnum.Failed));
                        }
                    } catch (IOException e) {
                        // Both the stack trace and the log entry are written before Failed is
                        // posted; the finally block still closes the socket.
                        e.printStackTrace();
                        log.error(e.toString());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.accept(RestoreResultEnum.Failed);
                            }
                        });
                    } finally {
                        socketClient.close();
                    }
                }
            });
        });
    }

    /**
     * Sums the byte lengths of all persisted files on workerHandler and hands the total to
     * completion through mainHandler, as a BigInteger built from the long sum. For example, files
     * of 1000 and 24 bytes give 1024, and an empty file list gives 0.
     */
    public void getBackupTotalSize(Consumer<java.math.BigInteger> completion) {
        PersistenceManager.getInstance().allContent((files) -> {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // File.length returns 0 for a missing file, so files deleted since the listing
                    // add nothing to the sum instead of failing.
                    long total = Arrays.stream(files).mapToLong(File::length).sum();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.accept(java.math.BigInteger.valueOf(total));
                        }
                    });
                }
            });
        });
    }
}
