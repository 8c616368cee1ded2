/*
 * Holds one field descriptor for each value the Gimatic tag files carry. Each descriptor fixes a
 * code, display name, group, visibility, data type, unit, editability, XML node name and index.
 * The repositories that read a file set the Value, version or date of the matching fields. Fields
 * of applications 1, 2 and 3 live side by side in one instance, so a single object collects
 * everything read from a tag. Indexes run from 1 to 28 in declaration order, and the part list
 * Distincts has no initializer, so it starts null.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import static customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireObjectConstants.GEOMETRIC_GROUP;
import static customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireObjectConstants.MAINDATA_GROUP;
import static customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireObjectConstants.MASS_GROUP;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.date;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.float1;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.float2;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.float4;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.integer;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.string;
import static customizations.gimatic.nfc_tags.tag_enum.TagDataType.url;
import static customizations.gimatic.nfc_tags.tag_enum.TagVisibility.advanced;
import static customizations.gimatic.nfc_tags.tag_enum.TagVisibility.simple;

import customizations.gimatic.nfc_tags.tag_enum.TagDataType;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import java.util.List;

/**
 * The fields of the Gimatic tag files (the repositories fill in those of the file they read);
 * every public DesfireObject field becomes a TagData, in this order.
 */
public class DesfireFile {

    /**
     * Plain String with no initializer, so it starts null; it is not a DesfireObject and is not
     * one of the described fields.
     */
    public String Application;

    // application 1, file 1
    public DesfireObject Name = field("N", "Name", MAINDATA_GROUP, simple, string, "", true, "Name", 1);
    /**
     * Code and XML name differ for the main-data fields (DU is written as Description, DV as
     * LastEdit). For most physical properties further down they are the same (Jx, Gx, DX).
     */
    public DesfireObject Description = field("DU", "Description", MAINDATA_GROUP, simple, string, "", true, "Description", 2);
    public DesfireObject DateVersion = field("DV", "Last edit", MAINDATA_GROUP, simple, date, "", true, "LastEdit", 3);
    /**
     * Integer count with an empty unit; every field without a physical quantity has an empty unit
     * string.
     */
    public DesfireObject WorkTargetCycle = field("CT", "Target cycles", MAINDATA_GROUP, simple, integer, "", true, "TargetCycle", 4);
    /**
     * Mass is the only float2 field. Sizes, inertias, centres of mass and offsets use float1, and
     * all rotations use float4.
     */
    public DesfireObject Mass = field("M", "Mass", MAINDATA_GROUP, simple, float2, "kg", true, "Mass", 5);
    public DesfireObject SizeX = field("DiX", "Size X", MAINDATA_GROUP, simple, float1, "mm", true, "DiX", 6);
    public DesfireObject SizeY = field("DiY", "Size Y", MAINDATA_GROUP, simple, float1, "mm", true, "DiY", 7);
    public DesfireObject SizeZ = field("DiZ", "Size Z", MAINDATA_GROUP, simple, float1, "mm", true, "DiZ", 8);
    /**
     * Inertia, centre-of-mass and inertia-rotation fields form MASS_GROUP and are marked advanced,
     * unlike the simple main-data fields above.
     */
    public DesfireObject InertiaBarycentralX = field("Jx", "Inertia X", MASS_GROUP, advanced, float1, "kg cm^2", true, "Jx", 9);
    public DesfireObject InertiaBarycentralY = field("Jy", "Inertia Y", MASS_GROUP, advanced, float1, "kg cm^2", true, "Jy", 10);
    public DesfireObject InertiaBarycentralZ = field("Jz", "Inertia Z", MASS_GROUP, advanced, float1, "kg cm^2", true, "Jz", 11);
    public DesfireObject MassCoordinateX = field("Gx", "Centre of mass X", MASS_GROUP, advanced, float1, "mm", true, "Gx", 12);
    public DesfireObject MassCoordinateY = field("Gy", "Centre of mass Y", MASS_GROUP, advanced, float1, "mm", true, "Gy", 13);
    public DesfireObject MassCoordinateZ = field("Gz", "Centre of mass Z", MASS_GROUP, advanced, float1, "mm", true, "Gz", 14);
    /**
     * Rotations are in rad with float4, while the lengths around them are in mm with float1.
     */
    public DesfireObject FirstJRotationOffset = field("RJ1", "Inertia rotation 1", MASS_GROUP, advanced, float4, "rad", true, "RJ1", 15);
    public DesfireObject SecondJRotationOffset = field("RJ2", "Inertia rotation 2", MASS_GROUP, advanced, float4, "rad", true, "RJ2", 16);
    public DesfireObject ThirdJRotationOffset = field("RJ3", "Inertia rotation 3", MASS_GROUP, advanced, float4, "rad", true, "RJ3", 17);
    /**
     * Offsets and rotations form GEOMETRIC_GROUP, all advanced.
     */
    public DesfireObject OffsetX = field("DX", "Offset X", GEOMETRIC_GROUP, advanced, float1, "mm", true, "DX", 18);
    public DesfireObject OffsetY = field("DY", "Offset Y", GEOMETRIC_GROUP, advanced, float1, "mm", true, "DY", 19);
    public DesfireObject OffsetZ = field("DZ", "Offset Z", GEOMETRIC_GROUP, advanced, float1, "mm", true, "DZ", 20);
    public DesfireObject FirstRotationOffset = field("R1", "Rotation 1", GEOMETRIC_GROUP, advanced, float4, "rad", true, "R1", 21);
    public DesfireObject SecondRotationOffset = field("R2", "Rotation 2", GEOMETRIC_GROUP, advanced, float4, "rad", true, "R2", 22);
    public DesfireObject ThirdRotationOffset = field("R3", "Rotation 3", GEOMETRIC_GROUP, advanced, float4, "rad", true, "R3", 23);
    /**
     * The Java field name differs from its label and XML name (Link); it is the last field of file
     * 1, with index 24, and is typed url.
     */
    public DesfireObject Intranet = field("Link", "Link", MAINDATA_GROUP, simple, url, "", true, "Link", 24);

    // application 1, file 2: its version is the tag edition
    public DesfireObject DateCreationVersion = field("DC", "Creation date", MAINDATA_GROUP, simple, date, "", false, "CreationDate", 25);

    // application 1, file 3: the part list
    public List<DesfireObject> Distincts;

    // application 1, file 4
    public DesfireObject UserId = field("ID", "User ID", MAINDATA_GROUP, advanced, integer, "", true, "ID", 26);

    // application 2 and 3, file 1: counters, the write one raised by the app at each write
    public DesfireObject WorkCycle = field("CL", "Work cycles", MAINDATA_GROUP, simple, integer, "", true, "WorkCycle", 27);
    /**
     * Together with DateCreationVersion, this is one of only two fields built with editable false;
     * every other field passes true.
     */
    public DesfireObject WriteCycle = field("NS", "Write operations", MAINDATA_GROUP, simple, integer, "", false, "WriteOperations", 28);

    /**
     * Calls the package-private constructor, so every field here gets an explicit XML name and
     * index. The public seven-argument constructor would instead reuse the code as XML name and
     * index 0.
     */
    private static DesfireObject field(String code, String name, String group, TagVisibility visibility, TagDataType type,
                                       String unit, boolean editable, String xmlName, int index) {
        return new DesfireObject(code, name, group, visibility, type, unit, editable, xmlName, index);
    }
}
