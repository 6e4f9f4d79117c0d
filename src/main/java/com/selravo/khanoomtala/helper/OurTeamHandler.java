/*
 * Parses team XML into OurTeamGetterSetter records. startElement clears currentValue on every tag,
 * creates a record at each Team tag and resets buff at the Team, root and field tags. characters
 * appends text to both accumulators. endElement reads UpdateStatus into the static
 * teamupdateStatus and, only while it is "1", copies field text into the current record and lists
 * the record when Team closes, so UpdateStatus has to end before the Team elements for them to be
 * kept.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OurTeamHandler extends DefaultHandler{
	
	String currentValue="";
	boolean buffering = false;
	/**
	 * Record under construction, replaced at each Team start tag; field end tags before the first
	 * Team throw NullPointerException when the status is "1".
	 */
	OurTeamGetterSetter item = null;
	String teamName;
	/**
	 * Static, so it carries over between handler instances and parses until another UpdateStatus
	 * end tag replaces it.
	 */
	public static String teamupdateStatus="";
	private ArrayList<OurTeamGetterSetter> itemsList = new ArrayList<OurTeamGetterSetter>();
	
	/**
	 * Null until a DemoRestaurant, Team or field start tag creates it; characters appends to it
	 * whenever buffering is on, so no text may arrive earlier.
	 */
	StringBuffer buff = null;


	/**
	 *  getter for data
	 * @return array list of data
	 */
	public ArrayList<OurTeamGetterSetter> getItemsList(){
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
		  // buffering is already true from here on, so the later assignments in this method do not
		  // change it.
		  buffering = true;
		  currentValue = "";
		  if (localName.equalsIgnoreCase("DemoRestaurant")) {
				buff = new StringBuffer("");
				buffering = true;

			}// if
		  if (localName.equalsIgnoreCase("Team")) {
			  item = new OurTeamGetterSetter();
			  buff = new StringBuffer("");
				buffering = true;
			 }
		  
		  
		  if (localName.equalsIgnoreCase("teamId")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
		  
		  if (localName.equalsIgnoreCase("imageUrl")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
		  
		  if (localName.equalsIgnoreCase("imageName")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
		  
		  if (localName.equalsIgnoreCase("Name")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
		  
		  if (localName.equalsIgnoreCase("Description")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
		  
		  if (localName.equalsIgnoreCase("deleteStatus")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
		  
		  if (localName.equalsIgnoreCase("activeStatus")) {
				buff = new StringBuffer("");
				buffering = true;

			}//if
	  }

	  @Override
	  public void characters(char[] ch, int start, int length) {

		  if (buffering) {
			  currentValue += new String(ch, start, length);
			  // Buffering stays on until the end tag, so buff and currentValue both receive every
			  // chunk of the element's text.
			  buff.append(ch, start, length);
		  } 
		 
	  }

	  @Override
	  public void endElement(String namespaceURI, String localName, String qName)
	      throws SAXException {
		  // Every end tag stops collection, so text between a nested element's end and its
		  // parent's end is ignored.
		  buffering = false;
		  if (localName.equalsIgnoreCase("UpdateStatus")) {
			  teamupdateStatus = currentValue;
		  }
		  
		  // With any other status, including the initial empty string, no fields are set and no
		  // record is listed.
		  if(teamupdateStatus.equalsIgnoreCase("1")){
			  
			  if (localName.equalsIgnoreCase("teamId")){
				  buffering = false;
				  System.out.println("Team Id--"+currentValue);
				  item.setTeamId(currentValue);
			  }
			  
			  else if (localName.equalsIgnoreCase("imageUrl")){
				  buffering = false;
				  System.out.println("Deal URL--"+currentValue);
				  item.setImageUrl(currentValue);
			  }
			  
			  else if (localName.equalsIgnoreCase("imageName")){
				 item.setImageName(currentValue);
			  }
			  
			  else if (localName.equalsIgnoreCase("Name")){
					item.setName(currentValue);
			  }
			  
			  else if (localName.equalsIgnoreCase("Description")){
				  // buff was reset at the Description start tag, so here it holds the same text as
				  // currentValue.
				  item.setDescription(buff.toString());
			  }
			  
			  else if (localName.equalsIgnoreCase("deleteStatus")){
				  System.out.println("Deal del stats--"+currentValue);
				  item.setDeleteStatus(currentValue);
			  }
			  
			  else if (localName.equalsIgnoreCase("activeStatus")){
				  System.out.println("Deal actvstatus--"+currentValue);
				  item.setActiveStatus(currentValue);
			  }

			  else if  (localName.equalsIgnoreCase("Team")) {
				  // Records are appended in document order; a Team without its end tag is never
				  // listed.
				  itemsList.add(item);
			  } // if
			  
		  }
		  
	  } // endElement

}
