/*
 * Base for the per-application file layouts, plus helpers that convert between raw DESFire file
 * bytes and typed values. readAndDumpsBytes performs one enciphered read and stores the decoded
 * result back into the given DesfireObject. It picks the decoding from the object's data type and,
 * for some types, from its code name. The get...Bytes helpers go the other way, turning user
 * strings into byte arrays for writeBytes, which writes and commits at once. Scaled numbers use
 * matching factors in both directions: a value read in tenths is written back divided by 0.1.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.desfire.IDESFireEV2;

import customizations.gimatic.nfc_tags.TagUtils;

import it.weblink.utils.Encryptor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class DesfireRepository {

    /**
     * Subclasses supply the id passed to selectApplication, the reading of their files, and the
     * writing of matching objects with a status map keyed by string.
     */
    public abstract int getApplicationId();
    public abstract List<DesfireFile> getFiles(IDESFireEV2 desfire);
    public abstract Map<String, DesfireWriteStatusEnum> setFiles(IDESFireEV2 desfire, List<DesfireObject> objects);

    // legge i dati restituiti e ne indica il formato (float, int...)
    void readAndDumpsBytes(IDESFireEV2 desfire, DesfireObject desfireObjectCode, int fileNumber, int offset, int size, int commMode) {

        try {
            List<Byte> array = new ArrayList<>();

            String codeNameString = desfireObjectCode.getCodeName();
            float floatNumber;
            int intNumber;

            // data stays in card order, while array is a boxed copy that the float cases reverse.
            // The signed branches below read data, not the reversed list.
            byte[] data = desfire.readData(fileNumber, offset, size, IDESFireEV1.CommunicationType.Enciphered, commMode);
            byte byteTemporary;
            for (byte b : data) {
                array.add(b);
            }

            switch (desfireObjectCode.getDataType()) {
                case integer:
                    switch (codeNameString) {
                        // ID swaps its first two bytes before conversion, so it is read in the
                        // opposite order to the default integer case.
                        case "ID":
                            byteTemporary = array.get(0);
                            array.set(0, array.get(1));
                            array.set(1, byteTemporary);
                            intNumber = Encryptor.byteArray2ToInt(array);
                            desfireObjectCode.Value = Integer.toString(intNumber);
                            break;
                        case "CT":
                            desfireObjectCode.Value = Integer.toString(TagUtils.getCicliVita(data).intValue());
                            break;
                        case "CL":
                        case "NS":
                            // The slices need at least 32 bytes: a shorter read throws and falls
                            // to the catch. A slice past the end of a 32- to 47-byte read is
                            // zero-padded by copyOfRange.
                            byte[] ChargeByte = Arrays.copyOfRange(data, 0, 16);
                            byte[] VoyageByte = Arrays.copyOfRange(data, 16, 32);
                            byte[] VoyageTMByte = Arrays.copyOfRange(data, 32, 48);
                            int chargeInt = Encryptor.get256bitCounter(ChargeByte, VoyageByte, VoyageTMByte).intValue();
                            desfireObjectCode.Value = Integer.toString(chargeInt);
                            break;
                        default:
                            intNumber = Encryptor.byteArray2ToInt(array);
                            desfireObjectCode.Value = Integer.toString(intNumber);
                    }
                    break;

                case float1:
                    // The reversal affects only the unsigned conversions that read the list.
                    Collections.reverse(array);
                    switch (codeNameString) {
                        case "Gx":
                        case "Gy":
                        case "Gz":
                        case "DX":
                        case "DY":
                        case "DZ":
                            // These codes are signed: the two's complement of the first two raw
                            // bytes, times 0.1, so a raw -15 becomes -1.5.
                            intNumber = Encryptor.bytesToInt2complement(data[0],data[1]);
                            desfireObjectCode.Value = intNumber * 0.1f;
                            break;
                        default:
                            // Example: 1234 from the reversed bytes gives 123.4. float2, float3
                            // and float4 scale the same number to 12.34, 1.234 and 0.1234.
                            floatNumber = (float) Encryptor.byteArray2ToInt(array) * 0.1f;
                            desfireObjectCode.Value = floatNumber;
                    }
                    break;
                case float2:
                    Collections.reverse(array);
                    floatNumber = (float) Encryptor.byteArray2ToInt(array) * 0.01f;
                    desfireObjectCode.Value = floatNumber;
                    break;

                case float3:
                    Collections.reverse(array);
                    floatNumber = (float) Encryptor.byteArray2ToInt(array) * 0.001f;
                    desfireObjectCode.Value = floatNumber;
                    break;

                case float4:
                    Collections.reverse(array);
                    switch (codeNameString) {
                        case "R1":
                        case "R2":
                        case "R3":
                        case "RJ1":
                        case "RJ2":
                        case "RJ3":
                            // Signed like the float1 codes, so the range is symmetric around zero
                            // in steps of 0.0001.
                            intNumber = Encryptor.bytesToInt2complement(data[0],data[1]);
                            desfireObjectCode.Value = intNumber * 0.0001f;
                            break;
                        default:
                            floatNumber = (float) Encryptor.byteArray2ToInt(array) * 0.0001f;
                            desfireObjectCode.Value = floatNumber;
                    }
                    break;

                case date:
                    // Each byte is printed as two hex digits and parsed as decimal, so byte 0x12
                    // gives 12. Bytes 0 and 1 together form the four-digit year and byte 4 holds
                    // the version. A byte containing a hex letter makes valueOf throw, and the
                    // catch resets the object.
                    Integer version = Integer.valueOf(Encryptor.byteToHex(array.get(4)));
                    int year = Integer.valueOf(Encryptor.byteToHex(array.get(0)) + Encryptor.byteToHex(array.get(1)));
                    int month = Integer.valueOf(Encryptor.byteToHex(array.get(2)));
                    int dayOfMonth = Integer.valueOf(Encryptor.byteToHex(array.get(3)));
                    // Any zero field replaces the whole date with a fixed fallback.
                    if (year == 0 || month == 0 || dayOfMonth == 0) {
                        year = 1972;
                        month = 1;
                        dayOfMonth = 1;
                    }
                    // Month minus one because Calendar months count from zero.
                    desfireObjectCode.setCalendar(new GregorianCalendar(year, month - 1, dayOfMonth));
                    desfireObjectCode.setVersion(version);
                    // A non-null placeholder, so getFileTagData in DesfireSingleton keeps this
                    // object; the date itself travels in the calendar and version.
                    desfireObjectCode.Value = new Object();
                    break;

                case distinct:
                    byte[] editionBytes;
                    byte[] quantityBytes;
                    String editionString;
                    String quantityString;
                    String receivedOriginalString;

                    // Bytes 0 to 19 hold the text value; bytes 20 and 21 pack edition and
                    // quantity.
                    quantityBytes = Arrays.copyOfRange(data, 0, 20);
                    editionBytes = Arrays.copyOfRange(data, 20, 22);
                    desfireObjectCode.Value = Encryptor.bytesArrayToString(quantityBytes);

                    String editionHex = Encryptor.byteToHex(editionBytes[0]).concat(Encryptor.byteToHex(editionBytes[1]));
                    receivedOriginalString = Utils.invertStringForAmountAndEdition(editionHex);
                    receivedOriginalString = String.valueOf(Utils.fromAsciiToStringAmount(receivedOriginalString));

                    // The string is split at character 6. The first six characters give the
                    // edition and the rest give the quantity, each converted by
                    // Utils.integerfrmbinary. A string shorter than six characters throws into the
                    // catch.
                    quantityString = receivedOriginalString.substring(6);
                    editionString = receivedOriginalString.substring(0, 6);

                    quantityString = String.valueOf(Utils.integerfrmbinary(quantityString));
                    editionString = String.valueOf(Utils.integerfrmbinary(editionString));

                    desfireObjectCode.setQuantity(quantityString);
                    desfireObjectCode.setEdition(editionString);
                    break;

                default:
                    // Any other data type is read as text.
                    desfireObjectCode.Value = Encryptor.bytesArrayToString(array);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            desfireObjectCode.setDefaultValue();
        }
    }

    // scrive i dati passando nei parametri i bytes da scrivere
    void writeBytes(IDESFireEV2 desfire, int fileNumber, int offset, byte[] dataBytes) {
        // Null or empty data writes nothing and does not commit.
        if (dataBytes == null || dataBytes.length == 0)
            return;

        desfire.writeData(fileNumber, offset, dataBytes, IDESFireEV1.CommunicationType.Enciphered);
        // Every call commits on its own, so several writeBytes calls make separate commits.
        desfire.commitTransaction();
    }

    /**
     * Fixed-size buffer built from the platform default charset bytes. Longer text is truncated
     * and shorter text is zero-padded, so "AB" with maximumLength 4 gives 'A','B',0,0.
     */
    byte[] getStringBytes(String value, int maximumLength) {
        byte[] data=new byte[maximumLength];
        byte[] dataLetterali = value.getBytes();
        System.arraycopy(dataLetterali, 0, data, 0, Math.min(dataLetterali.length, maximumLength));
        for (int i = dataLetterali.length; i < maximumLength; ++i) {
            data[i] = 0;
        }
        return data;
    }

    /**
     * Accepts a comma or a dot as the decimal separator and stores hundredths, so "1,25" becomes
     * 125. A non-numeric string makes Float.valueOf throw NumberFormatException to the caller.
     */
    byte[] getInt2Bytes(String stringvalue) {
        Float valore = Float.valueOf(stringvalue.replace(",","."));
        Integer valoreRound = Math.round(valore/0.01f);
        return Encryptor.intTo2Bytes(valoreRound);
    }

    /**
     * Tenths: "12.3" becomes 123.
     */
    byte[] getInt1Bytes(String stringvalue) {
        Float valore = Float.valueOf(stringvalue.replace(",","."));
        Integer valoreRound = Math.round(valore/0.1f);
        return Encryptor.intTo2Bytes(valoreRound);
    }

    /**
     * Ten-thousandths: "0.5" becomes 5000.
     */
    byte[] getInt4Bytes(String stringvalue) {
        Float valore = Float.valueOf(stringvalue.replace(",","."));
        Integer valoreRound = Math.round(valore/0.0001f);
        return Encryptor.intTo2Bytes(valoreRound);
    }

    /**
     * Encodes the layout readAndDumpsBytes decodes: decimal digits are written as hex digits, so
     * day 17 becomes byte 0x17, and the four-digit year fills bytes 0 and 1. Returns null when the
     * text does not match the pattern.
     */
    byte[] getDateBytes(String dataString, Integer version) {

        String dateStringOriginal = dataString.trim();
        String dateStringFormat = "dd-MM-yyyy_hh-mm-ss";

        Date dateConverted = null;
        GregorianCalendar dateOriginale;
        byte[] bytesVuoti = new byte[5];

        SimpleDateFormat sdf = new SimpleDateFormat(dateStringFormat, Locale.getDefault());
        try {
            dateConverted = sdf.parse(dateStringOriginal);
            dateOriginale = new GregorianCalendar();
            dateOriginale.setTime(dateConverted);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        byte[] yearOrig = Encryptor.hexStringToByteArray(String.valueOf(dateOriginale.get(Calendar.YEAR)));

        String monthString = String.valueOf(dateOriginale.get(Calendar.MONTH) + 1);
        // Padding to two digits keeps hexStringToByteArray at exactly one byte.
        if (monthString.toCharArray().length < 2) {
            monthString = "0" + monthString;
        }
        byte[] monthOrig = Encryptor.hexStringToByteArray(monthString);

        String dayString = String.valueOf(dateOriginale.get(Calendar.DAY_OF_MONTH));
        if (dayString.toCharArray().length < 2) {
            dayString = "0" + dayString;
        }
        byte[] dayOrig = Encryptor.hexStringToByteArray(dayString);

        bytesVuoti[0] = yearOrig[0];
        bytesVuoti[1] = yearOrig[1];
        bytesVuoti[2] = monthOrig[0];
        bytesVuoti[3] = dayOrig[0];

        // Without a version, byte 4 stays zero.
        if (version != null) {
            String ver = Integer.toString(version);
            if (ver.toCharArray().length < 2) {
                ver = "0" + ver;
            }
            byte[] oryVersionByte = Encryptor.hexStringToByteArray(ver);
            bytesVuoti[4] = oryVersionByte[0];
        }

        return bytesVuoti;
    }

    /**
     * Reverses in place; an array of odd length keeps its middle byte where it is.
     */
    void reverseArray(byte[] arrayFileContent) {
        for (int i = 0; i < arrayFileContent.length / 2; i++) {
            byte temp = arrayFileContent[i];
            arrayFileContent[i] = arrayFileContent[arrayFileContent.length - i - 1];
            arrayFileContent[arrayFileContent.length - i - 1] = temp;
        }
    }
}
