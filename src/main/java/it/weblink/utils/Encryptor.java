/*
 * Static helpers convert between bytes, hex text, strings and 16-bit integers, mostly in
 * big-endian order, and derive a counter value from three byte arrays. The methods keep no state,
 * so they can be called in any order and from any thread.
 */
package it.weblink.utils;

import customizations.gimatic.nfc_tags.TagUtils;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Encryptor {

    /**
     * Builds an unsigned 16-bit value from the first two list elements, the first as high byte;
     * each loop runs exactly once. The list needs at least two elements. Example: [0x01, 0x02]
     * gives (1 << 8) | 2 = 258.
     */
    public static int byteArray2ToInt(List<Byte> b){
        int s = 0;

        for ( int i = 0; i < 1; i++ )
        {
            s <<= 8;
            // Masking with 0xFF stops a negative byte from sign-extending into the upper bits.
            s |= b.get(i) & 0xFF;
        }

        for ( int i = 1; i < 2; i++ )
        {
            s <<= 8;
            s |= b.get(i) & 0xFF;
        }

        return s;

    }

    public static String byteToHex(byte b) {
        // Returns hex String representation of byte b
        char hexDigit[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
        };
        // Shifting then masking picks each nibble correctly even for negative bytes; (byte) 0xA5
        // gives "a5".
        char[] array = { hexDigit[(b >> 4) & 0x0f], hexDigit[b & 0x0f] };
        return new String(array);
    }



    /**
     * Collects bytes up to the first 0x00 or 0xFF, treating either as a terminator, and decodes
     * them with the platform default charset. Example: {0x41, 0x42, 0x00, 0x43} gives "AB"; an
     * empty list or a leading terminator gives an empty string.
     */
    public static String bytesArrayToString(List<Byte> list) {
        List<Byte> list1 = new ArrayList<>();
        for (byte b : list) {
            if (b != (byte) 0xFF && b != 0x00) {
                list1.add(b);
            } else {
                break;
            }
        }
        byte[] bytes = new byte[list1.size()];

        for (int i = 0; i < list1.size(); i++) {
            bytes[i] = list1.get(i);
        }
        return new String(bytes);
    }

    /**
     * Same terminator rule as the List overload, applied to a plain array.
     */
    public static String bytesArrayToString(byte[] list) {
        List<Byte> list1 = new ArrayList<>();
        for (byte b : list) {
            if (b != (byte) 0xFF && b != 0x00) {
                list1.add(b);
            } else {
                break;
            }
        }
        byte[] bytes = new byte[list1.size()];

        for (int i = 0; i < list1.size(); i++) {
            bytes[i] = list1.get(i);
        }
        return new String(bytes);
    }

    /**
     * The loop puts the two bytes into the buffer in reverse order, low then high, and BigInteger
     * reads that as a signed big-endian value, so the low argument becomes the most significant
     * byte. Example: high 0x01, low 0xFF gives 0xFF01, which is -255. The result is always within
     * -32768..32767.
     */
    public static int bytesToInt2complement(byte high, byte low) {
        byte[] ary = {high, low};
        ByteBuffer bb = ByteBuffer.allocate(2);
        int i=2;
        while (i > 0) {
            i -- ;
            bb.put(ary[i]);
        }
        return  Integer.parseInt(new BigInteger(bb.array()).toString());
    }

    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        // Each pair of characters forms one byte, the first as high nibble. Example: "0aFF" gives
        // {0x0a, (byte) 0xff}. An odd-length string throws when charAt(i + 1) runs past the end,
        // and a non-hex character yields digit -1 and a corrupted byte.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }


    /**
     * Scans control from its last byte backwards and, for each byte equal to one of the listed
     * values, sets j to i*8 plus that value's position from 1 to 8; a later match overwrites an
     * earlier one, so the match at the lowest index of control wins. When the flag stays false,
     * uid is scanned the same way with 128 added. Both arrays need 16 bytes. Example: only
     * control[15] == 0xFB gives j = 3.
     */
    public static Integer get256bitCounter(byte[] uid, byte[] control, byte[] cnt){
        int j=0;
        boolean notfound = false;
        for (int i=0;i<16; i++){
            if (control[15-i] == (byte) 0xFE) {
                j = i*8 + 1;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0xFD) {
                j = i*8 + 2;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0xFB) {
                j = i*8 + 3;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0xF7) {
                j = i*8 + 4;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0xEF) {
                j = i*8 + 5;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0xDF) {
                j = i*8 + 6;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0xBF) {
                j = i*8 + 7;
                notfound = true;
            }
            else if (control[15-i] == (byte) 0x7F) {
                j = i*8 + 8;
            }
        }
        if (!notfound) {
            for (int i = 0; i < 16; i++) {
                if (uid[15 - i] == (byte) 0xFE || uid[15 - i] == (byte) 0xFD) {
                    j = i * 8 + 128 + (uid[15 - i] == (byte) 0xFE ? 1 : 2);
                }
                else if (uid[15 - i] == (byte) 0xFB) {
                    j = i*8 + 128 + 3;
                }
                else if (uid[15 - i] == (byte) 0xF7) {
                    j = i*8 + 128 + 4;
                }
                else if (uid[15 - i] == (byte) 0xEF) {
                    j = i*8 + 128 + 5;
                }
                else if (uid[15 - i] == (byte) 0xDF) {
                    j = i*8 + 128 + 6;
                }
                else if (uid[15 - i] == (byte) 0xBF) {
                    j = i*8 + 128 + 7;
                }
                else if (uid[15 - i] == (byte) 0x7F) {
                    j = i*8 + 128 + 8;
                }
            }
        }
        // Takes the hex text of cnt from character 28 onward (the two substrings join back into
        // one), parses it as base 16 and subtracts it from 65535; shorter text makes substring
        // throw. Example: "FFFE" gives 1, so the method returns 1*256 + j.
        Integer blankBlock = 65535 - Integer.parseInt(TagUtils.getHex(cnt).substring(28,30)+TagUtils.getHex(cnt).substring(30),16);
        return (blankBlock*256) + j;
    }

    public static byte[] intTo2Bytes(int i)  {
        //l'ultimo è a DESTRA
        byte[] array;
        // Keeps only the low 16 bits, high byte first: 258 gives {0x01, 0x02}, 65536 gives {0x00,
        // 0x00}.
        array = new byte[]{(byte) ((i >> 8) & 0xff), (byte) (i & 0xff)};
        return array;
    }

}
