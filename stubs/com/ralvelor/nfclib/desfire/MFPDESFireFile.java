// Stand-in for NXP TapLinx's MFPDESFireFile (renamed com.ralvelor.nfclib.desfire): DESFire file settings (file type,
// communication mode, access keys) and their bytes as a DESFire command sends them.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.desfire.MFPCard.KeyType;

public class MFPDESFireFile {

    /**
     * This stub's FileType names only two file types, while TapLinx's FileType also covers the
     * other DESFire file kinds, such as backup, value and record files.
     */
    public enum FileType { STANDARD_DATA_FILE, TRANSACTION_MAC_FILE }

    public static class FileSettings {
        private final FileType fileType;
        private final CommunicationMode commMode;
        private final byte readAccess;
        private final byte writeAccess;
        private final byte readWriteAccess;
        private final byte changeAccess;

        FileSettings(FileType fileType, CommunicationMode commMode, byte readAccess, byte writeAccess,
                     byte readWriteAccess, byte changeAccess) {
            this.fileType = fileType;
            this.commMode = commMode;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        public FileType getFileType() {
            return fileType;
        }

        public CommunicationMode getCommunicationMode() {
            return commMode;
        }

        public byte getChangeAccess() {
            return changeAccess;
        }

        // communication settings, then the access rights least significant byte first: RW|Change, Read|Write
        public static byte[] toByteArray(FileSettings settings) {
            int comm = settings.commMode == CommunicationMode.MAC ? 1 : settings.commMode == CommunicationMode.Encrypted ? 3 : 0;
            return new byte[]{(byte) comm, (byte) (settings.readWriteAccess << 4 | settings.changeAccess & 0x0F),
                    (byte) (settings.readAccess << 4 | settings.writeAccess & 0x0F)};
        }
    }

    public static class TransactionMACFileSettings extends FileSettings {
        private final KeyType keyType;
        private final byte tmKeyVersion;
        private final byte[] tmcLimit;
        private final boolean excludeUnAuthenticatedOp;

        // tmcLimit null: no transaction MAC counter limit
        public TransactionMACFileSettings(CommunicationMode commMode, byte readAccess, byte commitReaderIdAccess,
                                          byte changeAccess, KeyType keyType, byte tmKeyVersion, byte[] tmcLimit,
                                          boolean excludeUnAuthenticatedOp) {
            super(FileType.TRANSACTION_MAC_FILE, commMode, readAccess, commitReaderIdAccess, (byte) 0x0F, changeAccess);
            this.keyType = keyType;
            this.tmKeyVersion = tmKeyVersion;
            this.tmcLimit = tmcLimit;
            this.excludeUnAuthenticatedOp = excludeUnAuthenticatedOp;
        }

        public KeyType getKeyType() {
            return keyType;
        }

        public byte getTmKeyVersion() {
            return tmKeyVersion;
        }

        public boolean isTMCLimitConfigEnabled() {
            return tmcLimit != null;
        }

        public byte[] getTMCLimit() {
            return tmcLimit;
        }

        public boolean isExcludeUnAuthenticatedOpEnabled() {
            return excludeUnAuthenticatedOp;
        }
    }
}
