/*
 * Reads an XML event feed through SAX callbacks and gathers one EventGetterSetter per Event
 * element. A start tag clears the shared text and turns buffering on, and characters adds the
 * text. An end tag turns buffering off and hands the text to the setter named by the tag; the
 * Event end tag puts the finished record in the list. UpdateStatus text lands in a public static
 * string, so its latest value can be seen across instances and parses.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventHandler extends DefaultHandler {

	String eventName, currentValue = "";
	boolean buffering = false;
	/**
	 * Starts empty and is overwritten by each UpdateStatus element closed by any EventHandler.
	 */
	public static String eventupdateStatus ="";
	public static String eventupdateDate ="";
	/**
	 * Set at each Event start tag; every field end tag writes into it, so those tags are expected
	 * inside an Event element.
	 */
	EventGetterSetter item = null;
	private ArrayList<EventGetterSetter> itemsList = new ArrayList<EventGetterSetter>();
	
   StringBuffer buff = null;

	/**
	 * Returns the handler's own list, which grows by one entry at each Event end tag.
	 */
	public ArrayList<EventGetterSetter> getItemsList() {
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
		// Clearing at every start tag keeps one element's text from running into the next: in
		// <Caption>Gala</Caption><Description>Dinner</Description>, Description starts from the
		// empty string and ends as "Dinner".
		buffering = true;
		currentValue = "";

		if (localName.equalsIgnoreCase("DemoRestaurant")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("Event")) {
			item = new EventGetterSetter();
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("eventId")) { 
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

		if (localName.equalsIgnoreCase("Caption")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("eventDateTime")) {
			buff = new StringBuffer("");
			buffering = true;
		}
		
		if (localName.equalsIgnoreCase("Description")) {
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

		if (localName.equalsIgnoreCase("imageOrder")) {
			buff = new StringBuffer("");
			buffering = true;
		}
	}

	/**
	 * Buffering stays on until the end tag, so every chunk of an element's text is stored.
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
		buffering = false;
		
		if (localName.equalsIgnoreCase("UpdateStatus")) {
			buffering = false;
			eventupdateStatus = currentValue;
		}
		
		// Values are stored untrimmed, so whitespace inside an element's own tags stays part of
		// the value; for example "<eventId> 7 </eventId>" stores " 7 ".
		if (localName.equalsIgnoreCase("eventId")) {
			buffering = false;
			item.setEventId(currentValue);
		} else if (localName.equalsIgnoreCase("imageUrl")) {
			buffering = false;
			item.setImageUrl(currentValue);
		} else if (localName.equalsIgnoreCase("imageName")) {
			buffering = false;
			item.setImageName(currentValue);  
		} else if (localName.equalsIgnoreCase("Caption")) {
			buffering = false;
			item.setCaption(currentValue);
		} else if (localName.equalsIgnoreCase("eventDateTime")) {
			buffering = false;
			item.setEventDateTime(currentValue);  
		} else if (localName.equalsIgnoreCase("Description")) {
			buffering = false;
			item.setDescription(currentValue);
	    } else if (localName.equalsIgnoreCase("deleteStatus")) {
			buffering = false;
			item.setDeleteStatus(currentValue);
	    } else if (localName.equalsIgnoreCase("activeStatus")) {
	    	buffering = false;
			item.setActiveStatus(currentValue);
		} else if (localName.equalsIgnoreCase("imageOrder")) {
			buffering = false;
			item.setImageOrder(currentValue);
		} else if (localName.equalsIgnoreCase("Event"))
			itemsList.add(item);
	}
}
