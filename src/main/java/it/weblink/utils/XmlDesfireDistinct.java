/*
 * Groups name-value properties under a single header string.
 */
package it.weblink.utils;

import java.util.ArrayList;
import java.util.List;

class XmlDesfireDistinct {
    String Header;
    List<XmlDesfireBaseProperty> xmlDesfires = new ArrayList<>();
}
