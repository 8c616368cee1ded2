/*
 * Describes one tag field and carries what was read for it. The final fields fix how it is
 * labelled, grouped, typed and named in XML. The public mutable fields Value, Version, Calendar,
 * Edition and Quantity are filled by whoever reads or edits the tag. The string setters trim
 * before parsing, so surrounding spaces are accepted, but non-numeric text throws
 * NumberFormatException, or EditionException for an edition.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import customizations.gimatic.nfc_tags.tag_enum.TagDataType;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import java.util.GregorianCalendar;

/**
 * One field of a tag file: how it is shown, its XML node name and the value read from the tag
 */
public class DesfireObject {

    public Object Value;
    public Integer Version;
    public GregorianCalendar Calendar;
    public DistinctEdition Edition;
    public Integer Quantity;

    private final String codeName;
    private final String familyName;
    private final String group;
    private final TagVisibility visibility;
    private final TagDataType dataType;
    private final String unit;
    /**
     * Boxed Boolean, so getEditable returns null if a caller passes null.
     */
    private final Boolean editable;
    private final String xmlName;
    private final int index;

    /**
     * The code doubles as the XML name and the index is 0, a value no DesfireFile field uses (they
     * run 1..28).
     */
    public DesfireObject(String code, String familyName, String group, TagVisibility visibility, TagDataType dataType, String unit, Boolean editable) {
        this(code, familyName, group, visibility, dataType, unit, editable, code, 0);
    }

    DesfireObject(String code, String familyName, String group, TagVisibility visibility, TagDataType dataType, String unit, Boolean editable, String xmlName, int index) {
        this.codeName = code;
        this.familyName = familyName;
        this.group = group;
        this.visibility = visibility;
        this.dataType = dataType;
        this.unit = unit;
        this.editable = editable;
        this.xmlName = xmlName;
        this.index = index;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGroup() {
        return group;
    }

    public TagVisibility getVisibility() {
        return visibility;
    }

    public TagDataType getDataType() {
        return dataType;
    }

    public String getUnit() {
        return unit;
    }

    public Boolean getEditable() {
        return editable;
    }

    public int getIndex() {
        return index;
    }

    public String getXmlName() {
        return xmlName;
    }

    /**
     * For example, " 12 " becomes 12; a null string throws NullPointerException.
     */
    public void setQuantity(String quantity) {
        Quantity = Integer.valueOf(quantity.trim());
    }

    public void setEdition(String edition) {
        Edition = new DistinctEdition(edition);
    }

    public void setEdition(DistinctEdition edition) {
        Edition = edition;
    }

    public void setVersion(Integer version) {
        Version = version;
    }

    /**
     * Parses like setQuantity; " 3" becomes 3, and "3a" throws NumberFormatException.
     */
    public void setVersion(String version) {
        Version = Integer.valueOf(version.trim());
    }

    public void setCalendar(GregorianCalendar calendar) {
        Calendar = calendar;
    }

    // value of a field that could not be read: shown as empty
    public void setDefaultValue() {
        Value = "";
    }
}
