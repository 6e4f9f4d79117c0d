/*
 * SAX handler that builds a CategoryGetterSetter for each Category element and collects them for
 * getItemsList. Text is gathered between a start tag and the next end tag. endElement first stores
 * any UpdateStatus text in the static catupdateStatus. Field text is copied into the current item,
 * and finished items are added, only while that value equals "1", so UpdateStatus has to close
 * before the Category elements for any of them to be kept.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CategoryHandler extends DefaultHandler {
	
	 private ArrayList<CategoryGetterSetter> itemsList = null;
	 
	 //Status
	 public static String catupdateStatus="";
	 
		String currentValue=""; boolean buffering=false;
		CategoryGetterSetter item = null;
		 /**
		  * Gets the same text as currentValue. A new buffer is made at DemoRestaurant, Category,
		  * CatId and catName start tags, and every other tag appends to the current one.
		  */
		 StringBuffer buff=null;
		 String catName;
		 
		 public CategoryHandler()
		 {
			 itemsList = new ArrayList<CategoryGetterSetter>();
		 }

		 
		 public ArrayList<CategoryGetterSetter> getItemsList() {
				return itemsList;
			}

		@Override
		public void startDocument() throws SAXException
		{}
		                
		@Override
		public void endDocument() throws SAXException {
			
		}
		 

		@Override
		public void startElement(String namespaceURI, String localName, String qName,
				Attributes atts) throws SAXException {
			buffering = true;
			currentValue = "";

			if(localName.equalsIgnoreCase("DemoRestaurant")) {
				buff = new StringBuffer("");
				buffering = true;
	         }
			
			if(localName.equalsIgnoreCase("Category")) {
	             // A new item is made at each Category start, and child field tags write into
	             // whichever item was started last.
	             item = new CategoryGetterSetter();
	             buff = new StringBuffer("");
				 buffering = true;
	         }
			if(localName.equalsIgnoreCase("CatId")) {
	             buff = new StringBuffer("");
				 buffering = true;
	         }
			if(localName.equalsIgnoreCase("catName")) {
					buff = new StringBuffer("");
					buffering = true;
			}
			
		}

		@Override
		public void characters(char[] ch, int start, int length) 
		{
			if(buffering) 
			{  
				currentValue = currentValue + new String(ch, start, length);
				// buff gets the same chunks as currentValue, up to the end tag. A new buffer is
				// made only for the tags checked in startElement.
				buff.append(ch, start, length);
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName)
				throws SAXException 
		{
			buffering = false;
			
			//Parsing
			if(localName.equalsIgnoreCase("UpdateStatus")) {
				catupdateStatus=currentValue;
			}
			
			// Example: if UpdateStatus held "0", every later field and Category end is ignored and
			// getItemsList stays empty.
			if(catupdateStatus.equalsIgnoreCase("1"))
			{
				if(localName.equalsIgnoreCase("CatId")) {
					buffering = false;
					item.setCatId(currentValue);
					
				}else if(localName.equalsIgnoreCase("catName")) {
					buffering = false;
					item.setCatName(currentValue);
					
				}else if(localName.equalsIgnoreCase("catImageName")) {
					item.setCatImageName(currentValue);
					
				}else if(localName.equalsIgnoreCase("CatImage")) {
					item.setCatImage(currentValue);
					
				}else if(localName.equalsIgnoreCase("CatParentId")) {
					item.setCatParentId(currentValue);
					
				}else if(localName.equalsIgnoreCase("CatDeleteStatus")) {
					item.setCatDeleteStatus(currentValue);
					
				}else if(localName.equalsIgnoreCase("CatStatus")) {
					item.setCatStatus(currentValue);
					
				}else if(localName.equalsIgnoreCase("CatOrder")) {
					item.setCatOrder(currentValue);
					
				}else if(localName.equalsIgnoreCase("Category")) {
					// Items enter the list only at the Category end tag, after their fields have
					// been set.
					itemsList.add(item);
				}
				
			}
	
			
		}
	
}
