// Stand-in for the device: a MIFARE DESFire EV2 tag in the NFC field, with NXP TapLinx's IDESFireEV2 object and reader
// over it (renamed com.ralvelor.nfclib.desfire). It holds the three applications of a Gimatic tag with the files the
// app reads and writes: application 1 files 1 (480 B), 2 (32 B), 3 (960 B), 4 (64 B); application 2 file 1 (128 B);
// application 3 file 1 (128 B); all zero at first. Whoever creates it gives it its keys (setKey) and fills it (fill); the card is itself the
// IDESFireEV2 (or: DESFireFactory.getInstance().getDESFireEV2(new CustomModules(card))).
// Reading and writing need the reader connected, an application selected and an authentication in it with a key the
// card was given. Writes wait for commitTransaction (backup files); abortTransaction, a select or an authentication
// drops them.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.defaultimpl.KeyData;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DESFireEV2Card implements IDESFireEV2 {

    private static final int[][] FILE_SIZES = {{}, {0, 480, 32, 960, 64}, {0, 128}, {0, 128}};

    private final byte[] uid;
    private final byte[][][] files = new byte[FILE_SIZES.length][][];
    private final Map<Integer, byte[]> keys = new HashMap<>();
    private final List<Runnable> pendingWrites = new ArrayList<>();
    private boolean connected;
    private int application;

    private final IReader reader = new IReader() {
        public void connect() {
            connected = true;
            startSession(0);
        }

        public boolean isConnected() {
            return connected;
        }

        // in memory there is nothing to wait for
        public void setTimeout(long milliseconds) {
        }

        public void close() {
            connected = false;
        }

        public ProtocolDetails getProtocolDetails() {
            ProtocolDetails details = new ProtocolDetails();
            details.uid = uid.clone();
            return details;
        }
    };

    public DESFireEV2Card(byte[] uid) {
        this.uid = uid.clone();
        for (int app = 1; app < FILE_SIZES.length; app++) {
            files[app] = new byte[FILE_SIZES[app].length][];
            for (int file = 1; file < FILE_SIZES[app].length; file++)
                files[app][file] = new byte[FILE_SIZES[app][file]];
        }
    }

    public void setKey(int application, int keyNumber, byte[] key) {
        keys.put(application * 256 + keyNumber, key.clone());
    }

    public void fill(int application, int file, int offset, byte[] data) {
        System.arraycopy(data, 0, files[application][file], offset, data.length);
    }

    public IReader getReader() {
        return reader;
    }

    public void selectApplication(int applicationId) {
        requireConnected();
        if (applicationId < 1 || applicationId >= FILE_SIZES.length)
            throw new NxpNfcLibException("Application not found: " + applicationId);
        startSession(applicationId);
    }

    public void authenticateEV2First(int cardKeyNumber, IKeyData keyData, byte[] pcdCap2In) {
        requireConnected();
        startSession(application);
        byte[] key = keys.get(application * 256 + cardKeyNumber);
        // The key bytes are compared directly, with no three-pass challenge exchange and no
        // session keys, unlike EV2First authentication on a real card.
        if (key == null || !Arrays.equals(key, ((KeyData) keyData).getKey().getEncoded()))
            throw new NxpNfcLibException("Authentication error");
        SessionState.getInstance().keyNo = cardKeyNumber;
    }

    public byte[] getUID() {
        requireConnected();
        return uid.clone();
    }

    public byte[] readData(int fileNumber, int offset, int length, CommunicationType communicationType, int fileSize) {
        byte[] file = file(fileNumber, offset, length);
        return Arrays.copyOfRange(file, offset, offset + length);
    }

    public void writeData(int fileNumber, int offset, byte[] data, CommunicationType communicationType) {
        byte[] file = file(fileNumber, offset, data.length);
        byte[] copy = data.clone();
        pendingWrites.add(() -> System.arraycopy(copy, 0, file, offset, copy.length));
    }

    public void commitTransaction() {
        requireConnected();
        for (Runnable write : pendingWrites)
            write.run();
        pendingWrites.clear();
    }

    public void abortTransaction() {
        requireConnected();
        pendingWrites.clear();
    }

    private void startSession(int applicationId) {
        application = applicationId;
        pendingWrites.clear();
        SessionState.getInstance().reset();
    }

    /**
     * Any authenticated key opens every file for reading and writing, unlike a real DESFire card,
     * which checks the key against each file's access rights.
     */
    private byte[] file(int fileNumber, int offset, int length) {
        requireConnected();
        if (SessionState.getInstance().keyNo < 0)
            throw new NxpNfcLibException("Permission denied: not authenticated");
        if (fileNumber < 1 || fileNumber >= files[application].length)
            throw new NxpNfcLibException("File not found: " + fileNumber);
        byte[] file = files[application][fileNumber];
        if (offset < 0 || length < 0 || offset + length > file.length)
            throw new NxpNfcLibException("Boundary error");
        return file;
    }

    private void requireConnected() {
        if (!connected)
            throw new NxpNfcLibException("Tag not connected");
    }
}
