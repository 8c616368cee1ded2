/*
 * Plain name-value pair; XmlDesfireProperty extends it with a unit.
 */
package it.weblink.utils;

class XmlDesfireBaseProperty {
    public String Name;
    public String Value;
}
