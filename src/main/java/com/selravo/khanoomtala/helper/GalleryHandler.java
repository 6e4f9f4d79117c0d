/*
 * Collects gallery image records from an XML feed while a SAX parser reads it, but only after the
 * feed has reported an update. Every start tag clears the text and turns buffering on, and a
 * Gallery start tag opens a new record. Each end tag turns buffering off and stores any
 * UpdateStatus value in a static string. If that string is "1", the end tag copies the text into
 * the record's matching field, or adds the record to the list at the Gallery end tag.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects GalleryGetterSetter items.
 */
public class GalleryHandler extends DefaultHandler {

	String currentValue = "";
	boolean buffering = false;
	/**
	 * Shared by all instances and kept between parses. Since it starts empty, records are ignored
	 * until an UpdateStatus element whose text is exactly "1" has closed, so that element must
	 * come before the Gallery elements.
	 */
	public static String glleryUpdateStatus ="";
	GalleryGetterSetter item = null;
	private ArrayList<GalleryGetterSetter> itemsList = new ArrayList<GalleryGetterSetter>();
	
	
	public ArrayList<GalleryGetterSetter> getItemsList() {
		return itemsList;

	}
   
	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,	String qName, 
			Attributes atts) throws SAXException {
		
		buffering = true;
		currentValue = "";

		if (localName.equalsIgnoreCase("DemoRestaurant")) {
			
		}else if (localName.equalsIgnoreCase("Gallery")) {
			item = new GalleryGetterSetter();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (buffering) {
			currentValue = currentValue
					+ new String(ch, start, length);
			
		}
	}

	@Override
	public void endElement(java.lang.String namespaceURI, String localName,
			String qName) throws SAXException {
		buffering = false;
		
		if (localName.equalsIgnoreCase("UpdateStatus")) {
			glleryUpdateStatus = currentValue;
			System.out.println("Gallery Update Status-"+ glleryUpdateStatus);
		}
		// Gallery items are only read when the feed reports an update
		if(glleryUpdateStatus.equalsIgnoreCase("1")){
			
		if (localName.equalsIgnoreCase("ImageId")) {
			item.setImageId(currentValue); 
			 
		} else if (localName.equalsIgnoreCase("imageUrl")) {
			item.setImageUrl(currentValue);
		} else if (localName.equalsIgnoreCase("imageName")) {
			item.setImageName(currentValue);
		} else if (localName.equalsIgnoreCase("Caption")) {
			item.setCaption(currentValue);
	    } else if (localName.equalsIgnoreCase("Description")) {
			item.setDescription(currentValue);
	    } else if (localName.equalsIgnoreCase("ImageDeleteStatus")) {
			item.setImageDeleteStatus(currentValue);
	    } else if (localName.equalsIgnoreCase("ImageActiveStatus")) {
			item.setImageActiveStatus(currentValue);
		} else if (localName.equalsIgnoreCase("ImageOrder")) {
			item.setImageOrder(currentValue);
		} else if (localName.equalsIgnoreCase("Gallery"))
			itemsList.add(item);
			}
	}
}
