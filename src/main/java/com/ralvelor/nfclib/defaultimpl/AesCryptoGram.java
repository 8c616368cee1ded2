/*
 * Performs AES encryption, decryption, block padding and a CMAC-style MAC using one JCE Cipher
 * built as "AES/<mode>/NoPadding", optionally from a given provider. getKeyInfo wraps raw key
 * bytes in a KeyData, and encrypt, decrypt and getCMAC cast their IKeyData argument back to
 * KeyData. Because the cipher does no padding, block-mode input must already be a multiple of the
 * block size, for example by passing it through addPadding first. Each cryptographic method
 * re-initializes the shared cipher before use, so calls on one instance must not overlap. Checked
 * JCE exceptions are rethrown as the unchecked SecurityException, keeping only their message.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AesCryptoGram implements ICryptoGram {
    

    /**
     * Shared by every method and re-initialized by encrypt, decrypt and getCMAC, so no key or IV
     * carries over from a previous call.
     */
    Cipher cipher = null;
    IUtility utility = null;
    ICrypto.CryptAlgoMode mode = null;
    /**
     * Stays null with the two-argument constructor; getKeyInfo only runs its provider key
     * conversion when this is set.
     */
    private Provider provider = null;


    AesCryptoGram(ICrypto.CryptAlgoMode mode, IUtility util1) {
        utility = util1;
        this.mode = mode;
        try { 
            // The mode's toString() becomes the middle part of the transformation, so its name
            // must match a JCE mode such as CBC or ECB.
            cipher = Cipher.getInstance("AES/" + mode.toString() + "/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException(e.getMessage());
        } catch (NoSuchPaddingException e) {
            throw new SecurityException(e.getMessage());
        }
    }

	AesCryptoGram(ICrypto.CryptAlgoMode mode, IUtility util1, Provider provider) {
		 utility = util1;
		 this.mode = mode;
		 this.provider = provider;
		 try { 
			 // Same transformation as the other constructor, but looked up only in the given
			 // provider.
			 cipher = Cipher.getInstance("AES/" + mode.toString() + "/NoPadding", provider);
		 } catch (NoSuchAlgorithmException e) {
			 throw new SecurityException(e.getMessage());
		 } catch (NoSuchPaddingException e) {
			 throw new SecurityException(e.getMessage());
		 }		
	}

    @Override
    public byte[] encrypt(IKeyData keyData, byte[] initializationVector,
            byte[] inputData) {
        // The cast fails with ClassCastException for any IKeyData that is not a KeyData.
        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();

        try {
            if (initializationVector == null) {
                // A null IV becomes an all-zero IV one block long, which is 16 bytes for AES.
                initializationVector = new byte[cipher.getBlockSize()];
            }
            // Every mode except ECB gets the IV; ECB takes no IV and is initialized with the key
            // alone.
            if(mode != ICrypto.CryptAlgoMode.ECB) {
            	cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(
            			initializationVector));
            }
            else {
            	cipher.init(Cipher.ENCRYPT_MODE, key);
            }
            // With NoPadding, a CBC or ECB input whose length is not a multiple of 16 raises
            // IllegalBlockSizeException, which surfaces as SecurityException.
            return cipher.doFinal(inputData);
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }

    }

    @Override
    public byte[] decrypt(IKeyData keyData, byte[] initializationVector,
            byte[] inputData) {
        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();
        try {
            if (initializationVector == null) {
                initializationVector = new byte[cipher.getBlockSize()];
            }
            // Only CBC is given the IV here; every other mode is initialized with the key alone.
            if (mode == ICrypto.CryptAlgoMode.CBC) {
                    cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(
                            initializationVector));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            return cipher.doFinal(inputData);

        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }

    }

    @Override
    public byte[] addPadding(byte[] inData,
            PaddingMethod padding, int origHash) {
        byte[] paddedData = inData;

        // Null and empty input are returned as the same reference, without copying.
        if (inData == null) {
            return paddedData;
        }

        if(inData.length == 0) {
        	return paddedData;
        }

        int blockSize = cipher.getBlockSize();
        // Bytes needed to reach the next block boundary once origHash extra bytes are counted; for
        // 16-byte blocks, 20 data bytes and origHash 0 give (16 - 4) % 16 = 12, so 32 bytes in
        // all, while 32 data bytes give 0.
        int lenOfPadding = (blockSize - (inData.length+origHash) % blockSize) % blockSize;
        switch (padding) {
            case METHOD1:
                // The new array is zero-filled, so the origHash area and the padding are zero
                // bytes after the copied data.
                byte[] padData = new byte[inData.length + origHash+ lenOfPadding];
                System.arraycopy(inData, 0, padData, 0, inData.length);
                paddedData = padData;
                break;
            case METHOD2:
                // An input already on a block boundary gets no 0x80 marker and is returned
                // unchanged.
                if (lenOfPadding > 0) {
                    padData = new byte[inData.length + origHash + lenOfPadding];
                    System.arraycopy(inData, 0, padData, 0, inData.length);

                    // The marker goes at index inData.length, directly after the copied data; the
                    // rest stays zero.
                    padData[inData.length] = (byte) 0x80;
                    paddedData = padData;
                }
                break;
            default:
                break;
        }

        return paddedData;
    }

    @Override
    public byte[] getCMAC(IKeyData keyData, byte[] inputData) {
        byte[] initializationVector = new byte[16];
        Arrays.fill(initializationVector, (byte) 0);
        return getCMAC(keyData, inputData, initializationVector);
    }

    @Override
    public byte[] getCMAC(IKeyData keyData, byte[] inputData,
            byte[] initializationVector) {
        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();
        int blockSize = 0;
        byte[] iv = initializationVector;

        if(initializationVector == null) {
            iv = new byte[cipher.getBlockSize()];
            Arrays.fill(iv, (byte) 0);
        }

        // Zero-pads to a whole number of blocks; for unaligned input the 0x80 marker is written
        // into this copy further down.
        byte[] paddedData = addPadding(inputData, PaddingMethod.METHOD1, 0);

		byte[] k1 = new byte[16];

		byte[] k2 = new byte[16];

        try {
            if (mode == ICrypto.CryptAlgoMode.CBC) {
                // Because doFinal returns the cipher to its initialized state, CBC with a zero IV
                // makes each single-block doFinal a plain AES block encryption; the chaining is
                // done by hand in the loop below.
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
            blockSize = cipher.getBlockSize();

            byte[] b = new byte[blockSize];
            // Encrypting an all-zero block gives the value from which subkey k1 is derived by a
            // one-bit left shift.
            b = cipher.doFinal(b);
            System.arraycopy(utility.shiftOneBitLeft(b), 0, k1, 0, 16);

            // When the shifted-out top bit of the encrypted block was 1, the reduction constant is
            // XORed into the last byte: 0x87 for 16-byte blocks, 0x1B otherwise.
            if ((b[0] & 0x80) != 0) {
				if (blockSize == 16) {
					k1[15] ^= (byte) 0x87;
				} else {
					k1[15] ^= (byte) 0x1B;
				}
            }

            // A block-aligned input has its last block XORed with k1; otherwise 0x80 is placed
            // after the data and the last block is XORed with k2, which is k1 shifted left one bit
            // and reduced the same way.
            if (inputData.length % blockSize == 0) {
                byte[] lastBlock = Arrays.copyOfRange(paddedData,
                        paddedData.length - blockSize, paddedData.length);
                lastBlock = utility.xor(lastBlock, k1);
                System.arraycopy(lastBlock, 0, paddedData, paddedData.length
                        - blockSize, blockSize);
            } else {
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

            // CBC chaining from iv: each block is XORed with the previous result and encrypted, so
            // the final iv, one full block, is the MAC.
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

    @Override
    public IKeyData getKeyInfo(byte[] keyData) {
    	// Wraps the whole array as an AES key; its length is only checked when a cipher is
    	// initialized with it.
    	SecretKey sKey = new SecretKeySpec(keyData, 0,
                keyData.length, "AES");
    	
		// With a provider set, the key is converted through that provider's SecretKeyFactory; if
		// conversion fails the error is logged at INFO level and the plain SecretKeySpec is kept.
		if(provider != null) {
			SecretKeyFactory skf = null;
			try {
				skf = SecretKeyFactory.getInstance("AES", provider);
				sKey = skf.generateSecret((KeySpec) sKey);
			} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
				Logger logger = Logger.getLogger("NxpNfcLib-AESCryptoGram");
				logger.log(Level.INFO, "Error", e);
			} 
		} 
		
    	KeyData kd = new KeyData();
        kd.setKey(sKey);
        return kd;
    }

    @Override
    public int getBlockSize() {
        return cipher.getBlockSize();
    }

	@Override
	public byte[] getNISTCMAC(IKeyData keyData, byte[] inputData,
			byte[] initializationVector) {
		// NIST CMAC is not provided by this class
		return null;
	}

	@Override
	public byte[] getNISTCMAC(IKeyData keyData, byte[] inputData) {
		// NIST CMAC is not provided by this class
		return null;
	}


}
