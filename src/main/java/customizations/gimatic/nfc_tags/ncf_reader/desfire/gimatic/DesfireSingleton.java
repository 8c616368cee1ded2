/*
 * Single entry point that turns tag contents into TagData lists for the app and writes edited
 * TagData back, delegating all card access to one shared DesfireReader. Every read or write first
 * calls readEdition, which decodes the edition file and takes the version of its DC entry. That
 * edition then chooses the application layouts DesfireReader uses. Reading flattens each
 * DesfireFile into TagData by reflecting over its fields and attaching editing limits. Writing
 * turns validated TagData back into DesfireObjects and adds NotChanged entries to the reader's
 * status map. initialize and connect must succeed before reads or writes.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import customizations.gimatic.nfc_tags.TagData;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.exceptions.ReadingEditionException;
import customizations.gimatic.nfc_tags.tag_enum.TagDataType;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import it.weblink.firebase.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import menu.MyApplication;

public class DesfireSingleton {
    private static DesfireSingleton instance;

    private static DesfireReader mDesfireReader;

    /**
     * Creates the instance and the reader together on the first call, and again after dispose.
     */
    public static DesfireSingleton getInstance() {
        if (instance == null) {
            instance = new DesfireSingleton();
            mDesfireReader = new DesfireReader();
        }
        return instance;
    }

    public void initialize(AppCompatActivity activity) {
        mDesfireReader.initialize(activity);
    }

    public boolean connect(Intent intent) {
        return mDesfireReader.connect(intent);
    }

    /**
     * The edition is the version of the DC date entry. A missing file and a missing DC entry both
     * end in ReadingEditionException.
     */
    public int readEdition() {
        DesfireFile editionFile = mDesfireReader.getEditionFile();
        if (editionFile != null) {
            for (TagData tagData : getFileTagData(editionFile)) {
                if (tagData.id.equals("DC"))
                    return tagData.version;
            }
        }

        throw new ReadingEditionException("Error reading Gimatic TAG edition.");
    }

    // load all data from each file in each application
    public List<TagData> readAllFiles() throws IllegalAccessException {
        List<TagData> result = new ArrayList<>();

        // Reading the edition first also decides which layouts getAllFiles uses for applications 1
        // to 3.
        int edition = this.readEdition();

        List<DesfireFile> files = mDesfireReader.getAllFiles(edition);
        // null means no connection or a failed application select.
        if (files == null)
            throw new IllegalAccessException();

        for (DesfireFile file : files) {
            List<TagData> tagDataList = getFileTagData(file);
            result.addAll(tagDataList);
        }

        // add tag UUID
        String uuid = this.readTagUid();
        result.add(new TagData(uuid, "UID", MyApplication.loadResources().getString(R.string.TAG_UID), DesfireObjectConstants.MAINDATA_GROUP,
                TagVisibility.simple, TagDataType.string, "", 0));

        return result;
    }

    public Map<String, DesfireWriteStatusEnum> writeAllFiles(List<TagData> tagData) {
        //reading data from object array to individual file object

        List<DesfireObject> desfireObjects = new ArrayList<>();
        Map<String, DesfireWriteStatusEnum> notChangedObjects = new HashMap<>();

        // Entries with any other validation status are left out of both maps and get no status at
        // all.
        for (TagData td : tagData) {
            if (td.validationStatus != DesfireValidationEnum.Success && td.validationStatus != DesfireValidationEnum.NotChanged)
                continue;

            DesfireObject desfireObj = new DesfireObject(td.id, td.name, td.group, td.visibility, td.dataType, td.unit, td.editable);

            if (td.dataType == TagDataType.distinct) {
                if (td.newQty != null)
                    desfireObj.setQuantity(td.newQty);
                if (td.newEdition != null) {
                    desfireObj.setEdition(td.newEdition);
                }
            }

            // A new version is applied only to dates that already carried one and received a
            // non-empty replacement.
            if (td.dataType == TagDataType.date && td.version != null && td.newVersion != null && !td.newVersion.equals(""))
                desfireObj.setVersion(td.newVersion);

            // The string form of newData becomes Value, which the repositories parse when
            // encoding.
            desfireObj.Value = td.newData.toString();
            if (td.validationStatus == DesfireValidationEnum.Success)
                desfireObjects.add(desfireObj);
            else
                notChangedObjects.put(desfireObj.getCodeName(), DesfireWriteStatusEnum.NotChanged);
        }

        // Read after the list is built, so a failed edition read throws before anything is
        // written.
        int edition = this.readEdition();

        // A null result, meaning no connection, is returned as is without the NotChanged entries.
        // An empty write list still yields a map holding just those entries.
        Map<String, DesfireWriteStatusEnum> writeStatusList = mDesfireReader.setAllFiles(desfireObjects, edition);
        if (writeStatusList != null)
            writeStatusList.putAll(notChangedObjects);
        return writeStatusList;
    }

    /**
     * The order of the results follows getDeclaredFields, which Java does not specify.
     */
    private List<TagData> getFileTagData(DesfireFile file) {
        List<TagData> result = new ArrayList<>();

        // get all DesfireObject of a File (one field in a file can have more than one value)
        for (Field field : file.getClass().getDeclaredFields()) {
            field.setAccessible(false);

            Object value;
            try {
                value = field.get(file);
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
                continue;
            }

            DesfireObject obj = null;
            if (value instanceof DesfireObject) {
                obj = (DesfireObject) value;
            }

            // A list field expands into one TagData per DesfireObject element. Each gets a
            // 20-character limit, edition and quantity, and index 0, but no addEditingConstraints
            // call.
            if (obj == null && value instanceof List) {
                List<DesfireObject> list = (List<DesfireObject>) value;
                for (Object o : list) {
                    if (o instanceof DesfireObject) {
                        DesfireObject jecaObject = (DesfireObject) o;
                        TagData jecaTag = new TagData(jecaObject.Value, jecaObject.getCodeName(), jecaObject.getFamilyName(),
                                jecaObject.getGroup(), jecaObject.getVisibility(), jecaObject.getDataType(), jecaObject.getUnit(), jecaObject.getEditable(), 0);
                        jecaTag.setCharactersLimit(20);
                        jecaTag.setEdition(jecaObject.Edition);
                        jecaTag.setQuantity(jecaObject.Quantity);
                        result.add(jecaTag);
                    }
                }
            }

            // A list field reaches here with obj null and is skipped after its elements were
            // added. Plain objects with a null Value are dropped.
            if (obj == null || obj.Value == null)
                continue;

            TagData tgd = new TagData(obj.Value, obj.getCodeName(), obj.getFamilyName(),
                    obj.getGroup(), obj.getVisibility(), obj.getDataType(), obj.getUnit(), obj.getEditable(), obj.getIndex());
            addEditingConstraints(tgd);

            // Dates carry version and calendar separately, because readAndDumpsBytes leaves only a
            // placeholder in Value.
            if (obj.getDataType() == TagDataType.date) {
                if (obj.Version != null)
                    tgd.version = obj.Version;

                if (obj.Calendar != null)
                    tgd.setData(obj.Calendar);
            }

            result.add(tgd);
        }

        return result;
    }

    public boolean isActivityRegistered() {
        return mDesfireReader.isActivityRegistered();
    }

    public void startForegroundDispatch () {
        mDesfireReader.startForegroundDispatch();
    }

    public void stopForegroundDispatch () {
        mDesfireReader.stopForegroundDispatch();
    }

    /**
     * Closes the card connection and clears both statics. Since every method uses the static
     * reader, a reference kept from before must be replaced through getInstance.
     */
    public void dispose() {
        mDesfireReader.closeReader();
        mDesfireReader = null;
        instance = null;
    }

    private String readTagUid() {
        return mDesfireReader.getTagUniqueIdentifier();
    }

    /**
     * Ids not listed get no limits. Several ranges match the decoding in DesfireRepository. Gx to
     * DZ are signed 16-bit values times 0.1, so -32768 × 0.1 = -3276.8, and R1 to RJ3 follow the
     * same pattern at 0.0001. 655.35 is 65535 × 0.01, 6553.5 is 65535 × 0.1, 255 is the largest
     * single byte, and 16777215 is 2^24 − 1.
     */
    private void addEditingConstraints(TagData tgd) {
        // editing limits for each object type
        switch (tgd.id) {
            case "N":
                tgd.setCharactersLimit(20);
                break;
            case "DU":
                tgd.setCharactersLimit(128);
                break;
            case "Link":
                tgd.setCharactersLimit(256);
                break;
            case "M":
                tgd.setMinMax(0f, 655.35f);
                break;
            case "ID":
                tgd.setMinMax(0f, 255f);
                break;
            case "Gx":
            case "Gy":
            case "Gz":
            case "DX":
            case "DY":
            case "DZ":
                tgd.setMinMax(-3276.8f, 3276.7f);
                break;
            case "Jx":
            case "Jy":
            case "Jz":
            case "DiX":
            case "DiY":
            case "DiZ":
                tgd.setMinMax(0f, 6553.5f);
                break;
            case "R1":
            case "R2":
            case "R3":
            case "RJ1":
            case "RJ2":
            case "RJ3":
                tgd.setMinMax(-3.2768f, 3.2767f);
                break;
            case "NS":
            case "CT":
            case "CL":
                tgd.setMinMax(0f, 16777215f);
                break;
        }
    }
}
