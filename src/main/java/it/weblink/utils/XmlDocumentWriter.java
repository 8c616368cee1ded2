/*
 * Thin wrapper over an XmlSerializer that writes indented XML, with no namespaces, into a
 * StringWriter. setOutput must be called before startDocument and the tag calls, and toString
 * returns the text gathered so far.
 */
package it.weblink.utils;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

class XmlDocumentWriter {
    private final XmlSerializer xmlSerializer;
    private final StringWriter writer;

    XmlDocumentWriter(XmlSerializer xmlSerializer, StringWriter writer) {
        this.xmlSerializer = xmlSerializer;
        this.writer = writer;

        xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
    }

    void setOutput() throws IOException {
        xmlSerializer.setOutput(writer);
    }

    void startDocument() throws IOException {
        xmlSerializer.startDocument("UTF-8", null);
    }

    void startTag(String tag) throws IOException {
        xmlSerializer.startTag(null, tag);
    }

    /**
     * A null value is written as empty text, so the element still appears.
     */
    void addValue(String value) throws IOException {
        String text = value == null ? "" : value;
        xmlSerializer.text(text);
    }

    void endTag(String tag) throws IOException {
        xmlSerializer.endTag(null, tag);
    }

    void addAttribute(String attribute, String value) throws IOException {
        // An attribute whose name or value is null or empty is skipped entirely.
        if(attribute != null && !attribute.equals("")) {
            if(value != null && !value.equals("")) {
                xmlSerializer.attribute(null, attribute, value);
            }
        }
    }

    void endDocument() throws IOException {
        xmlSerializer.endDocument();
    }

    void close() throws IOException {
        // Only flushes the serializer, so the StringWriter can still be read afterwards.
        xmlSerializer.flush();
    }

    @Override
    public String toString() {
        return writer.toString();
    }
}
