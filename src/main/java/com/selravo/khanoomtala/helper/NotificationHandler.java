/*
 * Parses notification XML into NotificationGetterSetter records. Every start tag clears
 * currentValue, characters collects text, and endElement stores it on the current item or, for
 * UpdateStatus, in the static notiUpdateStatus. Field and notification end tags take effect only
 * while that status is "1", so UpdateStatus must close before the notifications it governs.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NotificationHandler  extends DefaultHandler{
	
	String currentValue="";
	boolean buffering = false;
	NotificationGetterSetter item = null;
	/**
	 * Static, so the value survives across handler instances and parses; a new parse starts with
	 * whatever the last UpdateStatus left.
	 */
	public static String notiUpdateStatus="";
	private ArrayList<NotificationGetterSetter> itemsList = new ArrayList<NotificationGetterSetter>();


	/**
	 *  getter for data
	 * @return array list of data
	 */
	public ArrayList<NotificationGetterSetter> getItemsList(){
		// Returns the list the parse fills, not a copy.
		return itemsList;
	}
	
	@Override
	  public void startDocument() throws SAXException {
	  } // startDocument

	  @Override
	  public void endDocument() throws SAXException {
	  }

	  @Override
	  public void startElement(String namespaceURI, String localName, String qName,
	      Attributes atts) throws SAXException {
		  buffering = true;
		  currentValue = "";
		  if (localName.equalsIgnoreCase("notification")) {
			  // A new record starts at each notification tag; field end tags before the first one
			  // throw NullPointerException when the status is "1".
			  item = new NotificationGetterSetter();
			 }
	  }

	  @Override
	  public void characters(char[] ch, int start, int length) {

		  if (buffering) {
			  // Buffering stays on until the end tag, so every chunk of an element's text is kept.
			  currentValue += new String(ch, start, length);
		  } 
		 
	  }

	  @Override
	  public void endElement(String namespaceURI, String localName, String qName)
	      throws SAXException {
		  buffering = false;
		  if (localName.equalsIgnoreCase("UpdateStatus")) {
			  notiUpdateStatus = currentValue;
			  System.out.println("Notification Update Status-"+notiUpdateStatus);
		  }
		  if(notiUpdateStatus.equalsIgnoreCase("1")){
			  
			  if (localName.equalsIgnoreCase("notId")) {
				  item.setNotId(currentValue);
			  }
			  else if (localName.equalsIgnoreCase("notName")) {
					item.setNotName(currentValue);
			  } // if
			  else if (localName.equalsIgnoreCase("Description")) {
				  item.setDesc(currentValue);
			  } // if
			  else if (localName.equalsIgnoreCase("startDate")) {
				  item.setStartDate(currentValue);
			  }
			  else if (localName.equalsIgnoreCase("notDeleteStatus")) {
				  item.setDelStatus(currentValue);
			  }
			  else if (localName.equalsIgnoreCase("notActiveStatus")) {
				  item.setStatus(currentValue);
			  }
			  else if  (localName.equalsIgnoreCase("notification")) {
				  // With a status other than "1", nothing is set or listed, so itemsList stays
				  // empty.
				  itemsList.add(item);
			  } // if
			  
		  }
		  
	  } // endElement
}
