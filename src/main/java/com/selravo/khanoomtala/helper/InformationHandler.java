/*
 * Parses restaurant-information XML through SAX callbacks into InformationGetterSetter records
 * kept in itemsList. startElement clears the text accumulators and creates a new record at each
 * DemoRestaurant tag. characters appends element text while buffering is on. endElement copies the
 * collected text into the record's matching setter and appends the record when DemoRestaurant
 * closes. Tag names are matched case-insensitively on localName, which SAX leaves empty unless the
 * parser is namespace-aware, so no field is read without that setting. Call getItemsList after
 * parsing completes.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one InformationGetterSetter per DemoRestaurant element and collects it
 * in itemsList.
 */
public class InformationHandler extends DefaultHandler{
	/**
	 * Text of the most recently started element, since every start tag resets it.
	 */
	String currentValue;
	String abt,contactDetails,businessDetails,abtTitle,fb,tw,yt;
	/**
	 * Second accumulator, reset only at the DemoRestaurant, AboutDetails, ContactDetails,
	 * BusinessDetails and social-link start tags; it stays null until one of them arrives, so no
	 * text may reach characters before that.
	 */
	StringBuffer buff = null;
	boolean buffering = false;
	/**
	 * Record under construction; it is null until the first DemoRestaurant start tag, so any field
	 * end tag before that throws NullPointerException.
	 */
	InformationGetterSetter item = null;
	
	private ArrayList<InformationGetterSetter> itemsList = new ArrayList<InformationGetterSetter>();
	
	/**
	 *  getter for data
	 * @return array list of data
	 */
	public ArrayList<InformationGetterSetter> getItemsList(){
		// Returns the same list the parse fills, not a copy.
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
			if (localName.equalsIgnoreCase("DemoRestaurant")) {
				item = new InformationGetterSetter();
				buff = new StringBuffer("");
				
			} // if

			if (localName.equalsIgnoreCase("AboutDetails")) {
				buff = new StringBuffer("");
				buffering = true;
			} // if

			if (localName.equalsIgnoreCase("ContactDetails")) {
				buff = new StringBuffer("");
				buffering = true;
			} // if

			if (localName.equalsIgnoreCase("BusinessDetails")) {
				buff = new StringBuffer("");
				buffering = true;
			} // if

			if (localName.equalsIgnoreCase("FacebookLink")) {
				buff = new StringBuffer("");
				buffering = true;
			} // if

			if (localName.equalsIgnoreCase("TwitterLink")) {
				buff = new StringBuffer("");
				buffering = true;
			} // if

			if (localName.equalsIgnoreCase("YoutubeLink")) {
				buff = new StringBuffer("");
				buffering = true;
			} // if  
 
	  } // startElement
	  
	  
	  @Override
	  public void characters(char[] ch, int start, int length)
	      throws SAXException {
		  
		  // SAX may split one element's text over several calls, so both accumulators append
		  // rather than assign.
		  if (buffering) {
				currentValue += new String(ch, start, length);
				buff.append(ch, start, length);
			}
		
	  
	  }
	  
	  @Override
	  public void endElement(String namespaceURI, String localName, String qName)
	      throws SAXException {
		  // Clearing buffering at every end tag means text between a child's end tag and the
		  // parent's end tag is not collected.
		  buffering = false;
		  if (localName.equalsIgnoreCase("UpdateStatus")) {
			  buffering = false;
			  item.setUpdateStatus(currentValue);
				}
		  
		  else if (localName.equalsIgnoreCase("AboutTitle")) {
			  buffering = false;
			  item.setAboutTitle(currentValue);
			  
				}
		  
		  else if  (localName.equalsIgnoreCase("AboutDetails")) {
			  buffering = false;
			  item.setAboutDetails(currentValue);
			  
				}
		  
		  	else if  (localName.equalsIgnoreCase("ContactDetails")) {
			  buffering = false;
              item.setContactDetails(currentValue);
			  
				}
			else if (localName.equalsIgnoreCase("BusinessDetails")) {
				  buffering = false;
				  // BusinessDetails reads buff, which nested unlisted start tags do not reset; for
				  // "a<b>x</b>c", buff ends as "ax" while currentValue would hold only "x".
				  businessDetails = buff.toString();
	              item.setBusinessDetails(businessDetails);
		       } else if (localName.equalsIgnoreCase("FacebookLink")) {
			  buffering = false;
			  // The link fields receive a copy of buff, but the setters get currentValue; the two
			  // match unless the link element has nested elements.
			  fb = buff.toString();
			  item.setFacebookLink(currentValue);
		       } else if (localName.equalsIgnoreCase("TwitterLink")) {
			  buffering = false;
			  tw = buff.toString();
			  item.setTwitterLink(currentValue);
		       } else if (localName.equalsIgnoreCase("YoutubeLink")) {
			  buffering = false;
			  yt = buff.toString();
			  item.setYoutubeLink(currentValue);
		       } else if (localName.equalsIgnoreCase("BgImageUrl")) {		    	  
			  item.setBgImageUrl(currentValue);
		       } else if (localName.equalsIgnoreCase("BgImageName")) {
			  item.setBgImageName(currentValue);
		       } else if (localName.equalsIgnoreCase("AddressLine1")) {
			  item.setAddressLine1(currentValue);
		       } else if (localName.equalsIgnoreCase("AddressLine2")) {
			  item.setAddressLine2(currentValue);
		       } else if (localName.equalsIgnoreCase("AddressLine3")) {
			  item.setAddressLine3(currentValue);
		       } else if (localName.equalsIgnoreCase("AddressLine4")) {
			  item.setAddressLine4(currentValue);
		       } else if (localName.equalsIgnoreCase("AddressLine5")) {
			  item.setAddressLine5(currentValue);
		       } else if (localName.equalsIgnoreCase("Phone")) {
			  item.setPhone(currentValue);
		       } else if (localName.equalsIgnoreCase("Email")) {
			  item.setEmail(currentValue);
		       } else if (localName.equalsIgnoreCase("Website")) {
			  item.setWebsite(currentValue);
		       } else if (localName.equalsIgnoreCase("Fax")) {
			  item.setFax(currentValue);
		       } else if (localName.equalsIgnoreCase("Latitude")) {
			  item.setLatitude(currentValue);
		       } else if (localName.equalsIgnoreCase("Longitude")) {
			  item.setLongitude(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour1")) {
			  item.setWorkingHour1(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour2")) {
			  item.setWorkingHour2(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour3")) {
			  item.setWorkingHour3(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour4")) {
			  item.setWorkingHour4(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour5")) {
			  item.setWorkingHour5(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour6")) {
			  item.setWorkingHour6(currentValue);
		       } else if (localName.equalsIgnoreCase("WorkingHour7")) {
			  item.setWorkingHour7(currentValue);
		       } else if (localName.equalsIgnoreCase("DemoRestaurant")) {
			  // A record is listed only when its DemoRestaurant end tag arrives, so several
			  // DemoRestaurant elements give several records in document order.
			  itemsList.add(item);
		  } // if

	  
	  } // endElement
}
