/*
 * Root holding unit-bearing properties and a list of headed property groups.
 */
package it.weblink.utils;

import java.util.ArrayList;
import java.util.List;

class XmlDesfireModel {
    List<XmlDesfireProperty> XmlDesfireProperty = new ArrayList<>();
    List<XmlDesfireDistinct> PartList = new ArrayList<>();
}
