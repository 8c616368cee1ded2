/*
 * Provides Triple-DES (DESede) encryption, decryption, padding and two MAC variants through one
 * JCE Cipher chosen by mode. getCMAC(key, data) is a plain CBC-MAC over zero-padded data with no
 * subkeys. getNISTCMAC adds the CMAC subkey masking of the last block, sized to the 8-byte DESede
 * block. The three-argument getCMAC is unsupported and points callers to getNISTCMAC. Keys come
 * from getKeyInfo as KeyData, and every method re-initializes the shared cipher, so calls on one
 * instance must not overlap.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.exceptions.NotSupportedException;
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

class DesCryptoGram implements ICryptoGram {

    /**
     * Re-initialized before each use by encrypt, decrypt, getCMAC and getNISTCMAC.
     */
    Cipher cipher = null;
    private Provider provider = null;
    IUtility utility = null;

    ICrypto.CryptAlgoMode mode = null;

    public DesCryptoGram(ICrypto.CryptAlgoMode mode, IUtility util1) {
        utility = util1;
        this.mode = mode;
        // Only CBC and ECB are mapped to a transformation in this switch.
        switch (mode) {
            case CBC:
                try {
                    cipher = Cipher.getInstance("DESede/CBC/NoPadding");
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }

                break;
            case ECB:
                try {
                    cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }

                break;
        }

    }

    public DesCryptoGram(ICrypto.CryptAlgoMode mode, IUtility util1, Provider provider) {
        this.provider = provider;
    	
        utility = util1;
        this.mode = mode;
        switch (mode) {
            case CBC:
                try {
                    // Same mode mapping as the other constructor, but looked up only in the given
                    // provider.
                    cipher = Cipher.getInstance("DESede/CBC/NoPadding", provider);
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }

                break;
            case ECB:
                try {
                    cipher = Cipher.getInstance("DESede/ECB/NoPadding", provider);
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }

                break;
        }
    }

    @Override
    public byte[] encrypt(IKeyData keyData, byte[] initializationVector, byte[] inputData) {
        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();
        byte[] resultData = null;

        byte[] iv = initializationVector;
        // A null IV becomes an all-zero IV one block long, 8 bytes for DESede.
        if (initializationVector == null) {

            iv = new byte[cipher.getBlockSize()];
        }
        // The IV spec is built for every mode but passed to init only for CBC.
        IvParameterSpec i = new IvParameterSpec(iv);
        try {
            if (mode == ICrypto.CryptAlgoMode.CBC) {
                cipher.init(Cipher.ENCRYPT_MODE, key, i);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }
        try {
            // With NoPadding, input must be a multiple of 8 bytes or IllegalBlockSizeException
            // surfaces as SecurityException.
            resultData = cipher.doFinal(inputData);
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }

        return resultData;
    }

    @Override
    public byte[] decrypt(IKeyData keyData, byte[] initializationVector,
            byte[] inputData) {
        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();
        byte[] resultData = null;

        byte[] iv = initializationVector;
        if (initializationVector == null) {

            iv = new byte[cipher.getBlockSize()];
        }
        IvParameterSpec i = new IvParameterSpec(iv);
        try {
            // Mirrors encrypt: the IV is used for CBC only, and ECB is initialized with the key
            // alone.
            if (mode == ICrypto.CryptAlgoMode.CBC) {
                cipher.init(Cipher.DECRYPT_MODE, key, i);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }

        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }
        try {
            resultData = cipher.doFinal(inputData);
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }

        return resultData;
    }

    @Override
    public byte[] getCMAC(IKeyData keyData, byte[] inputData) {
        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();
        byte[] iv = new byte[cipher.getBlockSize()];
        IvParameterSpec i = new IvParameterSpec(iv);
        byte[] tempData = null;

        try {
            if (mode == ICrypto.CryptAlgoMode.CBC) {
                // The zero IV makes each single-block doFinal in CBC mode a plain block
                // encryption, since doFinal returns the cipher to this initialized state.
                cipher.init(Cipher.ENCRYPT_MODE, key, i);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }

        int blocksize = cipher.getBlockSize();
        // Starts as an all-zero block, acting as the chaining value for the first block.
        byte[] lastBlock = new byte[blocksize];

        // Zero padding only, with no 0x80 marker or subkey; an empty input yields no blocks, so
        // the MAC is the all-zero starting block.
        byte[] paddedData = addPadding(inputData, PaddingMethod.METHOD1, 0);
        int position = 0;
        while (position < paddedData.length) {
            tempData = Arrays.copyOfRange(paddedData, position, position
                    + blocksize);
            // Each block is XORed with the previous ciphertext before encryption, so the last
            // ciphertext block is returned as the MAC.
            tempData = utility.xor(lastBlock, tempData);

            try {
                lastBlock = cipher.doFinal(tempData);
            } catch (IllegalBlockSizeException e) {
                throw new SecurityException(e.getMessage());
            } catch (BadPaddingException e) {
                throw new SecurityException(e.getMessage());
            }

            position = position + blocksize;
        }
        return lastBlock;
    }

    @Override
    public byte[] addPadding(byte[] inData, PaddingMethod pad, int origHash) {
        byte[] paddedData = inData;

        if (inData == null) {
            return paddedData;
        }

        if(inData.length == 0) {
        	return paddedData;
        }
        
        int blockSize = cipher.getBlockSize();
        // For 8-byte blocks, 13 data bytes and origHash 0 give (8 - 5) % 8 = 3, so 16 bytes in
        // all.
        int lenOfPadding = (blockSize - (inData.length + origHash) % blockSize) % blockSize;

        switch (pad) {
            case METHOD1:
                byte[] padData = new byte[inData.length + origHash + lenOfPadding];
                System.arraycopy(inData, 0, padData, 0, inData.length);
                paddedData = padData;
                break;
            case METHOD2:
                // Aligned input receives no marker and is returned unchanged rather than copied.
                if (lenOfPadding > 0) {
                    padData = new byte[inData.length + origHash + lenOfPadding];
                    System.arraycopy(inData, 0, padData, 0, inData.length);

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
    public IKeyData getKeyInfo(byte[] keyData) {
    	
    	// Wraps the whole array as a DESede key; its length is only checked when a cipher is
    	// initialized with it.
    	SecretKey sKey = new SecretKeySpec(keyData, "DESede");
    	
		// With a provider set, the key is converted through its SecretKeyFactory; on failure the
		// error is logged at INFO level and the plain SecretKeySpec is kept.
		if(provider != null) {
			SecretKeyFactory skf = null;
			try {
				skf = SecretKeyFactory.getInstance("DESede", provider);
				sKey = skf.generateSecret((KeySpec) sKey);
			} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
				Logger logger = Logger.getLogger("NxpNfcLib-DESCryptoGram");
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
    public byte[] getNISTCMAC(IKeyData keyData, byte[] inputData) {

        // Defaults the chaining start value to one all-zero block.
        byte[] iv = new byte[cipher.getBlockSize()];
        Arrays.fill(iv, (byte) 0);

        return getNISTCMAC(keyData, inputData, iv);
    }

    @Override
    public byte[] getCMAC(IKeyData keyData, byte[] inputData, byte[] initializationVector) {
        // Always throws; callers needing an IV argument use getNISTCMAC.
        throw new NotSupportedException("This method is not implemented , please use getNISTCMAC instead");
    }

    @Override
    public byte[] getNISTCMAC(IKeyData keyData, byte[] inputData, byte[] initializationVector) {


        KeyData kd = (KeyData) keyData;
        Key key = kd.getKey();
        // DESede blocks are 8 bytes, so k1, k2 and the returned MAC are 8 bytes each.
        int blockSize = cipher.getBlockSize();
        byte[] iv = initializationVector;

        if(initializationVector == null) { 
            iv = new byte[cipher.getBlockSize()];
            Arrays.fill(iv, (byte) 0);
        }

        // Zero-pads to whole blocks; for unaligned input the 0x80 marker is added into this copy
        // below.
        byte[] paddedData = addPadding(inputData, PaddingMethod.METHOD1, 0);

        byte[] k1 = new byte[blockSize];
        byte[] k2 = new byte[blockSize];

        try {
            if (mode == ICrypto.CryptAlgoMode.CBC) {
                // CBC with a zero IV turns each single-block doFinal into a plain block
                // encryption; chaining is done by hand in the loop below.
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[blockSize]));
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            }
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }

        try {
            byte[] b = new byte[blockSize];
            // k1 is derived from the encryption of an all-zero block by a one-bit left shift.
            b = cipher.doFinal(b);
            System.arraycopy(utility.shiftOneBitLeft(b), 0, k1, 0, blockSize);

            // If the top bit was set, the last byte is XORed with the reduction constant: 0x1B for
            // the 8-byte DESede block, 0x87 only for 16-byte blocks.
            if ((b[0] & 0x80) != 0) {
				if (blockSize == 16) {
					k1[blockSize - 1] ^= (byte) 0x87;
				} else {
					k1[blockSize - 1] ^= (byte) 0x1B;
				}
            }

            // 16 input bytes are aligned, so bytes 8 to 15 are XORed with k1; 13 bytes get 0x80 at
            // index 13 and the last block is XORed with k2.
            if (inputData.length % blockSize == 0) {
                byte[] lastBlock = Arrays.copyOfRange(paddedData, paddedData.length - blockSize, paddedData.length);
                lastBlock = utility.xor(lastBlock, k1);
                System.arraycopy(lastBlock, 0, paddedData, paddedData.length - blockSize, blockSize);
            } else {
                paddedData[inputData.length] = (byte) 0x80;
                // k2 is k1 shifted left once more and reduced when the top bit of k1 is set.
                System.arraycopy(utility.shiftOneBitLeft(k1), 0, k2, 0, blockSize);

                if ((k1[0] & 0x80) != 0) {
					if (blockSize == 16) {
						k2[blockSize - 1] ^= (byte) 0x87;
					} else {
						k2[blockSize - 1] ^= (byte) 0x1B;
					}
                }
                byte[] lastBlock = Arrays.copyOfRange(paddedData, paddedData.length - blockSize, paddedData.length);
                lastBlock = utility.xor(lastBlock, k2);
                System.arraycopy(lastBlock, 0, paddedData, paddedData.length - blockSize, blockSize);
            }

            int position = 0;
            // Chains from iv through every padded block; the final iv is the full-block MAC
            // returned to the caller.
            while (position < paddedData.length) {
                b = Arrays.copyOfRange(paddedData, position, position + blockSize);
                b = utility.xor(iv, b);
                iv = cipher.doFinal(b);
                position += blockSize;
            }

        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }

        return iv;
    }


}
