/*
 * Converts between an XML description of a tag's data and lists of TagData objects. Reading takes
 * three calls in order: loadDocument parses a stream into a DOM, parseDocument gathers the
 * FileInfo, MainData, MassProperties and GeometricProperties children and the PartList entries
 * into an XmlDesfireModel, and getTagData maps that model onto TagData by matching each property
 * to a DesfireFile field with the same XML name. Each of these calls reads the field the previous
 * one filled. Writing is separate: setTagData serializes a TagData list into the same element
 * layout through XmlDocumentWriter and returns the text, without using the parsed DOM.
 */
package it.weblink.utils;

import android.util.Xml;

import com.annimon.stream.Stream;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import customizations.gimatic.nfc_tags.TagData;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireFile;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireObject;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireObjectConstants;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DistinctEdition;
import customizations.gimatic.nfc_tags.tag_enum.TagDataType;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import it.weblink.firebase.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import menu.MyApplication;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlDocument {
	/**
	 * DOM produced by loadDocument; it stays null when the first load fails to parse, a case
	 * parseDocument turns into an empty model.
	 */
	private Document doc;
	/**
	 * Cache filled lazily from desfireData by getTagData; an empty list is treated like a missing
	 * one and rebuilt.
	 */
	private List<TagData> tagDatas;
	
	///Constant values
	private final String MAIN_DATA = "MainData";
	private final String MASS_PROPERTIES = "MassProperties";
	private final String GEOMETRIC_PROPERTIES = "GeometricProperties";
	private final String PART_LIST = "PartList";
	
	private final String UNITS_ATTRIBUTE = "units";
	private final String FILE_INFO_NODE  = "FileInfo";
	/**
	 * DOM node name given to text nodes, such as the whitespace between elements; every parsing
	 * loop skips children with this name.
	 */
	private final String EMPTY_NODE = "#text";
	
	//Xml Desfire
	private XmlDesfireModel desfireData;
	
	public XmlDocument() {
		
	}
	
	/**
	 * Parses the whole stream into doc. Parse and I/O errors are printed and sent to Crashlytics
	 * instead of being thrown, which leaves doc as it was before the call.
	 */
	public void loadDocument(InputStream inputStream) {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			// Any external entity or DTD the XML refers to resolves to empty text, so parsing
			// never loads content from outside the stream.
			dBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			
			doc = dBuilder.parse(inputStream);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}

		// The close sits outside the parsing try, so the stream is closed even when parsing
		// failed.
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}

	}
	
	// Parser
	
	public void parseDocument() {
		// Fills desfireData from doc; with no document the model is left empty, so later mapping
		// yields no tags instead of failing on doc.
		if (doc == null) { desfireData = new XmlDesfireModel(); return; }
		// FileInfo is read first, so its tagUid property, when present, comes before the group
		// properties in the combined list.
		List<XmlDesfireProperty> fileInfo = parseGroup(FILE_INFO_NODE);
        List<XmlDesfireProperty> mainData = parseGroup(MAIN_DATA);
        List<XmlDesfireProperty> massProperties = parseGroup(MASS_PROPERTIES);
        List<XmlDesfireProperty> geometricProperties = parseGroup(GEOMETRIC_PROPERTIES);
        List<XmlDesfireDistinct> partList = parseDistintcs();
    
		desfireData = new XmlDesfireModel();
        // The four groups end up in one flat list; each property's group is recovered later from
        // the DesfireObject it matches, not from its position here.
        desfireData.XmlDesfireProperty.addAll(fileInfo);
		desfireData.XmlDesfireProperty.addAll(mainData);
		desfireData.XmlDesfireProperty.addAll(massProperties);
		desfireData.XmlDesfireProperty.addAll(geometricProperties);
        
		desfireData.PartList = partList;
	}
    
    /**
     * Requires parseDocument to have run, since the mapping reads desfireData. A mapping that
     * produces no tags is redone on every call.
     */
    public List<TagData> getTagData(){
    	if (tagDatas == null || tagDatas.isEmpty()) mapXmlToTagData();
    	return tagDatas;
    }

    /**
     * Builds XML from tagDatas: an Nfc root holding FileInfo, then the four groups, each filled
     * with the tags whose group matches that group's localized name. Tags whose id has no case in
     * their group's switch are left out. If an IOException occurs it is reported, and the text
     * written up to that point is returned.
     */
    public String setTagData(List<TagData> tagDatas, String dateRfc3339, String version) {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        XmlDocumentWriter xmlDocumentWriter = new XmlDocumentWriter(xmlSerializer, writer);

        // get tag uid
        String uid = Stream.of(tagDatas).filter(t -> t.id.equals("UID")).findFirst().map(t -> t.data.toString()).orElse("");

        try {
            xmlDocumentWriter.setOutput();
            xmlDocumentWriter.startDocument();

            // <Nfc>
            xmlDocumentWriter.startTag("Nfc");

            // <FileInfo>
            xmlDocumentWriter.startTag(FILE_INFO_NODE);
            // addAttribute drops null or empty values, so a missing date, version or UID leaves
            // that attribute out, and parseGroup then produces no property for it.
            xmlDocumentWriter.addAttribute("generationDate", dateRfc3339);
            xmlDocumentWriter.addAttribute("generationDevice", "android");
            xmlDocumentWriter.addAttribute("generationVersion", version);
            xmlDocumentWriter.addAttribute("tagUid", uid);
            xmlDocumentWriter.endTag(FILE_INFO_NODE);

            // filter tagdata properties
            List<TagData> mainDataProps = filterPerCategory(tagDatas, MyApplication.getContext().getString(R.string.group_main));
            // Group names come from string resources and are compared ignoring case, so each
            // TagData.group must hold the same text as these resources.
            List<TagData> massPropertiesProps = filterPerCategory(tagDatas, MyApplication.getContext().getString(R.string.group_mass));
            List<TagData> geometricPropertiesProps = filterPerCategory(tagDatas, MyApplication.getContext().getString(R.string.group_geometric));
            List<TagData> partListProps = filterPerCategory(tagDatas, MyApplication.getContext().getString(R.string.group_parts));

            // MainData
            xmlDocumentWriter.startTag(MAIN_DATA);

            // nodeName and unit start empty for each tag, and only the case matching the tag's id
            // writes anything.
            for (TagData tag: mainDataProps) {
                String nodeName = "";
                String unit = "";

                // Each known code maps to a fixed element name. Numeric values are written with
                // toString(false) and a units attribute, the rest with toString() or the raw data.
                switch (tag.id) {
                    case "N":
                        nodeName = "Name";
                        // tag value = Name
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DU":
                        nodeName = "Description";
                        // tag value = description
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.data.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "Link":
                        nodeName = "Link";
                        // tag value = weblink
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.data.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    // Date tags write two elements. The version element holds the short_version
                    // string followed by the number, and mapToTagData reads the number back from
                    // the property that follows the date.
                    case "DV":
                        nodeName = "LastEdit";
                        // tag value = last edit date
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);

                        nodeName = "LastEditVersion";
                        // node: last edit version
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(String.format("%s%s", MyApplication.getContext().getString(R.string.short_version), tag.version.toString()));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "ID":
                        nodeName = "ID";
                        // tag value = ID
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "CT":
                        nodeName = "TargetCycle";
                        // tag value = target cycle
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "NS":
                        nodeName = "WriteOperations";
                        // tag value = write ops
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DC":
                        nodeName = "CreationDate";
                        // tag value = creation date
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        // node: creation version
                        nodeName = "CreationVersion";
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(String.format("%s%s", MyApplication.getContext().getString(R.string.short_version), tag.version.toString()));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "CL":
                        nodeName = "WorkCycle";
                        // tag value = work cycle
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addValue(tag.toString());
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "M":
                        nodeName = "Mass";
                        unit = "kg cm^2";
                        // tag value = mass
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        // The unit is written as an attribute rather than in the text, so
                        // parseGroup reads it into Unit separately from the value.
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DiX":
                        nodeName = "DiX";
                        unit = "mm";
                        // tag value = dix
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DiY":
                        nodeName = "DiY";
                        unit = "mm";
                        // tag value = diy
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DiZ":
                        nodeName = "DiZ";
                        unit = "mm";
                        // tag value = diz
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                }
            }
            xmlDocumentWriter.endTag(MAIN_DATA);

            // MassProperties
            xmlDocumentWriter.startTag(MASS_PROPERTIES);

            // Same pattern as MainData: each recognized code gets an element of the same name
            // carrying its unit attribute.
            for (TagData tag: massPropertiesProps) {
                String nodeName = "";
                String unit = "";

                switch (tag.id) {
                    case "Jx":
                        nodeName = "Jx";
                        unit = "kg cm^2";
                        // tag value = jx
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "Jy":
                        nodeName = "Jy";
                        unit = "kg cm^2";
                        // tag value = jy
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "Jz":
                        nodeName = "Jz";
                        unit = "kg cm^2";
                        // tag value = jz
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "Gx":
                        nodeName = "Gx";
                        unit = "mm";
                        // tag value = gx
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "Gy":
                        nodeName = "Gy";
                        unit = "mm";
                        // tag value = gy
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "Gz":
                        nodeName = "Gz";
                        unit = "mm";
                        // tag value = gz
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "RJ1":
                        nodeName = "RJ1";
                        unit = "rad";
                        // tag value = rj1
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "RJ2":
                        nodeName = "RJ2";
                        unit = "rad";
                        // tag value = rj2
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "RJ3":
                        nodeName = "RJ3";
                        unit = "rad";
                        // tag value = rj3
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                }
            }
            xmlDocumentWriter.endTag(MASS_PROPERTIES);

            // GeometricProperties
            xmlDocumentWriter.startTag(GEOMETRIC_PROPERTIES);

            // Only the six codes below are written, and any other tag in this group is dropped.
            for (TagData tag: geometricPropertiesProps) {
                String nodeName = "";
                String unit = "";

                switch (tag.id) {
                    case "DX":
                        nodeName = "DX";
                        unit = "mm";
                        // tag value = dx
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DY":
                        nodeName = "DY";
                        unit = "mm";
                        // tag value = dy
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "DZ":
                        nodeName = "DZ";
                        unit = "mm";
                        // tag value = dz
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "R1":
                        nodeName = "R1";
                        unit = "rad";
                        // tag value = r1
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "R2":
                        nodeName = "R2";
                        unit = "rad";
                        // tag value = r2
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                    case "R3":
                        nodeName = "R3";
                        unit = "rad";
                        // tag value = r3
                        xmlDocumentWriter.startTag(nodeName);
                        xmlDocumentWriter.addAttribute(UNITS_ATTRIBUTE, unit);
                        xmlDocumentWriter.addValue(tag.toString(false));
                        xmlDocumentWriter.endTag(nodeName);
                        break;
                }
            }
            xmlDocumentWriter.endTag(GEOMETRIC_PROPERTIES);

            // PartList
            xmlDocumentWriter.startTag(PART_LIST);

            // Each part-list tag becomes an element named after its id, holding three children.
            // parseDistintcs and mapToTagData read these back by position, so they must stay in
            // the order name, edition, quantity.
            for (TagData tag: partListProps) {

                // The id is used directly as an element name, so it has to be a valid XML name for
                // the serializer to accept it.
                String id = tag.id;

                // tag header

                xmlDocumentWriter.startTag(id);

                xmlDocumentWriter.startTag("PartListName");
                xmlDocumentWriter.addValue(tag.toString());
                xmlDocumentWriter.endTag("PartListName");

                xmlDocumentWriter.startTag("Edition");
                xmlDocumentWriter.addValue(tag.edition.toString());
                xmlDocumentWriter.endTag("Edition");

                xmlDocumentWriter.startTag("Quantity");
                xmlDocumentWriter.addValue(tag.quantity.toString());
                xmlDocumentWriter.endTag("Quantity");

                xmlDocumentWriter.endTag(id);
            }
            xmlDocumentWriter.endTag(PART_LIST);

            xmlDocumentWriter.endTag("Nfc");
            xmlDocumentWriter.endDocument();
            // close only flushes the serializer; the text stays in the StringWriter that toString
            // reads below.
            xmlDocumentWriter.close();

        } catch(IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Returns the buffered text, which after an exception holds only what was written before
        // it.
        return xmlDocumentWriter.toString();
    }

    // Parser Internals
    private List<XmlDesfireProperty> parseGroup(String groupName) {
    	// Collects the child elements of every root child named groupName, so repeated groups are
    	// merged in document order. Each property keeps its element name, its full text content
    	// and, when present, its units attribute.
    	List<XmlDesfireProperty> xmlDesfires = new ArrayList<>();
    	
        NodeList nodeList = doc.getDocumentElement().getChildNodes();

		for (int i = 0; i < nodeList.getLength(); i++) {
    		
			// Only direct children of the root are checked; a group nested deeper is not found.
			if(nodeList.item(i).getNodeName().equals(groupName)) {
        		NodeList childs = nodeList.item(i).getChildNodes();

				// Read the tagUid attribute of the group, if present
				Element elementUid = (Element) nodeList.item(i);
				// setTagData writes tagUid only on FileInfo, but it is read from whichever group
				// carries it.
				if (elementUid.hasAttribute("tagUid")) {
					XmlDesfireProperty xmlDesfire = new XmlDesfireProperty();
					xmlDesfire.Name = "tagUid";
					xmlDesfire.Value = elementUid.getAttribute("tagUid");

					xmlDesfires.add(xmlDesfire);
				}

        		for (int j = 0; j < childs.getLength() ; j++) {
        			// Only text nodes are skipped, and every other child is cast to Element, so a
        			// group's children are expected to be elements or whitespace.
        			if(childs.item(j).getNodeName().equals(EMPTY_NODE)) continue;
        			
        			Element childElement = (Element)childs.item(j);
        			
        			XmlDesfireProperty xmlDesfire = new XmlDesfireProperty();
        			xmlDesfire.Name = childElement.getNodeName();
        			xmlDesfire.Value = childElement.getTextContent();
        			if(childElement.hasAttribute(UNITS_ATTRIBUTE)) xmlDesfire.Unit = childElement.getAttribute(UNITS_ATTRIBUTE);
        			
        			xmlDesfires.add(xmlDesfire);    
        		}
        	}
        }
        
        return xmlDesfires;
    }
    
    /**
     * Reads each element child of PartList as one entry. Its element name becomes the header, and
     * its own element children, in order, become name/value pairs with no units.
     */
    private List<XmlDesfireDistinct> parseDistintcs() {
    	List<XmlDesfireDistinct> xmlDesfireDistincts = new ArrayList<>();
    	
    	NodeList nodeList = doc.getDocumentElement().getChildNodes();

		for (int i = 0; i < nodeList.getLength(); i++) {
			if(nodeList.item(i).getNodeName().equals(PART_LIST)) {
				// As in parseGroup, several PartList elements under the root add their entries to
				// the same list.
				NodeList childs = ((Element)nodeList.item(i)).getChildNodes();
				
				for (int j = 0; j < childs.getLength(); j++) {
					if(childs.item(j).getNodeName().equals(EMPTY_NODE)) continue;

					XmlDesfireDistinct xmlDesfire = new XmlDesfireDistinct();
					
					Element childElement = (Element)childs.item(j);
					xmlDesfire.Header = childElement.getNodeName();
					
					NodeList distincts = childElement.getChildNodes();
					
					for (int z = 0; z < distincts.getLength(); z++) {
						if(distincts.item(z).getNodeName().equals(EMPTY_NODE)) continue;
						
						XmlDesfireBaseProperty xmlDesfireBase = new XmlDesfireBaseProperty();
						xmlDesfireBase.Name = distincts.item(z).getNodeName();
						xmlDesfireBase.Value = distincts.item(z).getTextContent();
						
						xmlDesfire.xmlDesfires.add(xmlDesfireBase);
					}
					
					xmlDesfireDistincts.add(xmlDesfire);
				}
			}
        }
    	
    	return xmlDesfireDistincts;
    }
    
    // Tag Mapping
    private void mapXmlToTagData() {
    	// Property tags come first, then one tag for each part-list entry, appended in document
    	// order.
    	tagDatas = mapToTagData();
    	
    	for (XmlDesfireDistinct xmlDesfireDistinct : desfireData.PartList) {
    		tagDatas.add(mapToTagData(xmlDesfireDistinct));
    	}
    }
    //Added editing constraints
    private void addEditingConstraints(TagData tag){
        // Sets editing limits by code name: numeric codes get a minimum and maximum, the three
        // text codes get a character limit, and any other code is left without limits.
        switch (tag.id){
            case "Jx":
            case "Jy":
            case "Jz":
            case "DiX":
            case "DiY":
            case "DiZ":
                tag.setMinMax(0.0f, 6553.5f);
                break;
            case "ID":
                tag.setMinMax(0.0f, 255.0f);
                break;
            case "R1":
            case "R2":
            case "R3":
            case "RJ1":
            case "RJ2":
            case "RJ3":
                tag.setMinMax(-3.2768f, 3.2767f);
                break;
            case "DX":
            case "DY":
            case "DZ":
            case "Gx":
            case "Gy":
            case "Gz":
                tag.setMinMax(-3276.8f, 3276.7f);
                break;
            case "NS":
            case "CL":
            case "CT":
                tag.setMinMax(0.0f, 16777215.0f);
                break;
            case "M":
                tag.setMinMax(0.0f, 655.35f);
                break;
            case "N": tag.setCharactersLimit(20);
                break;
            case "DU": tag.setCharactersLimit(128);
                break;
            case "Link": tag.setCharactersLimit(256);
                break;
        }
    }

    /**
     * For each parsed property, adds a UID tag when the property is tagUid, then searches the
     * DesfireFile fields for one whose XML name matches and builds a TagData from that object's
     * code, name, group, visibility, type, unit and index. At most one tag is built per property
     * because the field loop stops at the first match.
     */
    private List<TagData> mapToTagData() {
    	List<TagData> tags = new ArrayList<>();
    	
    	for (int i = 0; i < desfireData.XmlDesfireProperty.size(); i++) {
    		XmlDesfireProperty xmlDesfire = desfireData.XmlDesfireProperty.get(i);

			if (xmlDesfire.Name.equals("tagUid")) {

				tags.add(new TagData(xmlDesfire.Value, "UID", MyApplication.loadResources().getString(R.string.TAG_UID), DesfireObjectConstants.MAINDATA_GROUP, TagVisibility.simple, TagDataType.string, "", 0));

			}

			DesfireFile desfireFile = new DesfireFile();
			// Every declared field is tried in turn. A field that can't be read or isn't a
			// DesfireObject raises an exception that is printed and the search moves on; null
			// fields are ignored.
			Field[] fields = desfireFile.getClass().getDeclaredFields();
			
			for (Field field : fields) {
				field.setAccessible(false);
				
				try {
					DesfireObject object = (DesfireObject) field.get(desfireFile);
					
					// Names are compared ignoring case, and the first matching field wins.
					if(object != null && xmlDesfire.Name.equalsIgnoreCase(object.getXmlName())) {
						TagData tag = new TagData(xmlDesfire.Value, object.getCodeName(), object.getFamilyName(), object.getGroup(), object.getVisibility(), object.getDataType(), object.getUnit(), object.getIndex());

                        //Added editing constraints
						addEditingConstraints(tag);

						// For a date, the next property in the list supplies the version: the
						// first run of digits in its text is parsed, so a letter prefix followed
						// by 12 gives version 12, and text with no digits leaves the version as
						// constructed. The loop index is not advanced, so that version property is
						// also visited on its own in the next pass.
						if(object.getDataType() == TagDataType.date) {
							// The date version is in the following property
							xmlDesfire = desfireData.XmlDesfireProperty.get(i + 1);

							Pattern pattern = Pattern.compile("\\d+");
						    Matcher matcher = pattern.matcher(xmlDesfire.Value);

						    if(matcher.find()){
						    	tag.version = Integer.parseInt(matcher.group());
						    }

						}
						
						tags.add(tag);
						break;
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassCastException e) {
					e.printStackTrace();
				}
			}
		}
    	
    	return tags;
    }
    
    /**
     * Builds a parts-group tag from one entry, using the header as both its id and its name and
     * the first child's value as its data. The entry needs at least three children in the order
     * setTagData writes them: name, edition, quantity.
     */
    private TagData mapToTagData(XmlDesfireDistinct xmlDesfireDistinct){
    	TagData tag = new TagData(xmlDesfireDistinct.xmlDesfires.get(0).Value, xmlDesfireDistinct.Header, xmlDesfireDistinct.Header, DesfireObjectConstants.PARTS_GROUP, TagVisibility.advanced, TagDataType.distinct, "",false, 0);

		// Check editable limit
        tag.setCharactersLimit(20); //Questo È IL LIMITE DI CARATTERI
		// A Link header gets the larger limit of 256, the same as the Link text property in
		// addEditingConstraints.
		if(tag.id.equals("Link")){
		    tag.setCharactersLimit(256);
		}

    	tag.setEdition(new DistinctEdition(xmlDesfireDistinct.xmlDesfires.get(1).Value));

    	try {
			// A non-numeric quantity is printed and left unset, and the tag is still returned.
			tag.setQuantity(Integer.parseInt(xmlDesfireDistinct.xmlDesfires.get(2).Value));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
    	
    	return tag;
    }
    
    // Tag filtering
    private List<TagData> filterPerCategory(List<TagData> tags, String category) {
    	// Keeps tags in input order and compares the group names ignoring case.
    	List<TagData> filteredTags = new ArrayList<>();
    	
    	for (TagData tagData : tags) {
			if(tagData.group.equalsIgnoreCase(category)) {
				filteredTags.add(tagData);
			}
		}
    	
    	return filteredTags;
    }
}
