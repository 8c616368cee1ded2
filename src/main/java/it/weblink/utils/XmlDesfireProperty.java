/*
 * Name-value property that also carries a Unit string.
 */
package it.weblink.utils;

class XmlDesfireProperty extends XmlDesfireBaseProperty {
    String Unit;
}
