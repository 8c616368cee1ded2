/*
 * Reads and writes the four data files of application 1. getFiles returns one DesfireFile per card
 * file, in this order: file 1 holds fixed fields from offset 0 to 194, file 2 a five-byte date,
 * file 3 forty 24-byte part records, and file 4 a two-byte user id. setFiles passes every object
 * to all four setters, and each setter returns without writing for codes outside its own file.
 * Both entry points set mDesfire before any helper reads it, and every write goes through setFile,
 * which records a status per code and then re-authenticates.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import com.ralvelor.nfclib.desfire.IDESFireEV2;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import customizations.gimatic.nfc_tags.TagUtils;
import customizations.gimatic.nfc_tags.tag_enum.TagDataType;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import it.weblink.firebase.R;
import it.weblink.utils.Encryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import menu.MyApplication;

public class DesfireApplicationOneV0 extends DesfireRepository {
    private static final int APPLICATION_ID = 1;

    private IDESFireEV2 mDesfire;
    /**
     * Rebuilt on each setFiles call and keyed by object code, so two objects with the same code
     * leave only the last status.
     */
    private Map<String, DesfireWriteStatusEnum> mWriteStatus;

    @Override
    public List<DesfireFile> getFiles(IDESFireEV2 desfire) {
        mDesfire = desfire;
        List<DesfireFile> files = new ArrayList<>();
        files.add(getFirstFile());
        files.add(getSecondFile());
        files.add(getThirdFile());
        files.add(getFourthFile());
        return files;
    }

    @Override
    public Map<String, DesfireWriteStatusEnum> setFiles(IDESFireEV2 desfire, List<DesfireObject> objects) {
        mDesfire = desfire;
        mWriteStatus = new HashMap<>();
        // Each object is offered to all four setters in turn; at most the one whose codes match
        // actually writes.
        for (DesfireObject object : objects) {
            setFirstFile(object);
            setSecondFile(object);
            setThirdile(object);
            setFourthFile(object);
        }
        return mWriteStatus;
    }

    // region get files

    private DesfireFile getFirstFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        // Fields are packed back to back: a 20-byte name, a 128-byte description, a 5-byte date
        // and a 3-byte WorkTargetCycle, followed by nineteen 2-byte fields from offset 156 to 192.
        // setFirstFile writes to these same offsets.
        readAndDumpsBytes(mDesfire, file.Name, 1, 0, 20, 0xE0);
        readAndDumpsBytes(mDesfire, file.Description, 1, 20, 128, 0xE0);
        readAndDumpsBytes(mDesfire, file.DateVersion, 1, 148, 5, 0xE0);
        readAndDumpsBytes(mDesfire, file.WorkTargetCycle, 1, 153, 3, 0xE0);
        readAndDumpsBytes(mDesfire, file.Mass, 1, 156, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.SizeX, 1, 158, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.SizeY, 1, 160, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.SizeZ, 1, 162, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralX, 1, 164, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralY, 1, 166, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralZ, 1, 168, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.MassCoordinateX, 1, 170, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.MassCoordinateY, 1, 172, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.MassCoordinateZ, 1, 174, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.FirstJRotationOffset, 1, 176, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.SecondJRotationOffset, 1, 178, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.ThirdJRotationOffset, 1, 180, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.OffsetX, 1, 182, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.OffsetY, 1, 184, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.OffsetZ, 1, 186, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.FirstRotationOffset, 1, 188, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.SecondRotationOffset, 1, 190, 2, 0xE0);
        readAndDumpsBytes(mDesfire, file.ThirdRotationOffset, 1, 192, 2, 0xE0);

        return file;
    }

    private DesfireFile getSecondFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        // Five bytes at offset 0 of file 2, the slot that setSecondFile writes for "DC".
        readAndDumpsBytes(mDesfire, file.DateCreationVersion, 2, 0, 5, 0x20);

        return file;
    }

    private DesfireFile getThirdFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);
        List<DesfireObject> list = new ArrayList<>();
        int partNo = 1;
        int offset = 0;
        // Reads parts 1 to 40. Part n occupies 24 bytes starting at (n-1)*24, so part 3 starts at
        // 48 and the last part ends at byte 960.
        while (partNo < 41) {
            // Each part gets the code "D"+n, which setThirdile parses back into the same offset,
            // and a label made of the TAG_D string resource followed by the number.
            DesfireObject part = new DesfireObject(
                    "D" + partNo,
                    String.format("%s %s", MyApplication.loadResources().getString(R.string.TAG_D),
                    partNo),
                    DesfireObjectConstants.PARTS_GROUP, TagVisibility.advanced, TagDataType.distinct, "", true);

            // The 24 bytes hold the part's 20-byte name and the 4 bytes that setThirdile writes
            // for quantity and edition.
            readAndDumpsBytes(mDesfire, part, 3, offset, 24, 0x3C0);

            list.add(part);

            offset += 24;
            partNo++;
        }

        file.Distincts = list;

        return file;
    }

    private DesfireFile getFourthFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        // File 4 holds only the two-byte user id that setFourthFile writes for "ID".
        readAndDumpsBytes(mDesfire, file.UserId, 4, 0, 2, 0x40);

        return file;
    }

    // endregion get files

    // region Set files

    private void setFirstFile(DesfireObject object) {
        byte[] bytes = null;
        Object value = object.Value;
        int offset = 0;
        // Each code maps to an offset read in getFirstFile. For example, "Jx" writes at 164
        // (InertiaBarycentralX), "Gx" at 170 (MassCoordinateX), "RJ1" at 176 and "R1" at 188.
        // Unknown codes return before any write.
        switch (object.getCodeName()) {
            case "N":
                bytes = getStringBytes(value.toString(), 20);
                offset = 0;
                break;
            case "DU":
                bytes = getStringBytes(value.toString(), 128);
                offset = 20;
                break;
            case "DV":
                // An empty date writes five zero bytes; otherwise the date is encoded using the
                // object's Version.
                bytes = value.toString().isEmpty() ? new byte[5] : getDateBytes(value.toString(), object.Version);
                offset = 148;
                break;
            case "CT":
                if (!value.toString().isEmpty()) {
                    // A non-empty count is turned into a hex string by TagUtils, then into bytes,
                    // and reversed. An empty count writes three zero bytes.
                    String hex = TagUtils.toHexCicliVita(Integer.valueOf(value.toString()));
                    bytes = TagUtils.hexStringToByteArray(hex);
                    reverseArray(bytes);
                } else {
                    bytes = new byte[3];
                }
                offset = 153;
                break;
            case "M":
                if (!value.toString().isEmpty()) {
                    // Numeric fields are converted by the sized helpers and reversed before
                    // writing; an empty value leaves bytes null.
                    bytes = getInt2Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 156;
                break;
            case "DiX":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 158;
                break;
            case "DiY":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 160;
                break;
            case "DiZ":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 162;
                break;
            case "Jx":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 164;
                break;
            case "Jy":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 166;
                break;
            case "Jz":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 168;
                break;
            case "Gx":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 170;
                break;
            case "Gy":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 172;
                break;
            case "Gz":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 174;
                break;
            case "RJ1":
                if (!value.toString().isEmpty()) {
                    bytes = getInt4Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 176;
                break;
            case "RJ2":
                if (!value.toString().isEmpty()) {
                    bytes = getInt4Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 178;
                break;
            case "RJ3":
                if (!value.toString().isEmpty()) {
                    bytes = getInt4Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 180;
                break;
            case "DX":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 182;
                break;
            case "DY":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 184;
                break;
            case "DZ":
                if (!value.toString().isEmpty()) {
                    bytes = getInt1Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 186;
                break;
            case "R1":
                if (!value.toString().isEmpty()) {
                    bytes = getInt4Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 188;
                break;
            case "R2":
                if (!value.toString().isEmpty()) {
                    bytes = getInt4Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 190;
                break;
            case "R3":
                if (!value.toString().isEmpty()) {
                    bytes = getInt4Bytes(value.toString());
                    reverseArray(bytes);
                }
                offset = 192;
                break;
            default:
                return;
        }
        // Null bytes, which come from an empty numeric field, become two zero bytes and clear the
        // 2-byte slot.
        if (bytes == null) bytes = new byte[2];
        setFile(object.getCodeName(), 1, offset, bytes);
    }

    private void setSecondFile(DesfireObject object) {
        byte[] bytes = null;
        int offset = 0;
        switch (object.getCodeName()) {
            case "DC":
                // An empty value writes five zero bytes at offset 0 of file 2. The case falls into
                // default, and any other code leaves bytes null and writes nothing.
                bytes = object.Value.toString().isEmpty() ? new byte[5] : getDateBytes(object.Value.toString(), object.Version);
            default:
                break;
        }
        if (bytes != null)
            setFile(object.getCodeName(), 2, offset, bytes);
    }

    private void setThirdile(DesfireObject object) {
        String groupSeg = object.getCodeName();

        // matches() needs the whole code to be one capital letter followed only by digits, so
        // "DV", "DU", "DX" and "DiX" are rejected even though they start with D. A bare "D"
        // passes, and parsing its empty number throws into the catch, which records Fail.
        Pattern pattern = Pattern.compile("^[A-Z]([0-9]*)");

        if (!groupSeg.startsWith("D")) {
            return;
        }

        if (!pattern.matcher(groupSeg).matches())
            return;

        try {
            int partNo = Integer.parseInt(groupSeg.substring(1));

            // Part n starts at (n-1)*24, so "D5" writes its name at 96 and its packed edition
            // bytes at 116.
            int offset = (partNo - 1) * 24;
            byte[] bytes1 = getStringBytes(object.Value.toString(), 20);
            setFile(object.getCodeName(), 3, offset, bytes1);
            // The name write's status is saved here because the second setFile overwrites the map
            // entry for this code.
            DesfireWriteStatusEnum nameStatus = mWriteStatus.get(object.getCodeName());
            offset += 20;

            // Four zero bytes are written when Quantity or Edition is null.
            byte[] fulledition = new byte[4];

            if ((object.Quantity != null) && (object.Edition != null)) {
                fulledition = obtainFinalEditionAndAmount(Integer.toString(object.Quantity.intValue()), Integer.toString(object.Edition.Value));
            }

            setFile(object.getCodeName(), 3, offset, fulledition);
            // Restores Fail when the name write failed, so the entry reads Success only if both
            // writes succeeded.
            if (nameStatus == DesfireWriteStatusEnum.Fail)
                mWriteStatus.put(object.getCodeName(), nameStatus);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception from parsing, packing or writing marks the code as Fail; writes
            // already made stay on the card.
            mWriteStatus.put(object.getCodeName(), DesfireWriteStatusEnum.Fail);
        }
    }

    private void setFourthFile(DesfireObject object) {
        switch (object.getCodeName()) {
            case "ID":
                String userId = object.Value.toString();

                byte[] bytes;

                if (!userId.isEmpty()) {
                    // A non-empty id is converted to two bytes and their order is swapped; an
                    // empty id writes two zero bytes.
                    bytes = Encryptor.intTo2Bytes(Integer.valueOf(userId));
                    byte barrier = bytes[0];
                    bytes[0] = bytes[1];
                    bytes[1] = barrier;
                } else {
                    bytes = new byte[2];
                }
                setFile(object.getCodeName(), 4, 0, bytes);
            default:
                break;
        }
    }

    private void setFile(String code, int noFile, int offSet, byte[] bytes){
        // Fail is the default, so only a write that returns normally stores Success. The finally
        // stores the status even after the caught exception, and any other exception skips the
        // re-authentication below.
        DesfireWriteStatusEnum status = DesfireWriteStatusEnum.Fail;
        try {
            writeBytes(mDesfire, noFile, offSet, bytes);
            status = DesfireWriteStatusEnum.Success;
        } catch (InvalidResponseLengthException e) {
            e.printStackTrace();
        }finally {
            mWriteStatus.put(code, status);
        }
        // Re-authenticates to application 1 after every write that does not throw out of this
        // method.
        DesfireAuth auth = new DesfireAuth(mDesfire);
        auth.authenticate(APPLICATION_ID);
    }

    // endregion Set files
    private static String getHexByte(String digit) {
        // Maps one hex digit, in either case, to the entry at the same index of the second table;
        // anything else returns the empty string.
        String digitUpper = digit.toUpperCase();
        String[] decimaleDigit = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
        String[] esadecimaleDigit = {"30","31","32","33","34","35","36","37","38","39","41","42","43","44","45","46"};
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
        for(int i = 0; i < 16; i++){
            if(digitUpper.equals(decimaleDigit[i])){
                finalDigit = esadecimaleDigit[i];
            }
        }
        return finalDigit;
    }

    /**
     * Amount is padded to at least ten binary digits and edition to at least six, with the edition
     * bits first. Amount 3 and edition 2 give 0000100000000011, which is 2051, or hex "803". An
     * empty string gives four zero bytes.
     */
    private byte[] obtainFinalEditionAndAmount(String amon, String edition) throws IOException, InterruptedException{

        byte[] finalEditionAndQuantity = new byte[4];

        if(amon.isEmpty() || edition.isEmpty()){
            return finalEditionAndQuantity;
        }

        String amon6bit = obtaianAmount(amon);
        String edition10bit = obtainEdition(edition);

        int finalInt = integerfrmbinary(edition10bit+amon6bit);

        String finalStringHex10 = Integer.toHexString(finalInt);
        // The four substrings below need at least four characters. Digits are taken in the order
        // 1, 0, 3, 2, swapping each pair, and each digit becomes one byte through getHexByte.
        String finalHexString = Utils.completeNBytesLength(finalStringHex10);

        int a = 0;

        finalEditionAndQuantity[a] = Byte.parseByte(getHexByte(finalHexString.substring(1,2)), 16);
        finalEditionAndQuantity[a+1] = Byte.parseByte(getHexByte(finalHexString.substring(0,1)), 16);
        finalEditionAndQuantity[a+2] = Byte.parseByte(getHexByte(finalHexString.substring(3,4)), 16);
        finalEditionAndQuantity[a+3] = Byte.parseByte(getHexByte(finalHexString.substring(2,3)), 16);

        String finalStringHex = Encryptor.bytesArrayToString(finalEditionAndQuantity);

        byte[] finalStringHexByte = Encryptor.hexStringToByteArray(finalStringHex);

        return finalStringHexByte;
    }

    private String obtaianAmount(String amon) throws IOException, InterruptedException{
        int amon6Int = Integer.parseInt(amon);

        String amon6bit =  Integer.toBinaryString(amon6Int);
        amon6bit = completeBinaryAmount(amon6bit);
        return amon6bit;
    }


    private String obtainEdition(String edition) throws IOException, InterruptedException{
        int editionInt = Integer.parseInt(edition);
        String edition10bit =  Integer.toBinaryString(editionInt);
        edition10bit = completeBinaryEdition(edition10bit);
        return edition10bit;
    }

    /**
     * Converts binary to int, most significant digit first; each '1' adds its power of two, and
     * any other character adds nothing.
     */
    private static int integerfrmbinary(String strNum)
    {
        int i, strlen;
        double num = 0;
        strlen = strNum.length();
        for(i = 0; i < strlen; i++)
        {
            if(strNum.charAt(i) == '1')
            {
                num = num + Math.pow(2, strlen - i - 1);
            }
        }
        return (int) num;
    }

    /**
     * Pads with leading zeros to six digits; longer strings are left as they are.
     */
    private String completeBinaryEdition(String numBinary){
        String newNumBinary = "";
        int length = numBinary.length();
        newNumBinary = numBinary;
        while(length < 6){
            newNumBinary = "0"+newNumBinary;
            length = newNumBinary.length();
        }
        return newNumBinary;
    }

    /**
     * Pads with leading zeros to ten digits, used for the amount.
     */
    private String completeBinaryAmount(String numBinary){
        String newNumBinary = "";
        int length = numBinary.length();
        newNumBinary = numBinary;
        while(length < 10){
            newNumBinary = "0"+newNumBinary;
            length = newNumBinary.length();
        }
        return newNumBinary;
    }

    @Override
    public int getApplicationId() {
        return APPLICATION_ID;
    }
}
