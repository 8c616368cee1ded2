/*
 * Reads and writes one five-byte date field of application 1, at offset 0 of file 2. getFiles
 * reads that range into a single DesfireFile, and setFiles writes it for each object whose code is
 * "DC". Both entry points store the card handle in mDesfire before any private helper uses it, and
 * setFiles starts a fresh status map that setFile fills, one entry per code. The class also holds
 * helpers that pack a quantity and an edition number into four bytes.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import com.ralvelor.nfclib.desfire.IDESFireEV2;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import it.weblink.utils.Encryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesfireApplicationEdition extends DesfireRepository {
    private static final int APPLICATION_ID = 1;

    private IDESFireEV2 mDesfire;
    private Map<String, DesfireWriteStatusEnum> mWriteStatus;

    @Override
    public List<DesfireFile> getFiles(IDESFireEV2 desfire) {
        mDesfire = desfire;
        List<DesfireFile> files = new ArrayList<>();
        files.add(getSecondFile());
        return files;
    }

    @Override
    public Map<String, DesfireWriteStatusEnum> setFiles(IDESFireEV2 desfire, List<DesfireObject> objects) {
        mDesfire = desfire;
        mWriteStatus = new HashMap<>();
        for (DesfireObject object : objects) {
            setSecondFile(object);
        }
        return mWriteStatus;
    }

    // region get files

    private DesfireFile getSecondFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        readAndDumpsBytes(mDesfire, file.DateCreationVersion, 2, 0, 5, 0x20);

        return file;
    }

    // endregion get files

    // region Set files

    private void setSecondFile(DesfireObject object) {
        byte[] bytes = null;
        int offset = 0;
        switch (object.getCodeName()) {
            case "DC":
                // An empty value writes five zero bytes, clearing the field; otherwise the date is
                // encoded with the object's Version. The case falls into default, which only
                // breaks, and offset stays 0.
                bytes = object.Value.toString().isEmpty() ? new byte[5] : getDateBytes(object.Value.toString(), object.Version);
            default:
                break;
        }
        // Codes other than "DC" leave bytes null, so they write nothing and add no status entry.
        if (bytes != null)
            setFile(object.getCodeName(), 2, offset, bytes);
    }

    private void setFile(String code, int noFile, int offSet, byte[] bytes) {
        // Fail is the default, so only a write that returns normally stores Success. The finally
        // stores the status even after the caught exception, and any other exception skips the
        // re-authentication below.
        DesfireWriteStatusEnum status = DesfireWriteStatusEnum.Fail;
        try {
            writeBytes(mDesfire, noFile, offSet, bytes);
            status = DesfireWriteStatusEnum.Success;
        } catch (InvalidResponseLengthException e) {
            e.printStackTrace();
        } finally {
            mWriteStatus.put(code, status);
        }
        // Authenticates to application 1 again after every write that does not throw out of this
        // method.
        DesfireAuth auth = new DesfireAuth(mDesfire);
        auth.authenticate(APPLICATION_ID);
    }

    // endregion Set files
    private static String getHexByte(String digit) {
        String digitUpper = digit.toUpperCase();
        String[] decimaleDigit = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String[] esadecimaleDigit = {"30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "41", "42", "43", "44", "45", "46"};
        //0 --> 30
        //1 --> 31
        //2 --> 32
        //3 --> 33
        //4 --> 34
        //5 --> 35
        //6 --> 36
        //7 --> 37
        //8 --> 38
        //9 --> 39
        //A --> 41
        //B --> 42
        //C --> 43
        //D --> 44
        //E --> 45
        //F --> 46
        String finalDigit = "";
        for (int i = 0; i < 16; i++) {
            if (digitUpper.equals(decimaleDigit[i])) {
                finalDigit = esadecimaleDigit[i];
            }
        }
        return finalDigit;
    }

    /**
     * Amount is padded to at least ten binary digits and edition to at least six, and the edition
     * bits go first. For amount 3 and edition 2 the bits are 0000100000000011, which is 2051, or
     * hex "803". If either string is empty, the result is four zero bytes.
     */
    private byte[] obtainFinalEditionAndAmount(String amon, String edition) throws IOException, InterruptedException {

        byte[] finalEditionAndQuantity = new byte[4];

        if (amon.isEmpty() || edition.isEmpty()) {
            return finalEditionAndQuantity;
        }

        String amon6bit = obtaianAmount(amon);
        String edition10bit = obtainEdition(edition);

        int finalInt = integerfrmbinary(edition10bit + amon6bit);

        String finalStringHex10 = Integer.toHexString(finalInt);
        // The substrings below need at least four characters. Characters are taken in the order 1,
        // 0, 3, 2, which swaps each pair, and each one becomes a byte through getHexByte.
        String finalHexString = Utils.completeNBytesLength(finalStringHex10);

        int a = 0;

        finalEditionAndQuantity[a] = Byte.parseByte(getHexByte(finalHexString.substring(1, 2)), 16);
        finalEditionAndQuantity[a + 1] = Byte.parseByte(getHexByte(finalHexString.substring(0, 1)), 16);
        finalEditionAndQuantity[a + 2] = Byte.parseByte(getHexByte(finalHexString.substring(3, 4)), 16);
        finalEditionAndQuantity[a + 3] = Byte.parseByte(getHexByte(finalHexString.substring(2, 3)), 16);

        String finalStringHex = Encryptor.bytesArrayToString(finalEditionAndQuantity);

        byte[] finalStringHexByte = Encryptor.hexStringToByteArray(finalStringHex);

        return finalStringHexByte;
    }

    private String obtaianAmount(String amon) throws IOException, InterruptedException {
        int amon6Int = Integer.parseInt(amon);

        String amon6bit = Integer.toBinaryString(amon6Int);
        amon6bit = completeBinaryAmount(amon6bit);
        return amon6bit;
    }


    private String obtainEdition(String edition) throws IOException, InterruptedException {
        int editionInt = Integer.parseInt(edition);
        String edition10bit = Integer.toBinaryString(editionInt);
        edition10bit = completeBinaryEdition(edition10bit);
        return edition10bit;
    }

    /**
     * Reads the string as binary, most significant digit first, adding 2^(length-1-i) for each
     * '1'. Any other character adds nothing, and the sum is kept in a double until the cast.
     */
    private static int integerfrmbinary(String strNum) {
        int i, strlen;
        double num = 0;
        strlen = strNum.length();
        for (i = 0; i < strlen; i++) {
            if (strNum.charAt(i) == '1') {
                num = num + Math.pow(2, strlen - i - 1);
            }
        }
        return (int) num;
    }

    /**
     * Left-pads with zeros to six digits; a longer input comes back unchanged.
     */
    private String completeBinaryEdition(String numBinary) {
        String newNumBinary;
        int length = numBinary.length();
        newNumBinary = numBinary;
        while (length < 6) {
            newNumBinary = "0" + newNumBinary;
            length = newNumBinary.length();
        }
        return newNumBinary;
    }

    /**
     * Same padding, to ten digits, used for the amount.
     */
    private String completeBinaryAmount(String numBinary) {
        String newNumBinary;
        int length = numBinary.length();
        newNumBinary = numBinary;
        while (length < 10) {
            newNumBinary = "0" + newNumBinary;
            length = newNumBinary.length();
        }
        return newNumBinary;
    }

    @Override
    public int getApplicationId() {
        return APPLICATION_ID;
    }
}
