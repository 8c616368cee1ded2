/*
 * Maps DESFire application 1 onto tag fields and back. getFiles reads four numbered card files
 * into DesfireFile objects, and setFiles offers each DesfireObject to one writer per file, which
 * acts only on its own code names. Both entry points first store the card handle in mDesfire,
 * which every private reader and writer then uses, so those helpers must not run before one of
 * them. The writers share mWriteStatus, in which setFile records Success or Fail per code name
 * before it re-authenticates the application. File 1 holds fixed-offset cells, file 2 a date cell,
 * file 3 forty 24-byte part slots and file 4 a two-byte user id.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import menu.MyApplication;

public class DesfireApplicationOneV1 extends DesfireRepository {

    /**
     * Application number passed to DesfireAuth.authenticate after each write, and stored as text
     * in the Application field of every DesfireFile built here.
     */
    private final static int APPLICATION_ID = 1;

    /**
     * Card handle, replaced on each getFiles or setFiles call; every read and write in this class
     * goes through it.
     */
    private IDESFireEV2 mDesfire;
    /**
     * Maps each code name to the outcome of its last write. A new map is made on each setFiles
     * call, so results never carry over between calls, and a later write under the same code name
     * replaces the earlier entry.
     */
    private Map<String, DesfireWriteStatusEnum> mWriteStatus;

    @Override
    public int getApplicationId() {
        return APPLICATION_ID;
    }

    /**
     * Builds the files in card order 1 to 4, each read through the handle just stored, and returns
     * them in that order.
     */
    @Override
    public List<DesfireFile> getFiles(IDESFireEV2 desFire) {
        mDesfire = desFire;

        List<DesfireFile> items = new ArrayList<>();
        DesfireFile fileOne = getFirstFile();
        DesfireFile fileTwo = getSecondFile();
        DesfireFile fileThree = getThirdFile();
        DesfireFile fileFour = getFourthFile();

        items.add(fileOne);
        items.add(fileTwo);
        items.add(fileThree);
        items.add(fileFour);

        return items;
    }

    /**
     * Every item goes to all four writers, and each writer returns early on code names that are
     * not its own. An item whose code name no writer recognises leaves no entry in the returned
     * map.
     */
    @Override
    public Map<String, DesfireWriteStatusEnum> setFiles(IDESFireEV2 desFire, List<DesfireObject> values) {
        mDesfire = desFire;
        mWriteStatus = new HashMap<>();

        for (DesfireObject item : values) {
            setFirstFile(item);
            setSecondFile(item);
            setThirdile(item);
            setFourthFile(item);
        }

        return mWriteStatus;
    }

    /**
     * The numeric arguments give file 1, a start offset, a byte count and a limit of 480. The
     * cells tile the file without gaps: 0+20=20, 20+128=148, 148+5=153, 153+3=156, then 2-byte
     * cells up to 194, and the 256-byte cell ends at 450, inside the 480 limit. These offsets must
     * stay in step with setFirstFile.
     */
    private DesfireFile getFirstFile() {

        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        int maxRead = 480;

        readAndDumpsBytes(mDesfire, file.Name, 1, 0, 20, maxRead);
        readAndDumpsBytes(mDesfire, file.Description, 1, 20, 128, maxRead);

        readAndDumpsBytes(mDesfire, file.DateVersion, 1, 148, 5, maxRead);
        readAndDumpsBytes(mDesfire, file.WorkTargetCycle, 1, 153, 3, maxRead);

        readAndDumpsBytes(mDesfire, file.Mass, 1, 156, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.SizeX, 1, 158, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SizeY, 1, 160, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SizeZ, 1, 162, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.InertiaBarycentralX, 1, 164, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralY, 1, 166, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralZ, 1, 168, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.MassCoordinateX, 1, 170, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.MassCoordinateY, 1, 172, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.MassCoordinateZ, 1, 174, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.FirstJRotationOffset, 1, 176, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SecondJRotationOffset, 1, 178, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.ThirdJRotationOffset, 1, 180, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.OffsetX, 1, 182, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.OffsetY, 1, 184, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.OffsetZ, 1, 186, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.FirstRotationOffset, 1, 188, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SecondRotationOffset, 1, 190, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.ThirdRotationOffset, 1, 192, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.Intranet, 1, 194, 256, maxRead);

        return file;
    }

    private DesfireFile getFirstFile1() {

        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        int maxRead = 480;

        readAndDumpsBytes(mDesfire, file.Name, 1, 0, 20, maxRead);
        readAndDumpsBytes(mDesfire, file.Description, 1, 20, 128, maxRead);

        readAndDumpsBytes(mDesfire, file.DateVersion, 1, 148, 5, maxRead);
        readAndDumpsBytes(mDesfire, file.WorkTargetCycle, 1, 153, 3, maxRead);

        readAndDumpsBytes(mDesfire, file.Mass, 1, 156, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.SizeX, 1, 158, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SizeY, 1, 160, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SizeZ, 1, 162, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.InertiaBarycentralX, 1, 164, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralY, 1, 166, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.InertiaBarycentralZ, 1, 168, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.MassCoordinateX, 1, 170, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.MassCoordinateY, 1, 172, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.MassCoordinateZ, 1, 174, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.FirstJRotationOffset, 1, 176, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SecondJRotationOffset, 1, 178, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.ThirdJRotationOffset, 1, 180, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.OffsetX, 1, 182, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.OffsetY, 1, 184, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.OffsetZ, 1, 186, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.FirstRotationOffset, 1, 188, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.SecondRotationOffset, 1, 190, 2, maxRead);
        readAndDumpsBytes(mDesfire, file.ThirdRotationOffset, 1, 192, 2, maxRead);

        readAndDumpsBytes(mDesfire, file.Intranet, 1, 194, 256, maxRead);

        return file;
    }

    /**
     * Reads the 5-byte cell at the start of file 2, the same cell setSecondFile writes for code
     * name DC.
     */
    private DesfireFile getSecondFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        readAndDumpsBytes(mDesfire, file.DateCreationVersion, 2, 0, 5, 32);

        return file;
    }

    private DesfireFile getThirdFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        List<DesfireObject> fileList = new ArrayList<>();
        int pos = 0;

        // Builds forty entries, D1 to D40, one per 24-byte slot of file 3. pos advances by 24, so
        // D40 starts at 936 and ends at 960, the limit passed to each read. setThirdile works out
        // the same offsets from the digits in the code name.
        for (int i = 1; i < 41; i++) {

            String title = String.format("D%s", i);
            String description = String.format("%s %s", MyApplication.loadResources().getString(R.string.TAG_D), i);
            DesfireObject object = new DesfireObject(title, description, DesfireObjectConstants.PARTS_GROUP, TagVisibility.advanced, TagDataType.distinct, "", true);

            int maxRead = 960;
            int dataBytesToRead = 24;
            readAndDumpsBytes(mDesfire, object, 3, pos, dataBytesToRead, maxRead);

            fileList.add(object);

            pos = pos + dataBytesToRead;
        }
        // Only Distincts is filled; the other fields of this DesfireFile stay as constructed.
        file.Distincts = fileList;

        return file;
    }

    /**
     * Reads the 2-byte cell at the start of file 4, which setFourthFile writes for code name ID.
     */
    private DesfireFile getFourthFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        readAndDumpsBytes(mDesfire, file.UserId, 4, 0, 2, 64);

        return file;
    }

    /**
     * Chooses the file 1 offset and the encoded bytes for a recognised code name, using the same
     * offsets getFirstFile reads, and writes them through setFile. An unknown code name returns
     * before anything is written or recorded.
     */
    private void setFirstFile(DesfireObject item) {
        int mBegin = 0;
        byte[] mDataToWrite = null;

        // Every recognised case calls value.toString(), so a null Value throws
        // NullPointerException here.
        Object value = item.Value;
        String itemKey = item.getCodeName();
        switch (itemKey) {
            // N, DU and Link have no empty check: their text always goes to getStringBytes, sized
            // to the cell (20, 128 and 256 bytes).
            case "N":
                mBegin = 0;
                mDataToWrite = getStringBytes(value.toString(), 20);
                break;
            case "DU":
                mBegin = 20;
                mDataToWrite = getStringBytes(value.toString(), 128);
                break;
            case "DV":
                mBegin = 148;
                // An empty date leaves five zero bytes, the size of the DV cell; otherwise
                // getDateBytes encodes the text using item.Version.
                mDataToWrite = value.toString().isEmpty()?new byte[5]:getDateBytes(value.toString(), item.Version);
                break;
            case "CT":
                mBegin = 153;
                // Three zero bytes remain when the value is empty. Otherwise Integer.valueOf
                // parses the decimal text, throwing NumberFormatException on non-numeric input,
                // and the bytes from TagUtils are reversed before writing.
                mDataToWrite = new byte[3];
                if (!value.toString().isEmpty()) {
                    mDataToWrite = TagUtils.hexStringToByteArray(TagUtils.toHexCicliVita(Integer.valueOf(value.toString())));
                    reverseArray(mDataToWrite);
                }
                break;
            case "M":
                mBegin = 156;
                // For this cell and each 2-byte cell after it, an empty value leaves mDataToWrite
                // null, and the check after the switch turns that into two zero bytes.
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt2Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "DiX":
                mBegin = 158;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "DiY":
                mBegin = 160;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "DiZ":
                mBegin = 162;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Jx":
                mBegin = 164;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Jy":
                mBegin = 166;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Jz":
                mBegin = 168;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Gx":
                mBegin = 170;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Gy":
                mBegin = 172;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Gz":
                mBegin = 174;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            // The rotation cells RJ1 to RJ3 and R1 to R3 are encoded with getInt4Bytes, while the
            // dimension, inertia, mass-coordinate and offset cells use getInt1Bytes; each result
            // is passed to reverseArray before writing.
            case "RJ1":
                mBegin = 176;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt4Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "RJ2":
                mBegin = 178;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt4Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "RJ3":
                mBegin = 180;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt4Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "DX":
                mBegin = 182;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "DY":
                mBegin = 184;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "DZ":
                mBegin = 186;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt1Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "R1":
                mBegin = 188;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt4Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "R2":
                mBegin = 190;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt4Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "R3":
                mBegin = 192;
                if (!value.toString().isEmpty()) {
                    mDataToWrite = getInt4Bytes(value.toString());
                    reverseArray(mDataToWrite);
                }
                break;
            case "Link":
                mBegin = 194;
                mDataToWrite = getStringBytes(value.toString(), 256);
                break;
            default:
                return;
        }

        // se mDataToWrite rimane null, scrivo byte vuoti in cella
        if (mDataToWrite == null) mDataToWrite = new byte[2];

        // Recorded under the item's code name; setFile then re-authenticates application 1.
        setFile(item.getCodeName(), 1, mBegin, mDataToWrite);
    }

    /**
     * Handles only code name DC. It writes five zero bytes for an empty value, or the getDateBytes
     * encoding otherwise, at the start of file 2. Other code names return without a status entry.
     */
    private void setSecondFile(DesfireObject item) {
        int mBegin = 0;
        byte[] mDataToWrite = new byte[10];

        String itemKey = item.getCodeName();
        switch (itemKey) {
            case "DC":
                mBegin = 0;
                mDataToWrite = item.Value.toString().isEmpty()?new byte[5]:getDateBytes(item.Value.toString(), item.Version);
                break;
            default:
                return;
        }

        setFile(item.getCodeName(), 2, mBegin, mDataToWrite);
    }

    /**
     * Writes one part slot of file 3 for code names such as D1 or D2. The digits choose the slot,
     * whose 24 bytes hold a 20-byte description followed by a 4-byte quantity and edition cell.
     * For D3 the description goes to 24*(3-1)=48 and the second cell to 68.
     */
    private void setThirdile(DesfireObject item) {
        int mBegin = 0;
        byte[] mDataToWrite = new byte[24];
        int fileNumber = 3;

        String title = item.getCodeName();
        // The prefix check alone lets through DU, DV, DC, DiX, DX and similar codes; the pattern
        // below rejects them.
        if (!title.startsWith("D")) return;

        Pattern myPatternTechonogyTagTitle = Pattern.compile("^[A-Z]([0-9]*)");     // Es. prima lettera maiuscola e poi solo cifre
        Matcher myMatcherTitle = myPatternTechonogyTagTitle.matcher(title);
        // matches() needs the whole code name to fit, so only a capital letter followed by digits
        // passes. A bare D also passes, then fails parseInt on the empty remainder and reaches the
        // catch with a Fail status.
        if (!myMatcherTitle.matches()) return;

        try {
            // The digits after the first letter give the slot number, counted from 1.
            int DNumber = Integer.parseInt(title.substring(1));

            // scrivo cella descrizione parte meccanica
            mDataToWrite = getStringBytes(item.Value.toString(), 20);
            mBegin = 24 * (DNumber - 1);

            setFile(item.getCodeName(), fileNumber, mBegin, mDataToWrite);
            // Saved before the second write, because that write replaces this code name's entry in
            // mWriteStatus.
            DesfireWriteStatusEnum nameStatus = mWriteStatus.get(item.getCodeName());

            // scrivo cella quantità e edizione
            if (item.Quantity == null || item.Edition == null)
                mDataToWrite = new byte[4];
            else
                mDataToWrite = obtainFinalEditionAndAmount(Integer.toString(item.Quantity.intValue()), Integer.toString(item.Edition.Value));
            // The quantity and edition cell comes right after the 20-byte description inside the
            // same slot.
            mBegin = mBegin + 20;
            setFile(item.getCodeName(), fileNumber, mBegin, mDataToWrite);
            // Restores Fail when the description write failed, so a successful second write cannot
            // hide it. When the description write succeeded, the second write's own status stands.
            if (nameStatus == DesfireWriteStatusEnum.Fail)
                mWriteStatus.put(item.getCodeName(), nameStatus);

        } catch (Exception e) {
            // Any exception, including parse errors and failures from the encoding helpers, marks
            // the whole item Fail. If the exception came out of a write, setFile's
            // re-authentication did not run.
            e.printStackTrace();
            mWriteStatus.put(item.getCodeName(), DesfireWriteStatusEnum.Fail);
        }
    }

    /**
     * Handles only code name ID. A non-empty value is parsed as a decimal, turned into two bytes
     * by Encryptor.intTo2Bytes, and those two bytes are swapped before writing at the start of
     * file 4. An empty value writes the two zero bytes allocated above.
     */
    private void setFourthFile(DesfireObject item) {
        int mBegin = 0;
        byte[] mDataToWrite = new byte[2];

        String itemKey = item.getCodeName();
        switch (itemKey) {
            case "ID":
                mBegin = 0;
                String userId = item.Value.toString();

                if (!userId.isEmpty()) {
                    mDataToWrite = Encryptor.intTo2Bytes(Integer.valueOf(userId));
                    byte mByteValue = mDataToWrite[0];
                    mDataToWrite[0] = mDataToWrite[1];
                    mDataToWrite[1] = mByteValue;
                }
                break;
            default:
                return;
        }

        setFile(item.getCodeName(), 4, mBegin, mDataToWrite);
    }

    /**
     * Records the outcome under codeName in the finally block, so an entry exists even when
     * writeBytes throws. Only InvalidResponseLengthException is caught. Any other exception leaves
     * the initial Fail in the map and propagates, which skips the re-authentication below.
     */
    private void setFile(String codeName, int fileNumber, int startPosition, byte[] dataToWrite) {
        DesfireWriteStatusEnum result = DesfireWriteStatusEnum.Fail;

        try {
            writeBytes(mDesfire, fileNumber, startPosition, dataToWrite);

            result = DesfireWriteStatusEnum.Success;

        } catch (InvalidResponseLengthException e) {

            e.printStackTrace();
            result = DesfireWriteStatusEnum.Fail;

        } finally {
            mWriteStatus.put(codeName, result);
        }

        // A new DesfireAuth authenticates application 1 after every write that returns or throws
        // InvalidResponseLengthException, before the next setFile call runs.
        DesfireAuth desfireAuth = new DesfireAuth(mDesfire);
        desfireAuth.authenticate(APPLICATION_ID);
    }

    /**********************************
     * METODI PRIVATI
     **********************************/

    private static String getHexByte(String cifra){
        // Turns one hex digit, in either case, into the text at the same index of the second
        // table. Both "a" and "A" (index 10) give "41", and "7" gives "37". Any other input,
        // including a longer string, gives an empty string.
        String cifraUpper = cifra.toUpperCase();
        final String[] esadecimali = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
        final String[] byteCorrispondenti = {"30","31","32","33","34","35","36","37","38","39","41","42","43","44","45","46"};
        String byteEsadecimale = "";
        for(int i = 0; i < 16; i++){
            String esa = esadecimali[i];
            if(cifraUpper.equals(esa)){
                byteEsadecimale = byteCorrispondenti[i];
            }
        }
        return byteEsadecimale;
    }
    /**
     * Packs the edition into the high 6 bits and the quantity into the low 10 bits of one binary
     * pattern, then builds four bytes from its hex text. If either input is empty the result is
     * four zero bytes. Example: quantity 5 and edition 2 give 000010 + 0000000101 = 0x0805, hex
     * text "805" before Utils.completeNBytesLength.
     */
    private byte[] obtainFinalEditionAndAmount(String numPezzi,String edizione) throws IOException, InterruptedException {
        String lePrime8cifreEsadecimale;
        String finaleEsadecimale;
        byte[] finaleByteArray = new byte[4];
        if(numPezzi.isEmpty() || edizione.isEmpty()){
            return finaleByteArray;
        }else {
            // Padding only adds zeros. A quantity above 1023 or an edition above 63 produces more
            // digits, so the combined pattern grows past 16 bits.
            String quantita = obtaianAmount(numPezzi);
            final String intestazioneBinario = obtainEdition(edizione);
            lePrime8cifreEsadecimale = Integer.toHexString(integerfrmbinary(intestazioneBinario + quantita));
            lePrime8cifreEsadecimale = Utils.completeNBytesLength(lePrime8cifreEsadecimale);

            // Takes the first four hex characters in the order 1, 0, 3, 2 and stores each
            // character's getHexByte value as one byte. With the text "0805" this gives the bytes
            // 0x38, 0x30, 0x35, 0x30.
            finaleByteArray[0] = Byte.parseByte(getHexByte(lePrime8cifreEsadecimale.substring(1, 2)), 16);
            finaleByteArray[1] = Byte.parseByte(getHexByte(lePrime8cifreEsadecimale.substring(0, 1)), 16);
            finaleByteArray[2] = Byte.parseByte(getHexByte(lePrime8cifreEsadecimale.substring(3, 4)), 16);
            finaleByteArray[3] = Byte.parseByte(getHexByte(lePrime8cifreEsadecimale.substring(2, 3)), 16);

            finaleEsadecimale = Encryptor.bytesArrayToString(finaleByteArray);
            return Encryptor.hexStringToByteArray(finaleEsadecimale);
        }
    }

    /**
     * Parses the decimal quantity and returns its binary digits, left-padded to at least 10.
     * Integer.parseInt throws NumberFormatException on non-numeric text, and a negative value
     * gives 32 two's-complement digits.
     */
    private String obtaianAmount(String a) throws IOException, InterruptedException {
        String binario;
        int intero;
        intero = Integer.parseInt(a);
        binario = Integer.toBinaryString(intero);
        binario = completeBinaryAmount(binario);
        return binario;
    }

    /**
     * Same as the quantity conversion, but pads to 6 digits, so editions 0 to 63 fill the field
     * exactly.
     */
    private String obtainEdition(String a) throws IOException, InterruptedException {
        String binario;
        int intero;
        intero = Integer.parseInt(a);
        binario = Integer.toBinaryString(intero);
        binario = completeBinaryEdition(binario);
        return binario;
    }

    /**
     * Adds 2^(length-1-i) for every '1' and treats any other character as 0, so "101" gives 4+1=5.
     * The sum is kept as a double, and the cast clamps anything above Integer.MAX_VALUE.
     */
    private static int integerfrmbinary(String binario) {
        double intero = 0;
        for (int i = 0; i < binario.length(); i++) {
            char c = binario.charAt(i);
            if (c == '1') {
                intero += Math.pow(2, (binario.length() - 1 - i));
            }
        }
        return (int) intero;
    }

    /**
     * Left-pads with zeros to six digits; longer input comes back unchanged.
     */
    private String completeBinaryEdition(String a) {
        while (a.length() < 6) {
            a = "0" + a;
        }
        return a;
    }

    /**
     * Left-pads to ten digits, the width of the quantity field.
     */
    private String completeBinaryAmount(String a) {
        while (a.length() < 10) {
            a = "0" + a;
        }
        return a;
    }
}
