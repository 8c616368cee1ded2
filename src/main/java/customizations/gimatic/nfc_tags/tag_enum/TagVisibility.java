/*
 * Visibility levels a tag field can be assigned, with no extra data.
 */
package customizations.gimatic.nfc_tags.tag_enum;

public enum  TagVisibility {
    invisible,
    simple,
    advanced
}
