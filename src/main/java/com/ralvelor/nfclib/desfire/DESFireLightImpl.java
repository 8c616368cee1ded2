/*
 * Exposes a card's operations through the IDESFireLight interface: each public method logs its
 * arguments at debug level, rejects out-of-range input with UsageException, builds a command
 * object and passes it to the shared u1d38.INS instance, casting the returned Object to the type
 * it expects. Most file operations come in overload chains: the shortest form fetches the file's
 * settings with getFileSettings, the middle form checks and unpacks those settings, and the last
 * form takes an explicit communication mode and access bytes and hands the command to u1d38.INS.
 * Authentication builds u2cb or u1427 objects from the same CustomModules instead. The NDEF
 * methods use only the public select, read-binary and update-binary methods, so each depends on
 * the static file IDs and on which file the previous call selected.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.defaultimpl.KeyData;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.desfire.MFPCard.HardwareOption;
import com.ralvelor.nfclib.desfire.MFPCard.RandomIDType;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.DataFileSettings;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileSettings;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileType;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.TransactionMACFileSettings;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.ValueFileSettings;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.interfaces.IReader;
import com.ralvelor.nfclib.interfaces.IUtility;
import com.ralvelor.nfclib.ndef.INdefMessage;
import com.ralvelor.nfclib.ndef.NdefMessageWrapper;

import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Package-private and final, so callers reach it only through IDESFireLight. The instance holds
 * the module set, logger, utility and a u2cc helper; the file IDs are static and shared by all
 * instances.
 */
final class DESFireLightImpl implements IDESFireLight {

    /**
     * DF name argument for the first select in formatT4T, made before any authentication.
     */
    private static final byte[] PICC_DF_NAME = {};
    /**
     * DF name argument for every select in isT4T, readNDEF and writeNdefChunks, and for the
     * setApplicationDFName call in formatT4T.
     */
    private static final byte[] EMPTY_DF_NAME = {};
    /**
     * Passed through utility.reverseBytes before it goes to setApplicationDFName in formatT4T.
     */
    private static final byte[] CAPABILITY_FILE_ID = {(byte) 0xE1, (byte) 0x10};
    /**
     * Stored in this order and given to setSecondFileNewID in formatT4T, but passed through
     * utility.reverseBytes whenever it is used to select a file.
     */
    private static final byte[] SECOND_FILE_ID = {(byte) 0xE1, (byte) 0x03};
    /**
     * Kept in this order for setFirstFileNewID and for bytes 9 and 10 of the data written in
     * formatT4T; every select of this file goes through utility.reverseBytes first.
     */
    private static final byte[] NDEF_FILE_ID = {(byte) 0xE1, (byte) 0x04};
    private int counter = 0;
    /**
     * Sixteen bytes of key material that formatT4T wraps in an AES SecretKeySpec and uses for both
     * key-0 authentications.
     */
    private byte[] DEFAULT_KEY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private CustomModules customModules;
    private ILogger logger;
    /**
     * Created in the constructor after the static modules are set up; getFileSettings uses it to
     * turn raw settings bytes into a FileSettings object.
     */
    private u2cc fileCommands;
    /**
     * Same object that CustomModules.getUtility() returns elsewhere in this class; the NDEF
     * methods use this field and the other methods call the static getter.
     */
    private IUtility utility;

    /**
     * Sets the logger first, then passes this module set's logger and transceive object to static
     * holders before fileCommands is created, so those holders are already set up when u2cc is
     * constructed.
     */
    DESFireLightImpl(CustomModules module) {
        this.customModules = module;
        logger = customModules.getLogger();
        // Static calls: u1540.ˋ() is later queried again in readSignature, and u2be and u2ca
        // receive this instance's logger and transceive object.
        u1540.ˋ().ˏ();
        u2be.ˏ().ˊ(customModules.getLogger());
        u2ca.ˏ.ॱ(customModules.getTransceive());
        fileCommands = new u2cc(customModules);
        this.utility = CustomModules.getUtility();
    }

    @Override
    public final IReader getReader() {
        // Not cached; each call asks the transceive object of the module set for its reader.
        return customModules.getTransceive().getReader();
    }

