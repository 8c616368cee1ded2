/*
 * Computes an AES MAC with the same subkey derivation and manual CBC chaining as its parent, but
 * frames the input differently before the last block is masked. Inputs shorter than 32 bytes are
 * zero-extended to 32 bytes; longer ones are always grown by at least one extra block.
 * Construction, padding and key handling are inherited unchanged.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

final class AesMacCryptoGram extends AesCryptoGram {

	AesMacCryptoGram(ICrypto.CryptAlgoMode mode, IUtility util) {

		super(mode, util);
	}

	AesMacCryptoGram(ICrypto.CryptAlgoMode mode, IUtility util, Provider provider) {
		super(mode, util, provider);
	}

	/**
	 * k1 masks the last block only when the input is exactly 32 bytes; every other length gets the
	 * 0x80 marker and k2.
	 */
	@Override
	public final byte[] getCMAC(IKeyData keyData, byte[] inputData,
			byte[] initializationVector) {
		KeyData kd = (KeyData) keyData;
		Key key = kd.getKey();
		int blockSize = 0;
		byte[] iv = initializationVector;

		if (initializationVector == null) {
			iv = new byte[cipher.getBlockSize()];
			Arrays.fill(iv, (byte) 0);
		}

		byte[] paddedData = null;

		// Inputs shorter than 32 bytes are zero-extended to 32 bytes before padding
		if (inputData.length < 32) {
			// With origHash set to 32 - length, the data plus reserved bytes fill exactly 32
			// bytes, so for 16-byte blocks no further padding is added; 10 input bytes give a
			// 32-byte zero-filled array.
			paddedData = addPadding(inputData, PaddingMethod.METHOD1,
					32 - inputData.length);
		} else {
			// Rounds down to whole blocks and adds one more, so 32 bytes give 48, 40 bytes give 48
			// and 48 bytes give 64.
			paddedData = new byte[(inputData.length / cipher.getBlockSize() + 1)
					* cipher.getBlockSize()];
			System.arraycopy(inputData, 0, paddedData, 0, inputData.length);
		}

		byte[] k1 = new byte[16];

		byte[] k2 = new byte[16];

		try {
			if (mode == ICrypto.CryptAlgoMode.CBC) {
				cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, key);
			}
			blockSize = cipher.getBlockSize();

			byte[] b = new byte[blockSize];
			b = cipher.doFinal(b);
			System.arraycopy(utility.shiftOneBitLeft(b), 0, k1, 0, 16);

			if ((b[0] & 0x80) != 0) {
				if (blockSize == 16) {
					k1[15] ^= (byte) 0x87;
				} else {
					k1[15] ^= (byte) 0x1B;
				}
			}

			// For exactly 32 bytes the padded array is 48 bytes, so k1 is XORed into a final block
			// of zeros.
			if (inputData.length == 32) {
				byte[] lastBlock = Arrays.copyOfRange(paddedData,
						paddedData.length - blockSize, paddedData.length);
				lastBlock = utility.xor(lastBlock, k1);
				System.arraycopy(lastBlock, 0, paddedData, paddedData.length
						- blockSize, blockSize);
			} else {
				// The marker sits directly after the data, for example at index 40 of a 48-byte
				// array when 40 bytes are given.
				paddedData[inputData.length] = (byte) 0x80;
				System.arraycopy(utility.shiftOneBitLeft(k1), 0, k2, 0, 16);

				if ((k1[0] & 0x80) != 0) {
					if (blockSize == 16) {
						k2[15] ^= (byte) 0x87;
					} else {
						k2[15] ^= (byte) 0x1B;
					}
				}
				byte[] lastBlock = Arrays.copyOfRange(paddedData,
						paddedData.length - blockSize, paddedData.length);
				lastBlock = utility.xor(lastBlock, k2);
				System.arraycopy(lastBlock, 0, paddedData, paddedData.length
						- blockSize, blockSize);
			}

			int position = 0;
			while (position < paddedData.length) {
				b = Arrays.copyOfRange(paddedData, position, position
						+ blockSize);
				b = utility.xor(iv, b);
				iv = cipher.doFinal(b);
				position += blockSize;
			}

		} catch (IllegalBlockSizeException e) {
			throw new SecurityException(e.getMessage());
		} catch (BadPaddingException e) {
			throw new SecurityException(e.getMessage());
		} catch (InvalidKeyException e) {
			throw new SecurityException(e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			throw new SecurityException(e.getMessage());
		}
		return iv;
	}
}
