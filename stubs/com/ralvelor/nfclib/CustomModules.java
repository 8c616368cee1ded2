// Stand-in for NXP TapLinx's CustomModules (renamed com.ralvelor.nfclib): the modules a card object works through,
// here the in-memory card (its transceive layer) and the byte utility.
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.desfire.DESFireEV2Card;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.util.zip.CRC32;

public class CustomModules {

    private static final IUtility UTILITY = new IUtility() {
        public byte[] shiftOneBitLeft(byte[] data) {
            byte[] out = new byte[data.length];
            for (int i = 0; i < data.length; i++)
                out[i] = (byte) ((data[i] << 1) | (i + 1 < data.length ? (data[i + 1] & 0xFF) >>> 7 : 0));
            return out;
        }

        public byte[] xor(byte[] a, byte[] b) {
            byte[] out = new byte[a.length];
            for (int i = 0; i < a.length; i++)
                out[i] = (byte) (a[i] ^ b[i]);
            return out;
        }

        public byte[] append(byte[] data, byte b) {
            return append(new byte[][]{data, {b}});
        }

        public byte[] append(byte[][] parts) {
            int length = 0;
            for (byte[] part : parts)
                length += part == null ? 0 : part.length;
            byte[] out = new byte[length];
            int pos = 0;
            for (byte[] part : parts) {
                if (part == null) continue;
                System.arraycopy(part, 0, out, pos, part.length);
                pos += part.length;
            }
            return out;
        }

        // DESFire CRC32: the IEEE CRC32 without the final inversion
        public int crc32(byte[] data) {
            CRC32 crc = new CRC32();
            crc.update(data);
            return ~(int) crc.getValue();
        }

        // least significant byte first, as DESFire sends numbers
        public byte[] intToBytes(int value, int length) {
            byte[] out = new byte[length];
            for (int i = 0; i < length; i++)
                out[i] = (byte) (value >>> (8 * i));
            return out;
        }

        public byte[] reverseBytes(byte[] data) {
            byte[] out = new byte[data.length];
            for (int i = 0; i < data.length; i++)
                out[i] = data[data.length - 1 - i];
            return out;
        }
    };

    private final DESFireEV2Card card;

    public CustomModules(DESFireEV2Card card) {
        this.card = card;
    }

    public static IUtility getUtility() {
        return UTILITY;
    }

    public DESFireEV2Card getTransceive() {
        return card;
    }
}
