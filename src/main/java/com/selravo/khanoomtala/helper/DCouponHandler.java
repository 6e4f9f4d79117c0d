/*
 * Builds a list of coupon records from an XML feed while a SAX parser streams it. startElement
 * clears the shared text at every tag and opens a fresh record at each Coupon tag. characters
 * appends text while buffering is on. endElement copies the collected text into the matching field
 * of the open record, and adds the record to the list when Coupon closes. Any UpdateStatus text
 * goes into a static field instead, so it is shared by every instance and holds the last value
 * read; run the parse before calling getItemList.
 */
package com.selravo.khanoomtala.helper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DCouponHandler extends DefaultHandler {

	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	String dCouponName, currentValue = "";
	boolean buffering = false;
	/**
	 * Static, so a later parse by any instance overwrites it; it stays null until an UpdateStatus
	 * element has been closed.
	 */
	public static String updateStatus;
	/**
	 * Null until the first Coupon start tag; each field end tag writes into it, so field elements
	 * are expected inside a Coupon element.
	 */
	DCouponGetterSetter item = null;
	private ArrayList<DCouponGetterSetter> itemList = new ArrayList<DCouponGetterSetter>();
	
	StringBuffer buff = null;

	/**
	 * Returns the handler's own list rather than a copy, so records added by a later parse with
	 * the same handler appear in it too.
	 */
	public ArrayList<DCouponGetterSetter> getItemList() {
		return itemList;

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
		// Every start tag, matched or not, resets the text and turns buffering on, so a parent's
		// text before its first child is dropped once the child opens.
		buffering = true;
		currentValue = "";

		if (localName.equalsIgnoreCase("DemoRestaurant")) {
			buff = new StringBuffer("");
			buffering = true;
		}

		// A new record replaces the previous one here; the previous record was already put in the
		// list at its own end tag.
		if (localName.equalsIgnoreCase("Coupon")) {
			item = new DCouponGetterSetter();
			buff = new StringBuffer("");
			buffering = true;
		}

		if (localName.equalsIgnoreCase("coupons_id")) {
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

		if (localName.equalsIgnoreCase("couponName")) {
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
	 * Every chunk delivered up to the element's end tag is appended, so text the parser splits
	 * (e.g. around an entity reference) is kept whole.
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
		// Turning buffering off here drops the whitespace between a closing tag and the next
		// opening tag, so currentValue holds only the element's own text.
		buffering = false;

		if (localName.equalsIgnoreCase("UpdateStatus")) {
			updateStatus = currentValue;
		}

		// Trace for <Coupon><coupons_id>12</coupons_id></Coupon>: the coupons_id start tag clears
		// currentValue, characters makes it "12", and this branch stores "12" as the coupon id;
		// the Coupon end tag then adds the record. Tag names match case-insensitively.
		if (localName.equalsIgnoreCase("coupons_id")) {
			buffering = false;
			item.setCouponID(currentValue);
		} else if (localName.equalsIgnoreCase("imageUrl")) {
			buffering = false;
			item.setImgURL(currentValue);
		} else if (localName.equalsIgnoreCase("imageName")) {
			item.setImgName(currentValue);
		} else if (localName.equalsIgnoreCase("couponName")) {
			item.setCouponName(currentValue);
	    } else if (localName.equalsIgnoreCase("Description")) {
			item.setDesc(currentValue);
	    } else if (localName.equalsIgnoreCase("shortDescription")) {
				item.setSdesc(currentValue);
	    } else if (localName.equalsIgnoreCase("deleteStatus")) {
			item.setDelete(currentValue);
	    } else if (localName.equalsIgnoreCase("activeStatus")) {
			item.setActive(currentValue);
		} else if (localName.equalsIgnoreCase("startDate")) {
			// The date setters run inside try blocks, so an exception from them is printed and
			// parsing carries on with the next element instead of stopping.
			try {
				item.setsDate(currentValue);
				System.out.println("startDate:---" + item.getsDate());
			} catch (Exception e) {
				System.out.println(e);
			}
		} else if (localName.equalsIgnoreCase("endDate")) {
			try {
				item.seteDate(currentValue);

			} catch (Exception e) {
				System.out.println(e);
			}
		} else if (localName.equalsIgnoreCase("Coupon"))
			itemList.add(item);
		
	}
}
