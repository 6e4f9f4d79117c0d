/*
 * SAX handler that builds one CouponGetterSetter per Coupon element from the text of its cpId,
 * validno, activeNew, Name, Description, deleteStatus and activeStatus children, and appends it to
 * the list at the Coupon end tag. Any UpdateStatus text is saved in the static couponupdateStatus.
 * Unlike in CategoryHandler, fields are copied whatever that status holds. Text is gathered only
 * between a start tag and the next end tag, and field tags write into the most recently started
 * Coupon.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CouponHandler extends DefaultHandler {
	
	 private ArrayList<CouponGetterSetter> itemsList = null;
	
	 //Status
	 public static String couponupdateStatus=""; 
		 
		String currentValue="";
		boolean buffering=false;
		CouponGetterSetter item = null;
		 /**
		  * Gets the same chunks as currentValue. A fresh buffer is made at DemoRestaurant, at
		  * Coupon, and at each field tag listed below.
		  */
		 StringBuffer buff=null;
		 String couponName;
		 
		 public CouponHandler()
		 {
			 itemsList = new ArrayList<CouponGetterSetter>();
		 }

		 public ArrayList<CouponGetterSetter> getItemsList() {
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
			
			// Each Coupon start replaces item, so the fields that follow go to the coupon now
			// being read.
			if(localName.equalsIgnoreCase("Coupon")) {
	             item = new CouponGetterSetter();
	             buff = new StringBuffer("");
				 buffering = true;
	         }
			if(localName.equalsIgnoreCase("cpId")) {
	             buff = new StringBuffer("");
				 buffering = true;
	         }
			if(localName.equalsIgnoreCase("validno")) {
					buff = new StringBuffer("");
					buffering = true;
			}
			if(localName.equalsIgnoreCase("activeNew")) {
				buff = new StringBuffer("");
				buffering = true;
			}
			if(localName.equalsIgnoreCase("Name")) {
				buff = new StringBuffer("");
				buffering = true;
			}
			if(localName.equalsIgnoreCase("Description")) {
				buff = new StringBuffer("");
				buffering = true;
			}
			if(localName.equalsIgnoreCase("deleteStatus")) {
		             buff = new StringBuffer("");
					 buffering = true;
		    }
			if(localName.equalsIgnoreCase("activeStatus")) {
	             buff = new StringBuffer("");
				 buffering = true;
	        }
			
		}

		@Override
		public void characters(char[] ch, int start, int length) 
		{
			if(buffering) 
			{  
				// Every characters() chunk up to the end tag is kept, and buff receives the same
				// chunks.
				currentValue = currentValue + new String(ch, start, length);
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
				couponupdateStatus=currentValue;
			}
				// Tags are matched by localName ignoring case, so name and NAME both set the
				// coupon's Name.
				if(localName.equalsIgnoreCase("cpId")) {
					buffering = false;
					item.setCouponId(currentValue);
					
				}else if(localName.equalsIgnoreCase("validno")) {
					buffering = false;
					item.setValidNo(currentValue);
					
				}else if(localName.equalsIgnoreCase("activeNew")) {
					item.setActiveNew(currentValue);
					
				}else if(localName.equalsIgnoreCase("Name")) {
					item.setName(currentValue);
					
				}else if(localName.equalsIgnoreCase("Description")) {
					item.setDescription(currentValue);
					
				}else if(localName.equalsIgnoreCase("deleteStatus")) {
					item.setDeleteStatus(currentValue);
					
				}else if(localName.equalsIgnoreCase("activeStatus")) {
					item.setActiveStatus(currentValue);
					
				}else if(localName.equalsIgnoreCase("Coupon")) {
					// Added only at the Coupon end tag, after its child elements have closed.
					itemsList.add(item);
				
			}
	
			
		}
	

}
