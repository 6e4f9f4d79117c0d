/*
 * Turns an XML deal feed into a list of deal records during SAX parsing. Each Deal start tag makes
 * a new record, the tags inside it set its fields from their text when they close, and the Deal
 * end tag adds the record to the list. Text is gathered only between a start tag and the next end
 * tag, because startElement turns buffering on and clears the text and endElement turns it off.
 * The feed's UpdateStatus text goes into a static string that all instances share; it starts as
 * the empty string.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DealHandler extends DefaultHandler {

	String  dealName, currentValue = "";
	boolean buffering = false;
	/**
	 * Holds the text of the last UpdateStatus element closed by any instance; empty until one is
	 * read, and not reset between parses.
	 */
	public static String dealupdateStatus ="";
	/**
	 * The current deal; created at each Deal start tag and null before the first one, so every
	 * field tag is expected to sit inside a Deal element.
	 */
	DealGetterSetter item = null;
	private ArrayList<DealGetterSetter> itemsList = new ArrayList<DealGetterSetter>();
	StringBuffer buff = null;

	/**
	 * Returns the same list object the handler fills, so read it after parsing has finished.
	 */
	public ArrayList<DealGetterSetter> getItemsList() {
		return itemsList;

	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// Reset at every start tag, so a field's value is only the text between its own tags; for
		// example "<dealName>Lunch</dealName>" gives "Lunch".
		buffering = true;
		currentValue = "";

		if (localName.equalsIgnoreCase("DemoRestaurant")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("Deal")) {
			item = new DealGetterSetter();
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("sId")) { 
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("imageUrl")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("imageName")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("dealName")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("Description")) {
			buff = new StringBuffer("");
			buffering = true;
		}
		
		if (localName.equalsIgnoreCase("shortDescription")) {
			buff = new StringBuffer("");
			buffering = true;
		}
		
		if (localName.equalsIgnoreCase("deleteStatus")) {
			buff = new StringBuffer("");
			buffering = true;
		}
		
		if (localName.equalsIgnoreCase("activeStatus")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("startDate")) {
			buff = new StringBuffer("");
			buffering = true;
		}
		if (localName.equalsIgnoreCase("endDate")) {
			buff = new StringBuffer("");
			buffering = true;
		}
	}

	/**
	 * Buffering stays on until the end tag, so a value split across several callbacks is kept
	 * whole.
	 */
	public void characters(char[] ch, int start, int length) {
		if (buffering) {
			currentValue = currentValue
					+ new String(ch, start, length);
			buff.append(ch, start, length);
		}
	}

	public void endElement(java.lang.String namespaceURI, String localName,
			String qName) throws SAXException {
		// Closing any tag stops collection, so whitespace between elements does not leak into the
		// next value.
		buffering = false;
		
		if (localName.equalsIgnoreCase("UpdateStatus")) {
			dealupdateStatus = currentValue;
		}
		
		// Each field is stored as raw text, dates included, with no parsing or trimming; an
		// element with no text stores the empty string.
		if (localName.equalsIgnoreCase("sId")) {
			buffering = false;
			item.setDealId(currentValue);
		} else if (localName.equalsIgnoreCase("imageUrl")) {
			buffering = false;
			item.setImageUrl(currentValue);
		} else if (localName.equalsIgnoreCase("imageName")) {
			item.setImageName(currentValue);  
		} else if (localName.equalsIgnoreCase("dealName")) {
			item.setName(currentValue);
	    } else if (localName.equalsIgnoreCase("Description")) {
			item.setDescription(currentValue);
	    } else if (localName.equalsIgnoreCase("shortDescription")) {
			item.setShortDescription(currentValue);
	    } else if (localName.equalsIgnoreCase("deleteStatus")) {
			item.setDeleteStatus(currentValue);
	    } else if (localName.equalsIgnoreCase("activeStatus")) {
			item.setActiveStatus(currentValue);
		} else if (localName.equalsIgnoreCase("startDate")) {
			item.setStartDate(currentValue);
		} else if (localName.equalsIgnoreCase("endDate")) {
			item.setEndDate(currentValue);
		} else if (localName.equalsIgnoreCase("Deal"))
			itemsList.add(item);
		
	}
}
