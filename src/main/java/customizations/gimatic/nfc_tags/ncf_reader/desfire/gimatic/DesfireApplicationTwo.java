/*
 * Reads and writes the single file of DESFire application 2. getFiles fills WorkCycle from the
 * start of file 1, and setFiles offers every item to setFirstFile, which acts only on code name
 * CL. A non-empty value is split into blocks by TagUtils and written at offsets 0 and 32 of file
 * 1. An empty value puts single zero bytes at those offsets. setFile stores each outcome in
 * mWriteStatus, rebuilt on each setFiles call, and re-authenticates application 2 after each
 * write.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import com.ralvelor.nfclib.desfire.IDESFireEV2;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import customizations.gimatic.nfc_tags.TagUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesfireApplicationTwo extends DesfireRepository {

    private final static int APPLICATION_ID = 2;

    private IDESFireEV2 mDesfire;
    private Map<String, DesfireWriteStatusEnum> mWriteStatus;

    @Override
    public int getApplicationId() {
        return APPLICATION_ID;
    }

    @Override
    public List<DesfireFile> getFiles(IDESFireEV2 desFire) {
        mDesfire = desFire;

        List<DesfireFile> items = new ArrayList<>();
        DesfireFile file = getFirstFile();

        items.add(file);

        return items;
    }

    @Override
    public Map<String, DesfireWriteStatusEnum> setFiles(IDESFireEV2 desFire, List<DesfireObject> values) {
        mDesfire = desFire;
        mWriteStatus = new HashMap<>();

        // Every item is offered. Several CL items are written in turn, and the map keeps the
        // status of the last write.
        for (DesfireObject item : values) {
            setFirstFile(item);
        }

        return mWriteStatus;
    }

    private DesfireFile getFirstFile() {
        DesfireFile file = new DesfireFile();
        file.Application = Integer.toString(APPLICATION_ID);

        int maxRead = 128;

        // Reads 48 bytes from offset 0 with a limit of 128, which covers offsets 0 and 32, where
        // setFirstFile writes.
        readAndDumpsBytes(mDesfire, file.WorkCycle, 1, 0, 48, maxRead);

        return file;
    }

    private void setFirstFile(DesfireObject item) {
        String itemKey = item.getCodeName();

        switch (itemKey) {
            case "CL":
                String value = item.Value.toString();

                // An empty value writes one zero byte at offset 0 and another at offset 32 instead
                // of building blocks.
                if (value.isEmpty()) {
                    setFile(item.getCodeName(), 1, 0, new byte[1]);

                    setFile(item.getCodeName(), 1, 32, new byte[1]);
                } else {
                    // Exceptions here are printed, not recorded. If one comes from the TagUtils
                    // helpers, before any write, CL gets no entry in the map. An exception other
                    // than InvalidResponseLengthException out of writeBytes still leaves Fail
                    // recorded by setFile.
                    try {
                        String arr[][] = TagUtils.ottieniBlocchi(value);
                        byte[] primaMetà;
                        byte[] secondaMetà;
                        byte[] remaining;
                        byte[] result;
                        primaMetà = TagUtils.costruzioneBlocco4(arr[0]);
                        secondaMetà = TagUtils.costruzioneBlocco4(arr[1]);
                        remaining = TagUtils.costruzioneBlocco4(arr[2]);
                        result = new byte[primaMetà.length + secondaMetà.length];
                        System.arraycopy(primaMetà, 0, result, 0, primaMetà.length);
                        System.arraycopy(secondaMetà, 0, result, primaMetà.length, secondaMetà.length);
                        setFile(item.getCodeName(), 1, 0, result);
                        // The status of this write replaces the first one under CL.
                        setFile(item.getCodeName(), 1, 32, remaining);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Records the outcome under codeName in finally, so a throwing write still leaves an entry.
     * Only InvalidResponseLengthException is caught; any other exception propagates, which skips
     * the re-authentication of application 2 below.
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

        DesfireAuth desfireAuth = new DesfireAuth(mDesfire);
        desfireAuth.authenticate(APPLICATION_ID);
    }
}
