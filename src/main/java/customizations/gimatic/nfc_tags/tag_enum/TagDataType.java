/*
 * Closed set of value kinds a tag field may be declared as.
 */
package customizations.gimatic.nfc_tags.tag_enum;

public enum TagDataType {
    integer,
    float1,
    float2,
    float3,
    float4,
    string,
    url,
    hex,
    date,
    distinct
}
