/*
 * SAX callback handler that turns each DemoRestaurant element into a CarmelinaUpdateGetterSetter
 * holding the text of its anyUpdate, dateUpdate and language children. startElement clears the
 * text buffer at every tag and creates the item at a DemoRestaurant start. characters appends text
 * while buffering is on. endElement copies the text into the item, or at the DemoRestaurant end
 * appends the item to the list that getItemsList returns.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CarmelinaUpdateHandler extends DefaultHandler {
	
	 private ArrayList<CarmelinaUpdateGetterSetter> itemsList = null;
	 
		/**
		 * currentValue is cleared at each start tag and buffering stops at each end tag, so only
		 * the text between a start tag and the next end tag is kept; text after a child element
		 * closes is dropped.
		 */
		String currentValue=""; boolean buffering=false;
		CarmelinaUpdateGetterSetter item = null;
		 
		 public CarmelinaUpdateHandler()
		 {
			 itemsList = new ArrayList<CarmelinaUpdateGetterSetter>();
		 }

		 
		 /**
		  * Returns the handler's own list rather than a copy; it stays empty until a
		  * DemoRestaurant end tag has been parsed.
		  */
		 public ArrayList<CarmelinaUpdateGetterSetter> getItemsList() {
				return itemsList;
			}

		@Override
		public void startDocument() throws SAXException
		{}
		                
		@Override
		public void endDocument() throws SAXException {
			
		}
		 

		/**
		 * Element names are matched by localName, ignoring case.
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName,
				Attributes atts) throws SAXException {
			buffering = true;
			currentValue = "";

			if(localName.equalsIgnoreCase("DemoRestaurant")) {
	             item = new CarmelinaUpdateGetterSetter();
	         }
		}

		@Override
		public void characters(char[] ch, int start, int length) 
		{
			if(buffering) 
			{  
				// Every characters() chunk up to the end tag is kept, so text the parser splits
				// stays whole.
				currentValue = currentValue + new String(ch, start, length);
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName)
				throws SAXException 
		{
			// The field tags need to sit inside a DemoRestaurant element, because item is created
			// only at its start tag.
			buffering = false;
			
			//Parsing
			if(localName.equalsIgnoreCase("anyUpdate")) {
				item.setUpdateStatus(currentValue);
			}
			else if(localName.equalsIgnoreCase("dateUpdate")) {
				item.setUpdateDate(currentValue);
			}else if(localName.equalsIgnoreCase("language")) {
				item.setLanguage(currentValue);
			}else if(localName.equalsIgnoreCase("DemoRestaurant")) {
				itemsList.add(item);	
			}	
		}
	

}
