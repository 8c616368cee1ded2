package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

/**
 * Groups of the tag fields. They equal the texts of R.string.group_main/_mass/_geometric/_parts,
 * which XmlDocument uses to sort the fields into the XML nodes.
 */
public class DesfireObjectConstants {
    /**
     * Changing a value here requires the same change to its string resource, or the fields end up
     * outside their XML node.
     */
    public static final String MAINDATA_GROUP = "MainData";
    public static final String MASS_GROUP = "MassProperties";
    public static final String GEOMETRIC_GROUP = "GeometricProperties";
    public static final String PARTS_GROUP = "PartList";
}