    @Override
    public final void authenticateEV2First(int cardKeyNumber, IKeyData cardKeyData, byte[] pcdCapability) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Starting authenticateEV2First ");
        stringBuilder.append("parameters: ");
        stringBuilder.append("cardKeyNumber :").append(cardKeyNumber);
        stringBuilder.append(" , ");
        stringBuilder.append("KeyData:").append(cardKeyData).append(" , ");
        stringBuilder.append("PCD Capability2 :").append(CustomModules.getUtility().byteToHexString(pcdCapability));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", stringBuilder.toString());
        u14a1.ˋ(cardKeyNumber, cardKeyData);
        u2cb authenticationUtils = new u2cb(customModules);
        // The key number is narrowed to a byte here, so only its low 8 bits reach u2cb; for
        // example 0x104 becomes 0x04.
        authenticationUtils.ˏ((byte) cardKeyNumber, pcdCapability, cardKeyData);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "AuthenticateEV2First is successful!! ");
    }

    @Override
    public final void authenticateEV2NonFirst(int cardKeyNumber, IKeyData cardKeyData) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Starting authenticateEV2NonFirst ");
        stringBuilder.append("parameters: ");
        stringBuilder.append("cardKeyNumber :").append(cardKeyNumber);
        stringBuilder.append(" , ");
        stringBuilder.append("KeyData:").append(cardKeyData);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", stringBuilder.toString());
        u14a1.ˏ(cardKeyNumber, cardKeyData);
        u2cb authenticationUtils = new u2cb(customModules);
        authenticationUtils.ॱ().ˏ((byte) cardKeyNumber, null, cardKeyData);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "AuthenticateEV2NonFirst is successful!! ");
    }

    @Override
    public final void authenticateLRPFirst(int cardKeyNumber, byte[] cardKey, byte[] pcdCapability) {

        StringBuilder builder = new StringBuilder();
        builder.append("Starting authenticateLRPFirst ");
        builder.append("parameters: ");
        builder.append("cardKeyNumber :").append(cardKeyNumber);
        builder.append(" , ");
        builder.append("PCD Capability2 :").append(CustomModules.getUtility().byteToHexString(pcdCapability));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder.toString());

        // Runs before u1427 is created, so an exception from u14a1.ॱ means no LRP object is built
        // and nothing is logged as successful.
        u14a1.ॱ(cardKeyNumber, cardKey);
        u1427 authenticationUtils = new u1427(customModules);
        authenticationUtils.ˋ((byte) cardKeyNumber, pcdCapability, cardKey);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "AuthenticateLRPFirst is successful!! ");

    }

    @Override
    public final void authenticateLRPNonFirst(int cardKeyNumber, byte[] cardKey) {

        StringBuilder builder = new StringBuilder();
        builder.append("Starting authenticateLRPNonFirst ");
        builder.append("parameters: ");
        builder.append("cardKeyNumber :").append(cardKeyNumber);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder.toString());

        u14a1.ˎ(cardKeyNumber, cardKey);
        u1427 authenticationUtils = new u1427(customModules);
        authenticationUtils.ˋ().ˋ((byte) cardKeyNumber, null, cardKey);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "AuthenticateLRPNonFirst is successful!! ");

    }

    @Override
    public final byte[] getVersion() {
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Get Version API Start");
        // u1d38.INS.ˋ returns Object; if the result is not a byte array, this cast throws
        // ClassCastException.
        byte[] result = (byte[]) u1d38.INS.ˋ(new u2e1());
        StringBuilder builder = new StringBuilder();
        builder.append("Get Version API Response successful :");
        builder.append(CustomModules.getUtility().byteToHexString(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder.toString());
        return result;
    }

    @Override
    public final void setPICCConfiguration(boolean enableRandomID, RandomIDType randomIDType) {
        StringBuilder builder = new StringBuilder();
        builder.append("Invoking ").append("setPICCConfiguration");
        builder.append("... ").append("(enableRandomID: ").append(enableRandomID);
        builder.append("; ").append("RandomIDType").append(": ");
        builder.append(String.valueOf(randomIDType)).append(")");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder.toString());
        // The null check comes after the log line; String.valueOf turns a null randomIDType into
        // the text "null", so the logging itself cannot fail on null.
        if (randomIDType == null) {
            throw new UsageException("Invalid Parameters! " + "{RandomIDType}");
        }

        byte[] setConfigData = MFPSetConfigDataHelper.generatePICCConfiguration(enableRandomID, randomIDType);

        StringBuilder builder1 = new StringBuilder();
        builder1.append("SetConfig #PICC" + " configuration Data:");
        builder1.append(CustomModules.getUtility().byteToHexString(setConfigData));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder1.toString());

        // Guards the index on the next lines: without it, a null result would throw
        // NullPointerException and an empty one ArrayIndexOutOfBoundsException instead of a
        // UsageException.
        if (setConfigData == null || setConfigData.length == 0) {
            throw new UsageException("Invalid Parameters! " + "Invalid Set Config Data!!");
        }
        byte setConfigByte = setConfigData[0];
        // copyOfRange makes a separate array holding the bytes after the option byte, so the
        // helper's array is not passed on.
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "setPICCConfiguration successful!!!");

    }

    @Override
    public final void setUserATS(byte[] userATS) {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "SetUserATS API start");

        StringBuilder builderATS = new StringBuilder();
        builderATS.append("SetUserATS parameter:");
        builderATS.append("ConfigurationData ").append(CustomModules.getUtility().byteToHexString(userATS));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderATS.toString());

        if (userATS == null || userATS.length == 0) {
            throw new UsageException("Invalid Parameters! {data}");
        }
        if (!(userATS.length >= 5 && userATS.length <= 20)) {
            throw new UsageException("Invalid Parameters! Invalid ATS");
        }
        u1d38.INS.ˋ(new u141f(userATS));
    }

    @Override
    public final void setUserSAK(byte userSAK1, byte userSAK2) {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Invoking SetUserSAK...");

        StringBuilder builderUserSAK = new StringBuilder();
        builderUserSAK.append("SetUserSAK parameter:");
        builderUserSAK.append("UserSAK1: ").append(CustomModules.getUtility().byteToHexString(new byte[]{userSAK1})).append("");
        builderUserSAK.append(CustomModules.getUtility().byteToHexString(new byte[]{userSAK2}));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderUserSAK.toString());

        u1d38.INS.ˋ(new u142a(userSAK1, userSAK2));
    }

    @Override
    public final void setSecureMessagingConfig(boolean secureMessage) {

        StringBuilder builderSMConfig = new StringBuilder();
        builderSMConfig.append("SetSecureMessagingConfig parameter:");
        builderSMConfig.append("SecureMessagingConfig").append(String.valueOf(secureMessage));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderSMConfig.toString());

        byte[] setConfigData = MFPSetConfigDataHelper.generateSecureMessagingConfig(secureMessage);

        StringBuilder builder1 = new StringBuilder();
        builder1.append("SetConfig#SM" + " configuration Data:");
        builder1.append(CustomModules.getUtility().byteToHexString(setConfigData));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder1.toString());

        if (setConfigData == null || setConfigData.length == 0) {
            throw new UsageException("Invalid Parameters! " + "Invalid Set Config Data!!");
        }

        byte setConfigByte = setConfigData[0];
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "SetSecureMessagingConfig successful!!!");
    }

    @Override
    public final void setCapabilityData(boolean enableLRPMode, byte[] capabilityData) {

        StringBuilder builderCapability = new StringBuilder();
        builderCapability.append("Invoking ").append("setCapabilityData").append(" : ");
        builderCapability.append("enableLRPMode").append(": ").append(enableLRPMode);
        builderCapability.append("");
        builderCapability.append(CustomModules.getUtility().byteToHexString(capabilityData));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderCapability.toString());

        if (capabilityData == null || capabilityData.length != 2) {
            throw new UsageException("");
        }
        byte[] setConfigData = MFPSetConfigDataHelper.generateCapabilityDataConfig(enableLRPMode, capabilityData);
        byte setConfigByte = setConfigData[0];
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "setCapabilityData successful!!");
    }

    @Override
    public final void setApplicationDFName(byte[] dfName, byte[] isoFileId) {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Invoking Set Configuration - setApplicationDFName...");

        if (dfName == null || dfName.length > 16) {
            throw new UsageException("DfName cannot be NULL. It should be {0 < DFName <= 16 bytes}!!!");
        } else if (isoFileId != null && isoFileId.length != 2) {
            throw new UsageException("Invalid ISO File ID!!!");
        } else if (isoFileId != null && (
                (Arrays.equals(isoFileId, new byte[]{0x00, 0x00}))
                        || Arrays.equals(isoFileId, new byte[]{})
                        || Arrays.equals(isoFileId, new byte[]{}) ||
                        Arrays.equals(isoFileId, new byte[]{(byte) 0xFF, (byte) 0xFF}))
                ) {
            throw new UsageException("Invalid ISO File ID!!!");
        }

        StringBuilder builderDFName = new StringBuilder();
        builderDFName.append(" Input Parameters to the API ");
        builderDFName.append(CustomModules.getUtility().dumpBytes(dfName));
        builderDFName.append(CustomModules.getUtility().dumpBytes(isoFileId));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderDFName.toString());
        // Both arrays are handed to u2bf unchanged, so isoFileId reaches it in whatever byte order
        // the caller used; formatT4T passes a reversed CAPABILITY_FILE_ID.
        u1d38.INS.ˋ(new u2bf(dfName, isoFileId));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Successfully Renamed DF Name");

    }

    @Override
    public final void setConfigRenameFile(FileRenamingConfigurationStructure fileRenamingConfigurationStructure) {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Invoking setConfigRenameFile...");

        if (fileRenamingConfigurationStructure == null) {

            throw new UsageException("Invalid Parameters! " + "{FileRenamingConfigurationStructure}");
        }
        byte[] setConfigData = MFPSetConfigDataHelper.generateSetConfigDataForRenameFile(fileRenamingConfigurationStructure);

        StringBuilder builder1 = new StringBuilder();
        builder1.append("SetConfig #Rename File" + " Data:");
        builder1.append(CustomModules.getUtility().byteToHexString(setConfigData));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder1.toString());

        if (setConfigData == null || setConfigData.length == 0) {
            throw new UsageException("Invalid Parameters! " + "Invalid Set Config Data!!");
        }
        byte setConfigByte = setConfigData[0];
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));

    }

    @Override
    public final void setValueFileConfiguration(ValueFileConfigurationStructure valueFileConfigurationStructure) {

        byte[] setConfigData = MFPSetConfigDataHelper.generateSetConfigDataForValueFile(valueFileConfigurationStructure);

        if (valueFileConfigurationStructure == null) {
            throw new UsageException("Invalid Parameters! " + "{ValueFileConfigurationStructure}");
        }

        StringBuilder builder1 = new StringBuilder();
        builder1.append("SetConfig #Value File" + " Data:");
        builder1.append(CustomModules.getUtility().byteToHexString(setConfigData));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder1.toString());

        if (setConfigData == null || setConfigData.length == 0) {
            throw new UsageException("Invalid Parameters! " + "Invalid Set Config Data!!");
        }

        // A one-byte helper result yields data null rather than an empty array.
        byte setConfigByte = setConfigData[0];
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Set Value File Configuration successful!!!");
    }

    @Override
    public final void setFailedAuthenticationCounterConfiguration(boolean enableFailedCounterOption, int totalLimit, int decrementValue) {

        StringBuilder builder = new StringBuilder();
        builder.append("Invoking ").append("Set Failed Authentication Counter Configuration").append("... ");
        builder.append("(enableFailedCounterOption: ").append(enableFailedCounterOption);
        builder.append(", Total limit: ").append(totalLimit);
        builder.append(", Decrement value: ").append(decrementValue);
        builder.append(")");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder.toString());

        u14a1.ॱ(enableFailedCounterOption, totalLimit, decrementValue);

        byte[] setConfigData = MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(enableFailedCounterOption, totalLimit, decrementValue);
        if (setConfigData == null || setConfigData.length == 0) {
            throw new UsageException("Invalid Parameters! " + "Invalid Set Config Data!!");
        }

        byte setConfigByte = setConfigData[0];
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Set Failed Authentication Counter Configuration successful!!!");
    }

    @Override
    public final void setHardwareConfiguration(final HardwareOption hardwareConfiguration) {

        StringBuilder builder = new StringBuilder();
        builder.append("Invoking ").append("setHardwareConfiguration").append("... ");
        builder.append("(hardwareConfiguration: ").append(String.valueOf(hardwareConfiguration));
        builder.append(")");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builder.toString());

        if (hardwareConfiguration == null) {
            throw new UsageException("Invalid Parameters! " + "hardware option");
        }

        byte[] setConfigData = MFPSetConfigDataHelper.generateHardwareConfigData(hardwareConfiguration);
        byte setConfigByte = setConfigData[0];
        byte[] data = setConfigData.length > 1 ? Arrays.copyOfRange(setConfigData, 1, setConfigData.length) : null;

        u1d38.INS.ˋ(new ufb1d(setConfigByte, data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Set Hardware Configuration successful!!!");
    }

    @Override
    public final void changeKey(final int keyNumber, final byte[] currentKey, final byte[] newKey, final byte newKeyVersion) {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Invoking Change Key...");

        if (currentKey == null || currentKey.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        } else if (newKey == null || newKey.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        } else if (currentKey.length != 16) {
            throw new UsageException("Invalid key length");
        } else if (newKey.length != 16) {
            throw new UsageException("Invalid key length");
        }

        StringBuilder builderKey = new StringBuilder();
        builderKey.append("ChangeKey Parameters:");
        builderKey.append("--- ").append("Key Number ").append(keyNumber);
        builderKey.append("New Key Version ").append(CustomModules.getUtility().dumpBytes(new byte[]{newKeyVersion}));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderKey.toString());

        // keyNumber is passed to u1d54 as an int, with no byte narrowing or range check in this
        // method.
        u1d38.INS.ˋ(new u1d54(keyNumber, currentKey, newKey, newKeyVersion));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Change key successful!");
    }

    @Override
    public final byte getKeyVersion(final int keyNumber) {

        StringBuilder keyNumberBuilder = new StringBuilder();
        keyNumberBuilder.append("GetKeyVersion Parameter:---");
        keyNumberBuilder.append(" Key Number: ").append(keyNumber);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", keyNumberBuilder.toString());

        byte key = (byte) keyNumber;
        if (key < 0 || key > 4) {
            throw new UsageException("Invalid Key Number!!! Possible values are 0x00 to 0x04");
        }
        // Casting Object to byte unboxes it, so the result from u1d38.INS must be a Byte; any
        // other type throws ClassCastException.
        byte result = (byte) u1d38.INS.ˋ(new u2c6(key));

        StringBuilder builderKeyVersion = new StringBuilder();
        builderKeyVersion.append("GetKeyVersion Response : ").append(result);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderKeyVersion.toString());
        return result;
    }

    @Override
    public final void changeFileSettings(final int fileNumber, final FileSettings fileSettings) {

        StringBuilder builderFileSetting = new StringBuilder();
        builderFileSetting.append("changeFileSettings Parameters:");
        builderFileSetting.append("--- ").append("File Number: ").append(fileNumber);
        builderFileSetting.append("FileSettings: ").append(String.valueOf(fileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderFileSetting.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        FileSettings previousFileSettings = getFileSettings(fileNumber);
        u1d38.INS.ˋ(new u1d4e(fileNumber, fileSettings, previousFileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Change file setting successful!!");
    }

    @Override
    public final FileSettings getFileSettings(final int fileNumber) {

        StringBuilder fileNumberBuilder = new StringBuilder();
        fileNumberBuilder.append("getFileSettings Parameters:");
        fileNumberBuilder.append("--- ").append("File Number: ").append(fileNumber);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", fileNumberBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        // fileNumber is already known to be between 0 and 31 here.
        byte[] results = (byte[]) u1d38.INS.ˋ(new ufe76(fileNumber));

        StringBuilder builderRaw = new StringBuilder();
        builderRaw.append("Raw File Settings :");
        builderRaw.append(CustomModules.getUtility().byteToHexString(results));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", builderRaw.toString());

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Get file setting successful!!");

        return fileCommands.ˏ(results);
    }

    @Override
    public final byte[] getFileIDs() {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "In Get All File IDs ");

        byte[] results = (byte[]) u1d38.INS.ˋ(new uff70());

        StringBuilder fileIDBuilder = new StringBuilder();
        fileIDBuilder.append("GetFileIDs Response: ");
        fileIDBuilder.append(CustomModules.getUtility().dumpBytes(results));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", fileIDBuilder.toString());

        return results;
    }

    @Override
    public final byte[] getISOFileIDs() {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "In Get ISO File IDs ");

        byte[] results = (byte[]) u1d38.INS.ˋ(new u6e5());

        StringBuilder isoFileIDBuilder = new StringBuilder();
        isoFileIDBuilder.append("GetISOFileIDs Response: ");
        isoFileIDBuilder.append(CustomModules.getUtility().dumpBytes(results));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", isoFileIDBuilder.toString());

        return results;
    }

    @Override
    public final void createTransactionMACFile(final int fileNumber, final TransactionMACFileSettings fileSettings, final byte[] macKey) {

        StringBuilder fileNumberBuilder = new StringBuilder();
        fileNumberBuilder.append("Invoking ").append("createTransactionMACFile");
        fileNumberBuilder.append("... ").append("(").append("File Number").append(": ");
        fileNumberBuilder.append(fileNumber).append(")");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", fileNumberBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        if (fileSettings == null) {
            throw new UsageException("File Settings cannot be null!!!");
        }
        if (fileSettings.getCommunicationMode() == null) {
            throw new UsageException("Communication Mode cannot be null!!!");
        }
        if (macKey.length != 16) {
            throw new UsageException("Key Data must be 16 bytes long!!!");
        }
        if (fileSettings.getWriteAccess() != 0x0F) {
            throw new UsageException("Write access must be 0x0F!!!");
        }

        StringBuilder fileSettingsBuilder = new StringBuilder();
        fileSettingsBuilder.append("Creating Transaction MAC file").append(" (FileNumber: ").append(fileNumber).append(", File settings: ");
        fileSettingsBuilder.append(fileSettings.toString());
        fileSettingsBuilder.append(")...");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", fileSettingsBuilder.toString());

        // The settings and key go to u2b4 as given; the success log runs only if this call returns
        // normally.
        u1d38.INS.ˋ(new u2b4(fileNumber, fileSettings, macKey));

        StringBuilder TransactionBuilder = new StringBuilder();
        TransactionBuilder.append("Transaction MAC file created successfully.").
                append(" (File Number: ").append(fileNumber).append(")");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", TransactionBuilder.toString());

    }

    @Override
    public final byte[] deleteTransactionMACFile(final int fileNumber) {

        StringBuilder TransactionBuilder = new StringBuilder();
        TransactionBuilder.append("Deleting Transaction MAC file").append(" (FileNumber: ").append(fileNumber).append(")...");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", TransactionBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        byte[] result = (byte[]) u1d38.INS.ˋ(new u2b3(fileNumber));

        StringBuilder TransactionAPIBuilder = new StringBuilder();
        TransactionAPIBuilder.append("Transaction MAC file deleted successfully.").
                append(" (FileNumber: ").append(fileNumber).append(", Response: ");
        TransactionAPIBuilder.append(CustomModules.getUtility().dumpBytes(result)).append(")");

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", TransactionAPIBuilder.toString());

        return result;
    }

    @Override
    public final byte[] readData(final int fileNumber, final int offset, final int length) {

        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("Read data parameters:").append(" FileNumber: ").append(fileNumber);
        paramBuilder.append(" offset: ").append(offset).append(" length: ").append(length);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", paramBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        u14a1.ˏ((byte) fileNumber, offset, length, fileSettings);


        // u2cc.ˋ takes length before offset, the reverse of this method's parameter order, so
        // swapping the arguments here would silently change what is read.
        byte[] result = u2cc.ˋ(fileNumber, length, offset, fileSettings);

        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("Read data response : ");
        resultBuilder.append(CustomModules.getUtility().dumpBytes(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", resultBuilder.toString());

        return result;
    }

    @Override
    public final byte[] readData(final int fileNumber, final int offset, final int length, final FileSettings fileSettings) {

        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("Read data params (with FIle Settings):").append(" FileNumber: ").append(fileNumber);
        paramBuilder.append(" offset: ").append(offset).append(" length: ").append(length);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", paramBuilder.toString());

        u14a1.ˏ((byte) fileNumber, offset, length, fileSettings);

        // Same length-before-offset order as the first overload.
        byte[] result = u2cc.ˋ(fileNumber, length, offset, fileSettings);

        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("Read data response : ");
        resultBuilder.append(CustomModules.getUtility().dumpBytes(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", resultBuilder.toString());
        return result;
    }

    @Override
    public final byte[] readData(final int fileNumber, final int offset, final int length, final CommunicationMode commMode, final byte readAccess, final byte readWriteAccess) {

        StringBuilder paramBuilder = new StringBuilder();

        paramBuilder.append("Read data params (with access rights):").append(" FileNumber: ").append(fileNumber);
        paramBuilder.append(" offset: ").append(offset).append(" length: ").append(length);
        paramBuilder.append(" commMode: ").append(String.valueOf(commMode));
        paramBuilder.append(" readAccess: ").append(readAccess).append(" readWriteAccess: ").append(readWriteAccess);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", paramBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        u14a1.ˏ((byte) fileNumber, offset, length, fileSettings);

        // Length again comes before offset, followed by the caller's mode and access bytes and the
        // value u14a1.ˎ computes from the fetched settings.
        byte[] result = u2cc.ˋ(fileNumber, length, offset, commMode, readAccess, readWriteAccess, u14a1.ˎ(fileSettings));

        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("Read data response : ");
        resultBuilder.append(CustomModules.getUtility().dumpBytes(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", resultBuilder.toString());
        return result;
    }


    @Override
    public final void writeData(final int fileNumber, final int offset, final byte[] data) {

        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("WriteData Parameter:").append(" Offset ").append(fileNumber).append(" Offset ").append(offset);
        dataBuilder.append(" Data ").append(CustomModules.getUtility().dumpBytes(data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", dataBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (offset < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        }

        FileSettings fileSetting = getFileSettings(fileNumber);
        writeData(fileNumber, offset, data, fileSetting);
    }

    @Override
    public final void writeData(final int fileNumber, final int offset, final byte[] data, final FileSettings fileSettings) {

        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("WriteData Parameter:").append(" Offset ").append(fileNumber).append(" Offset ").append(offset);
        dataBuilder.append(" Data ").append(CustomModules.getUtility().dumpBytes(data)).append(" , ");
        dataBuilder.append("FileSettings ").append(String.valueOf(fileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", dataBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (offset < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        } else if (fileSettings == null) {
            throw new UsageException("Invalid Parameters! ");
        } else if (fileSettings.ˏ != FileType.DATA_FILE) {
            throw new UsageException("Invalid file type");
        }

        writeData(fileNumber, offset, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(),
                fileSettings.getReadWriteAccess());

    }

    @Override
    public final void writeData(final int fileNumber, final int offset, final byte[] data, final CommunicationMode commMode, final byte writeAccess, final byte readWriteAccess) {

        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("WriteData Parameter:").append(" FileNumber ").append(fileNumber).append(" Offset ").append(offset);
        dataBuilder.append(" Data ").append(CustomModules.getUtility().byteToHexString(data));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", dataBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (offset < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        } else if (commMode == null || commMode == CommunicationMode.Unknown) {
            throw new UsageException("Invalid Parameters! { Communication Mode }");
        }

        u1d38.INS.ˋ(new u1421(fileNumber, offset, data, commMode, writeAccess, readWriteAccess));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Write data successful!!");
    }

    @Override
    public final int getValue(final int fileNumber) {

        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append("Get Value Command Parameter:").append(" FileNumber ").append(fileNumber);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", valueBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        u14a1.ˎ(fileNumber, fileSettings);

        // The cast assumes the settings are a ValueFileSettings; any other subtype that gets past
        // u14a1.ˎ throws ClassCastException. The Object result must be an Integer for the int cast
        // to unbox.
        int result = (int) u1d38.INS.ˋ(new u2c7((byte) fileNumber, (ValueFileSettings) fileSettings));

        StringBuilder valueResultBuilder = new StringBuilder();
        valueResultBuilder.append("Get Value Response : ").append(result);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", valueResultBuilder.toString());
        return result;
    }

    @Override
    public final void credit(final int fileNumber, final int value) {
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append("Credit Command Parameter:").append(" FileNumber ").append(fileNumber).append(" Value ").append(value);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", valueBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        if (value < 0) {
            throw new UsageException("Invalid Parameters! " + " Credit or debit value can't be negative !!");

        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        u14a1.ˎ(fileNumber, fileSettings);

        u1d38.INS.ˋ(new u2bd((byte) fileNumber, value, fileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Credited Successfully !!");
    }

    @Override
    public final void debit(final int fileNumber, final int value) {
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append("Debit Command Parameter:").append(" FileNumber ").append(fileNumber).append(" Value ").append(value);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", valueBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }

        if (value < 0) {
            throw new UsageException("Invalid Parameters! " + " Credit or debit value can't be negative !!");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        u14a1.ˎ(fileNumber, fileSettings);

        u1d38.INS.ˋ(new u2bc((byte) fileNumber, value, fileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Debited Successfully !!");
    }

    @Override
    public final void limitedCredit(final int fileNumber, final int value) {

        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append("Limited Credit Command Parameter:").append(" FileNumber ").append(fileNumber).append(" Value ").append(value);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", valueBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        if (value < 0) {
            throw new UsageException("Invalid Parameters! " + " Credit or debit value can't be negative !!");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        u14a1.ˎ(fileNumber, fileSettings);

        ValueFileSettings valueFileSettings = ((ValueFileSettings) fileSettings);
        if (!valueFileSettings.isLimitedCreditValueEnabled()) {
            throw new UsageException("Limited credit not enabled for Value file !!");
        }
        StringBuilder limitedBuilder = new StringBuilder();
        limitedBuilder.append(" Limited credit enabled or not ").append(valueFileSettings.isLimitedCreditValueEnabled());
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", limitedBuilder.toString());

        u1d38.INS.ˋ(new u2c9((byte) fileNumber, value, valueFileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Limited Credit Command Successful!!");

    }

    @Override
    public final byte[] readRecords(final int fileNumber, final int recordNumber, final int recordCount) {

        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Read record without FileSettings parameters:");
        recordBuilder.append(" FileNumber: ").append(fileNumber);
        recordBuilder.append(" recordNumber: ").append(recordNumber);
        recordBuilder.append(" recordCount: ").append(recordCount);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (recordNumber < 0) {
            throw new UsageException("Invalid Parameters! " + "Record number");
        } else if (recordCount < 0) {
            throw new UsageException("Invalid Parameters! " + "Record count");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        byte[] result = readRecords(fileNumber, recordNumber, recordCount, fileSettings);

        return result;
    }

    @Override
    public final byte[] readRecords(final int fileNumber, final int recordNumber, final int recordCount, final FileSettings fileSettings) {

        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Read record parameters:");
        recordBuilder.append(" FileNumber: ").append(fileNumber);
        recordBuilder.append(" recordNumber: ").append(recordNumber);
        recordBuilder.append(" recordCount: ").append(recordCount);
        recordBuilder.append(" FileSettings: ").append(String.valueOf(fileSettings));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (recordNumber < 0) {
            throw new UsageException("Invalid Parameters! " + "Record number");
        } else if (recordCount < 0) {
            throw new UsageException("Invalid Parameters! " + "Record count");
        }

        u14a1.ˏ(fileSettings);

        byte[] result = readRecords(fileNumber, recordNumber, recordCount, fileSettings.getCommunicationMode(), fileSettings.getReadAccess(),
                fileSettings.getReadWriteAccess());

        return result;
    }

    @Override
    public final byte[] readRecords(final int fileNumber, final int recordNumber, final int recordCount, final CommunicationMode commMode, final byte readAccess, final byte readWriteAccess) {

        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Read record parameters:");
        recordBuilder.append(" FileNumber: ").append(fileNumber);
        recordBuilder.append(" recordNumber: ").append(recordNumber);
        recordBuilder.append(" recordCount: ").append(recordCount);
        recordBuilder.append(" CommunicationMode: ").append(commMode);
        recordBuilder.append(" Read access: ").append(readAccess);
        recordBuilder.append(" ReadWrite access: ").append(readWriteAccess);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (recordNumber < 0) {
            throw new UsageException("Invalid Parameters! " + "Record number");
        } else if (recordCount < 0) {
            throw new UsageException("Invalid Parameters! " + "Record count");
        } else if (commMode == null || commMode == CommunicationMode.Unknown) {
            throw new UsageException("Invalid Parameters! { Communication Mode }");
        }

        u14a1.ˋ("Access Rights" + readAccess, new byte[]{readWriteAccess});

        // Argument order for u144a matches this method's parameters; the result is cast to a byte
        // array.
        byte[] result = (byte[]) u1d38.INS.ˋ(new u144a(fileNumber, recordNumber, recordCount, commMode, readAccess, readWriteAccess));

        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("Read record response :");
        resultBuilder.append(CustomModules.getUtility().byteToHexString(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", resultBuilder.toString());

        return result;
    }

    @Override
    public final void writeRecord(final int fileNumber, final int offsetInRecord, final byte[] data) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Write record without FileSettings parameters:");
        recordBuilder.append(" FileNumber: ").append(fileNumber);
        recordBuilder.append(" offsetInRecord: ").append(offsetInRecord);
        recordBuilder.append(" data: ").append(CustomModules.getUtility().byteToHexString(data));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());
        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (offsetInRecord < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);

        writeRecord(fileNumber, offsetInRecord, data, fileSettings);

    }

    @Override
    public final void writeRecord(final int fileNumber, final int offsetInRecord, final byte[] data, final FileSettings fileSettings) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Write record with file settings parameters:");
        recordBuilder.append(" FileNumber: ").append(fileNumber);
        recordBuilder.append(" offsetInRecord: ").append(offsetInRecord);
        recordBuilder.append(" data: ").append(CustomModules.getUtility().byteToHexString(data));
        recordBuilder.append(" file settings: ").append(String.valueOf(fileSettings));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());
        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (offsetInRecord < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        }
        u14a1.ˏ(fileSettings);

        writeRecord(fileNumber, offsetInRecord, data, fileSettings.getCommunicationMode(),
                fileSettings.getWriteAccess(),
                fileSettings.getReadWriteAccess());

    }

    @Override
    public final void writeRecord(final int fileNumber, final int offsetInRecord, final byte[] data, final CommunicationMode commMode, final byte writeAccess, final byte readWriteAccess) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Write record parameters:");
        recordBuilder.append(" FileNumber: ").append(fileNumber);
        recordBuilder.append(" offsetInRecord: ").append(offsetInRecord);
        recordBuilder.append(" data: ").append(CustomModules.getUtility().byteToHexString(data));
        recordBuilder.append(" communicationMode: ").append(String.valueOf(commMode));
        recordBuilder.append(" writeAccess: ").append(writeAccess);
        recordBuilder.append(" readWriteAccess: ").append(readWriteAccess);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (offsetInRecord < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        } else if (commMode == null || commMode == CommunicationMode.Unknown) {
            throw new UsageException("Invalid Parameters! { Communication Mode }");
        }

        u14a1.ˋ("Access rights", writeAccess, readWriteAccess);

        u1d38.INS.ˋ(new u14bd(fileNumber, offsetInRecord, data, commMode, writeAccess, readWriteAccess));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Write record successful!");
    }

    @Override
    public final void updateRecord(final int fileNumber, final int recordNumber, final int offsetInRecord, final byte[] data) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Update Record Parameter");
        recordBuilder.append(" fileNumber :").append(fileNumber);
        recordBuilder.append(" record number : ").append(recordNumber);
        recordBuilder.append(" offset : ").append(offsetInRecord);
        recordBuilder.append(" Data : ").append(CustomModules.getUtility().byteToHexString(data));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (recordNumber < 0) {
            throw new UsageException("Invalid Parameters! " + "Record Number");
        } else if (offsetInRecord < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        }

        FileSettings fileSettings = getFileSettings(fileNumber);
        updateRecord(fileNumber, recordNumber, offsetInRecord, data, fileSettings);
    }

    @Override
    public final void updateRecord(final int fileNumber, final int recordNumber, final int offsetInRecord, final byte[] data, final FileSettings fileSettings) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Update Record ").append(" with file settings Parameter");
        recordBuilder.append(" fileNumber :").append(fileNumber);
        recordBuilder.append(" record number : ").append(recordNumber);
        recordBuilder.append(" offset : ").append(offsetInRecord);
        recordBuilder.append(" Data : ").append(CustomModules.getUtility().byteToHexString(data));
        recordBuilder.append(" fileSettings :").append(String.valueOf(fileSettings));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (recordNumber < 0) {
            throw new UsageException("Invalid Parameters! " + "Record Number");
        } else if (offsetInRecord < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        }

        u14a1.ˏ(fileSettings);
        updateRecord(fileNumber, recordNumber, offsetInRecord, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(), fileSettings.getReadWriteAccess());

    }

    @Override
    public final void updateRecord(final int fileNumber, final int recordNumber, final int offsetInRecord, final byte[] data, final CommunicationMode commMode,
                                   final byte writeAccess, final byte readWriteAccess) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Update Record ").append(" with file settings Parameter");
        recordBuilder.append(" fileNumber :").append(fileNumber);
        recordBuilder.append(" record number : ").append(recordNumber);
        recordBuilder.append(" offset : ").append(offsetInRecord);
        recordBuilder.append(" Data : ").append(CustomModules.getUtility().byteToHexString(data));
        recordBuilder.append(" Communication mode :").append(String.valueOf(commMode));
        recordBuilder.append(" write access :").append(writeAccess);
        recordBuilder.append(" readWriteAccess ").append(readWriteAccess);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (recordNumber < 0) {
            throw new UsageException("Invalid Parameters! " + "Record Number");
        } else if (offsetInRecord < 0) {
            throw new UsageException("Invalid Parameters! " + "Offset");
        } else if (data == null || data.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        } else if (commMode == null || commMode == CommunicationMode.Unknown) {
            throw new UsageException("Invalid Parameters! { Communication Mode }");
        }

        u14a1.ˋ("Invalid access condition", writeAccess, readWriteAccess);

        u1d38.INS.ˋ(new u1508(fileNumber, recordNumber, offsetInRecord, data, commMode, writeAccess, readWriteAccess));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Update Record successful!!");

    }

    @Override
    public final void clearRecordFile(final int fileNumber) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Clear Record file Parameter");
        recordBuilder.append(" fileNumber :").append(fileNumber);
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        FileSettings fileSettings = getFileSettings(fileNumber);

        clearRecordFile(fileNumber, fileSettings);

    }

    @Override
    public final void clearRecordFile(final int fileNumber, final FileSettings fileSettings) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Clear Record file with File settings Parameter");
        recordBuilder.append(" fileNumber :").append(fileNumber);
        recordBuilder.append(" FileSettings ").append(String.valueOf(fileSettings));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        }
        u14a1.ˏ(fileSettings);

        clearRecordFile(fileNumber, fileSettings.getCommunicationMode(),
                fileSettings.getReadAccess(), fileSettings.getWriteAccess(), fileSettings.getReadWriteAccess());

    }

    @Override
    public final void clearRecordFile(final int fileNumber, final CommunicationMode commMode, final byte read, final byte write, final byte readWriteAccess) {
        StringBuilder recordBuilder = new StringBuilder();
        recordBuilder.append("Clear Record file with File access Parameter");
        recordBuilder.append(" fileNumber :").append(fileNumber);
        recordBuilder.append(" Communication mode ").append(String.valueOf(commMode));
        recordBuilder.append(" readWriteAccess: ").append(readWriteAccess);
        recordBuilder.append(" readAccess :").append(read);
        recordBuilder.append(" writeAccess : ").append(write);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", recordBuilder.toString());

        if (fileNumber < 0 || fileNumber > 0x1F) {
            throw new UsageException("Invalid Parameters! " + "{fileNumber}");
        } else if (commMode == null || commMode == CommunicationMode.Unknown) {
            throw new UsageException("Invalid Parameters! { Communication Mode }");
        }

        u14a1.ˋ("Access right", read, write, readWriteAccess);

        u1d38.INS.ˋ(new u1d62(fileNumber, commMode, read, readWriteAccess, write));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Clear record file successful!!");

    }

    @Override
    public final byte[] commitTransaction(final boolean clearCommitReaderID) {
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Read boolean value from Parameter" + String.valueOf(clearCommitReaderID));
        byte[] results = (byte[]) u1d38.INS.ˋ(new u1d35(clearCommitReaderID));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Committed Successfully");
        return results;

    }

    @Override
    public final void abortTransaction() {
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Abort Transaction API start");
        u1d38.INS.ˋ(new u559());
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Aborted Successfully");
    }

    @Override
    public final byte[] commitReaderId(final byte[] transactionMACReaderId) {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Commit Reader Id API Start");

        StringBuilder readerBuilder = new StringBuilder();
        readerBuilder.append("Commit Reader Id ").append("parameter").append(":Transactionmacreaderid:-");
        readerBuilder.append(CustomModules.getUtility().byteToHexString(transactionMACReaderId));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", readerBuilder.toString());

        if (transactionMACReaderId == null || transactionMACReaderId.length != 16) {
            throw new UsageException("Invalid TransactionMACReaderId");
        }

        byte[] result = (byte[]) u1d38.INS.ˋ(new u2071(transactionMACReaderId));

        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("Commit Reader Id API Response successful :");
        resultBuilder.append(CustomModules.getUtility().byteToHexString(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", resultBuilder.toString());

        return result;
    }

    @Override
    public final void isoSelectPICC() {
        u1d38.INS.ˋ(new ufb39());

    }

    @Override
    public final byte[] isoSelectApplicationByDFName(final byte[] applicationDFName) {

        if (applicationDFName == null || applicationDFName.length == 0 || applicationDFName.length > 16) {
            throw new UsageException("DfName cannot be NULL. It should be {0 < DFName <= 16 bytes}!!!");
        }
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("isoSelectApplicationByDFName Parameters:");
        nameBuilder.append("--- ").append("DF Name: ").append(CustomModules.getUtility().byteToHexString(applicationDFName));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", nameBuilder.toString());
        byte[] result = (byte[]) u1d38.INS.ˋ(new u1d55(applicationDFName));

        StringBuilder DFBuilder = new StringBuilder();
        DFBuilder.append("isoSelectApplicationByDFName RESULT: ");
        DFBuilder.append(CustomModules.getUtility().dumpBytes(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", DFBuilder.toString());

        return result;
    }

    @Override
    public final byte[] isoSelectApplicationOrFile(byte[] fileIdentifier) {

        StringBuilder fileBuilder = new StringBuilder();
        fileBuilder.append("isoSelectApplicationOrFile Parameters:");
        fileBuilder.append("--- ").append("File Identifier: ").append(CustomModules.getUtility().byteToHexString(fileIdentifier));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", fileBuilder.toString());
        byte[] result = (byte[]) u1d38.INS.ˋ(new u1d63(fileIdentifier));

        StringBuilder ApplicationFileBuilder = new StringBuilder();
        ApplicationFileBuilder.append("isoSelectApplicationOrFile RESULT: ");
        ApplicationFileBuilder.append(CustomModules.getUtility().byteToHexString(result));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", ApplicationFileBuilder.toString());
        return result;
    }

    @Override
    public final byte[] isoReadBinary(final int offset, final int bytesToRead) {

        StringBuilder isoReadBuilder = new StringBuilder();
        isoReadBuilder.append("ISOReadBinary Parameters:");
        isoReadBuilder.append(" Offset: ").append(offset);
        isoReadBuilder.append("BytestoRead: ").append(bytesToRead);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", isoReadBuilder.toString());
        return isoReadBinary(null, offset, bytesToRead);
    }

    @Override
    public final byte[] isoReadBinary(final byte[] isoFileId, final int offset, final int bytesToRead) {

        StringBuilder isoReadBuilder = new StringBuilder();
        isoReadBuilder.append("ISOReadBinary Parameters :");
        isoReadBuilder.append(" FileId ").append(CustomModules.getUtility().dumpBytes(isoFileId));
        isoReadBuilder.append(" Offset ").append(" ").append(offset);
        isoReadBuilder.append(" BytestoRead ").append(bytesToRead);

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", isoReadBuilder.toString());

        if (offset < 0) {
            throw new UsageException("Invalid Parameters! " + " Offset");
        } else if (bytesToRead < 0) {
            throw new UsageException("Invalid Parameters! " + " BytesToRead");

        }
        byte[] response = (byte[]) u1d38.INS.ˋ(new u1420(isoFileId, offset, bytesToRead));

        StringBuilder isoReadBinaryBuilder = new StringBuilder();
        isoReadBinaryBuilder.append("ISOReadBinary Response : ");
        isoReadBinaryBuilder.append(CustomModules.getUtility().byteToHexString(response));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", isoReadBinaryBuilder.toString());
        return response;
    }

    @Override
    public final void isoUpdateBinary(final byte[] isoFileId, final int offset, final byte[] dataToWrite) {
        StringBuilder isoReadBuilder = new StringBuilder();
        isoReadBuilder.append("ISOUpdateBinary Parameters :");
        isoReadBuilder.append(" FileId ").append(CustomModules.getUtility().dumpBytes(isoFileId));
        isoReadBuilder.append(" Offset ").append(" ").append(offset);
        isoReadBuilder.append(" Data ").append(CustomModules.getUtility().byteToHexString(dataToWrite));

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", isoReadBuilder.toString());

        if (offset < 0) {
            throw new UsageException("Invalid Parameters! " + " Offset");

        } else if (dataToWrite == null || dataToWrite.length == 0) {
            throw new UsageException("Invalid Parameters! " + "{data}");
        }

        u1d38.INS.ˋ(new u1507(isoFileId, offset, dataToWrite));

    }

    @Override
    public final byte[] readSignature() {
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", " Read Signature Command Invoked ");
        boolean authenticationstate = u1540.ˋ().ˊ();

        byte[] getVersionResponse = getVersion();
        String uid = CustomModules.getUtility().byteToHexString(
                getVersionResponse).substring(28, 42);
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                new StringBuilder().append(" UID: ").append(uid).append(" AuthState ").append(authenticationstate).toString());

        // Throws only when both conditions hold: the fourteen hex characters are all zero and the
        // boolean from u1540 is false. Either one alone lets the u1429 command go ahead.
        if (uid.equals("00000000000000") && !authenticationstate) {
            throw new UsageException("PICC is configured for Random ID, an authentication with any authentication key is required");

        }

        byte[] result = (byte[]) u1d38.INS.ˋ(new u1429());

        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                new StringBuilder().append(" Read Signature Response: ").append(CustomModules.getUtility().dumpBytes(result)).toString());
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                new StringBuilder().append(" Signature Length: ").append(result.length).toString());

        return result;
    }

    @Override
    public final byte[] getCardUID() {

        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "API: getCardUID Start");

        byte[] UID = (byte[]) u1d38.INS.ˋ(new ufe7a());

        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                new StringBuilder().append("GetCardUID RESULT: ").append(CustomModules.getUtility().dumpBytes(UID)).toString());
        return UID;
    }

    @Override
    public final String getDeliveryType() {
        byte[] getVersionResponse = getVersion();
        int deliveryType = getVersionResponse[2];
        if (deliveryType == 0x02) {
            return "";
        }
        return "";

    }

    @Override
    public final CardType getType() {
        return CardType.DESFireLight;
    }

    @Override
    public final byte[] getUID() {
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "API:getUID Start");
        byte[] UID = new u2b9(customModules).ˊ();
        StringBuilder UIDBuilder = new StringBuilder();
        UIDBuilder.append("GetUID RESULT: ");
        UIDBuilder.append(CustomModules.getUtility().dumpBytes(UID));
        logger.log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", UIDBuilder.toString());
        return UID;
    }

    @Override
    public final byte[] getManufacturerUID() {
        return getCardUID();
    }

    @Override
    public final boolean isNXP() {
        byte[] getVersionResponse = getVersion();
        return getVersionResponse[0] == 0x04;
    }

    @Override
    public final boolean doOriginalityCheck() {
        byte[] cardUID = getCardUID();
        if (cardUID == null || cardUID.length == 0) {
            cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
        }
        return customModules.getCrypto().getECDSASecp224CryptoGram().verifySignature("", readSignature(), cardUID);

    }

    /*
     * Reads the NDEF file ID and size from the capability container file, selects the NDEF file
     * and checks its stored message length against that size.
     */
    @Override
    public final boolean isT4T() {
        // The catch below takes any exception, including the UsageException thrown on a size
        // mismatch, logs its message and falls through to return false, so this method reports
        // failure by its result rather than by throwing.
        try {
            isoSelectApplicationByDFName(EMPTY_DF_NAME);
            isoSelectApplicationOrFile(utility.reverseBytes(SECOND_FILE_ID));
            // Reads four bytes at offset 9 of the file just selected; formatT4T writes
            // NDEF_FILE_ID into bytes 9 and 10 of that file, so the first two bytes read back here
            // are that ID.
            byte[] isoReadBinaryResponse = isoReadBinary(9, 4);
            byte[] fileId;
            byte[] fileSize;
            int fileSizeInt;
            if (isoReadBinaryResponse != null) {
                customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                        new StringBuilder().append("isoReadBinary RESULT:").append(utility.byteToHexString(isoReadBinaryResponse)).toString());
                fileId = Arrays.copyOfRange(isoReadBinaryResponse, 0, 2);
                fileSize = Arrays.copyOfRange(isoReadBinaryResponse, 2, 4);

                // The two size bytes are reversed before conversion, as the file ID is reversed
                // before it is selected below.
                fileSizeInt = CustomModules.getUtility().bytesToInt(utility.reverseBytes(fileSize));

                isoSelectApplicationOrFile(utility.reverseBytes(fileId));
                byte[] readBinary = isoReadBinary(0, 2);
                if (readBinary != null) {
                    int ndefLenFromCard = CustomModules.getUtility().bytesToInt(utility.reverseBytes(readBinary));
                    // Two bytes of the NDEF file hold the length, so the stored length may be at
                    // most the file size minus 2. For example with a file size of 256, a length of
                    // 254 passes and 255 throws, which the catch turns into false.
                    if (ndefLenFromCard > fileSizeInt - 2) {
                        throw new UsageException("NDEF File Size Is less than expected");
                    }
                    customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "isT4Tint RESULT: " + "TRUE" + " ");
                    return true;
                }
            }
        } catch (Exception e) {
            customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", new StringBuilder().append("isT4Tint RESULT: ").append(e.getMessage()).toString());
        }
        // Also reached when either read returns null, without an exception.
        return false;
    }

    @Override
    public final void writeNDEF(final INdefMessage message) {
        if (message == null) {
            throw new UsageException("Message [msg] should not be null");
        }
        if (!isT4T()) {
            throw new UsageException("Tag is not T4T formatted");
        }
        byte[] data = message.toByteArray();
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                new StringBuilder().append("NDEF Message..").append(utility.byteToHexString(data)).toString());
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl",
                new StringBuilder().append("writeNDEF parameters: ").append(" msg: ").append(utility.byteToHexString(data)).toString());

        // High byte first: for a 300-byte message, 300 >> 8 gives 1 and (byte) 300 gives 0x2C, so
        // the prefix is {0x01, 0x2C}. Bits above 16 are dropped, so a 65,536-byte message would
        // get the prefix {0x00, 0x00}.
        byte[] messageLen = new byte[2];
        messageLen[0] = (byte) (data.length >> 8);
        messageLen[1] = (byte) data.length;

        byte[] finalNDEFData = utility.append(messageLen, data);
        writeNdefChunks(finalNDEFData);

        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", new StringBuilder().append("writeNDEF RESULT: ").append("SUCCESS").toString());

    }

    /**
     * Selects by EMPTY_DF_NAME and then the reversed NDEF_FILE_ID, so the writes below go to that
     * file without naming it. Each isoUpdateBinary call passes a null file ID and its own offset.
     */
    private void writeNdefChunks(final byte[] finalNDEFData) {
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "handleWriteNDEFMessage Begin");

        isoSelectApplicationByDFName(EMPTY_DF_NAME);
        isoSelectApplicationOrFile(utility.reverseBytes(NDEF_FILE_ID));
        int maxLength = finalNDEFData.length;
        //Data fits into a single update
        if (maxLength <= 50) {
            isoUpdateBinary(null, 0, finalNDEFData);
        } else {     //Data is written in chunks of 50 bytes
            // One 50-byte buffer is refilled on each pass and passed to isoUpdateBinary again.
            byte[] bytesRead = new byte[50];

            int count;
            count = 0;
            // Because the loop continues only while more than 50 bytes remain, the tail is always
            // between 1 and 50 bytes and never empty. For example 120 bytes are written as 50 at
            // offset 0, 50 at offset 50 and 20 at offset 100, while exactly 100 bytes become 50 at
            // offset 0 and 50 at offset 50.
            while (maxLength > 50) {
                count++;
                maxLength = maxLength - 50;
                System.arraycopy(finalNDEFData, (50 * (count - 1)), bytesRead, 0, 50);
                isoUpdateBinary(null, (count - 1) * 50, bytesRead);
            }
            byte[] readRem = new byte[maxLength];
            System.arraycopy(finalNDEFData, (50) * count, readRem, 0, maxLength);
            isoUpdateBinary(null, 50 * count, readRem);
        }
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "handleWriteNDEFMessage Success");
    }

    @Override
    public final INdefMessage readNDEF() {
        if (!isT4T()) {
            throw new UsageException("Tag is not T4T formatted");
        }

        INdefMessage message = null;
        byte[] response;

        //select application by DF name
        isoSelectApplicationByDFName(EMPTY_DF_NAME);

        //select ndef file
        isoSelectApplicationOrFile(utility.reverseBytes(NDEF_FILE_ID));

        // Right after formatT4T this reads the two zero bytes it writes, which convert to 0
        // whatever the byte order, so the method throws "No NDEF message found on the card."
        byte[] readLength = isoReadBinary(0, 2);
        if (readLength != null) {
            //valid response
            int len = utility.bytesToInt(utility.reverseBytes(readLength));

            if (len > 0) {//NDEF File has data
                byte[] ndefMessageBytes = new byte[len];
                response = isoReadBinary(2, len);
                if (response != null) {//valid
                    // Only a short response is rejected; when the response is longer than len,
                    // only the first len bytes are copied into the message.
                    if (response.length < len) {
                        throw new UsageException("NDEF File Size Is less than expected");
                    }
                    System.arraycopy(response, 0, ndefMessageBytes, 0, len);
                    message = new NdefMessageWrapper(ndefMessageBytes);
                }
            } else {
                throw new UsageException("No NDEF message found on the card.");
            }
        }
        return message;
    }

    @Override
    public final void formatT4T(final int NDEFSize) {
        if (isT4T()) {
            customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "Card is already NDEF formatted.");
            return;
        }
        isoSelectApplicationByDFName(PICC_DF_NAME);
        String AESCipherType = "AES";
        SecretKeySpec cardKey = new SecretKeySpec(DEFAULT_KEY, AESCipherType);
        KeyData keydata = new KeyData();
        keydata.setKey(cardKey);
        // Passes a null pcdCapability, which authenticateEV2First hands to u2cb.ˏ.
        authenticateEV2First(0, keydata, null);

        setApplicationDFName(EMPTY_DF_NAME, utility.reverseBytes(CAPABILITY_FILE_ID));
        DataFileSettings dataSettings = new DataFileSettings(CommunicationMode.Plain, (byte) 14, (byte) 14, (byte) 14, (byte) 14);

        // Both files get the same DataFileSettings object; each call reads the file's current
        // settings first through getFileSettings.
        changeFileSettings(0x04, dataSettings);
        changeFileSettings(0x1F, dataSettings);
        FileRenamingConfigurationStructure fileRename = new FileRenamingConfigurationStructure();
        // Each file keeps its number (old and new are equal) and only receives a new ISO ID,
        // passed in stored order rather than reversed.
        fileRename.setFirstFileNewNumber((byte) 0x04).setFirstFileOldNumber((byte) 0x04).setFirstFileNewID(NDEF_FILE_ID);

        fileRename.setSecondFileOldNumber((byte) 0x1F).setSecondFileNewNumber((byte) 0x1F).setSecondFileNewID(SECOND_FILE_ID);
        setConfigRenameFile(fileRename);
        isoSelectApplicationByDFName(EMPTY_DF_NAME);

        // Repeats the key-0 authentication after reselecting and before deleting file 0x0F.
        authenticateEV2First(0, keydata, null);

        try {
            deleteTransactionMACFile(0x0F);
        } catch (Exception e) {
            //Failure to delete is ignored
        }
        isoSelectApplicationByDFName(EMPTY_DF_NAME);
        isoSelectApplicationOrFile(utility.reverseBytes(SECOND_FILE_ID));

        // Fifteen bytes written at offset 0 of the file selected by the reversed SECOND_FILE_ID.
        // Bytes 9 and 10 carry NDEF_FILE_ID in stored order and bytes 11 and 12 follow them,
        // matching the four bytes isT4T reads from offset 9 as a file ID and a size.
        byte[] updateBinaryBytes = new byte[15];
        updateBinaryBytes[0] = 0x00;
        updateBinaryBytes[1] = 0x0F;
        updateBinaryBytes[2] = 0x20;
        updateBinaryBytes[3] = 0x00;
        updateBinaryBytes[4] = 0x3B;
        updateBinaryBytes[5] = 0x00;
        updateBinaryBytes[6] = 0x34;
        updateBinaryBytes[7] = 0x04;
        updateBinaryBytes[8] = 0x06;
        updateBinaryBytes[9] = NDEF_FILE_ID[0];
        updateBinaryBytes[10] = NDEF_FILE_ID[1];
        updateBinaryBytes[11] = 0x01;
        updateBinaryBytes[12] = 0x00;
        updateBinaryBytes[13] = 0x00;
        updateBinaryBytes[14] = 0x00;
        isoUpdateBinary(null, 0x00, updateBinaryBytes);

        isoSelectApplicationOrFile(utility.reverseBytes(NDEF_FILE_ID));

        // Writes a zero length into the NDEF file, so a later isT4T passes the size check whenever
        // the recorded size is at least 2, and readNDEF reports that no message is present.
        isoUpdateBinary(null, 0x00, new byte[]{0x00, 0x00});
        customModules.getLogger().log(ILogger.LogLevel.DEBUG, "DESFireLightImpl", "formatT4T RESULT: " + "SUCCESS");

    }

    @Override
    public final int getTotalMemory() {
        return 640;
    }

}
