/*
 * Parses product XML into ProductGetterSetter records. startElement clears currentValue on every
 * tag, creates a record at each product tag and resets buff at the root, product, name,
 * description and image tags. characters appends text to both accumulators. endElement stores
 * UpdateStatus in the static productUpdateStatus and, only while it is "1", copies text into the
 * current record and lists the record when product closes. Name, description and image fields are
 * read from buff, the rest from currentValue.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProductHandler extends DefaultHandler{
	/**
	 * These keep the last stored name, description and image values after parsing; each later
	 * product overwrites them.
	 */
	String proName,proDesc,imageName,imageUrl;
	String currentValue="";
	boolean buffering = false;
	/**
	 * Null until the first product start tag; field end tags before it throw NullPointerException
	 * when the status is "1".
	 */
	ProductGetterSetter item = null;
	/**
	 * Static, so the status outlasts one parse and applies to the next until an UpdateStatus end
	 * tag replaces it; it must end before the products for them to be kept.
	 */
	public static String productUpdateStatus="";
	private ArrayList<ProductGetterSetter> itemsList = new ArrayList<ProductGetterSetter>();
	
	StringBuffer buff = null;


	/**
	 *  getter for data
	 * @return array list of data
	 */
	public ArrayList<ProductGetterSetter> getItemsList(){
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
				buff = new StringBuffer("");
				buffering = true;
			}//if

		  if (localName.equalsIgnoreCase("product")) {
			  item = new ProductGetterSetter();
			  buff = new StringBuffer("");
				buffering = true;
			 }//if
		  
		  if (localName.equalsIgnoreCase("productName")) {
				buff = new StringBuffer("");
				buffering = true;
			}//if
		  // Each tag matches at most one of these branches, so the else chain behaves like
		  // separate checks.
		  if (localName.equalsIgnoreCase("productDesc")) {
				buff = new StringBuffer("");
				buffering = true;
			}//if
		  else if (localName.equalsIgnoreCase("imageName")) {
				buff = new StringBuffer("");
				buffering = true;
			}//if
		  else if (localName.equalsIgnoreCase("imageUrl")) {
				buff = new StringBuffer("");
				buffering = true;
			}//if
	  }
	  

	  @Override
	  public void characters(char[] ch, int start, int length) {

		  if (buffering) {
			  currentValue += new String(ch, start, length);
			  // Buffering stays on until the end tag, so buff and currentValue both get every chunk
			  // of the element's text.
			  buff.append(ch, start, length);
		  } 
		
	  }

	  @Override
	  public void endElement(String namespaceURI, String localName, String qName)
	      throws SAXException {
		  buffering = false;
		  if (localName.equalsIgnoreCase("UpdateStatus")) {
			  productUpdateStatus = currentValue;
		  }
		  if(productUpdateStatus.equalsIgnoreCase("1")){
		  
			  // productId has no buff reset at its start tag, so it is read from currentValue.
			  if (localName.equalsIgnoreCase("productId")) {
				  buffering = false;
				  item.setProductId(currentValue);
			  }//if
			  
		  else if (localName.equalsIgnoreCase("productName")) {
			  buffering = false;
			  proName = buff.toString();
			  item.setProductName(proName);
		  } //if
		  
		  else if (localName.equalsIgnoreCase("productDesc")) {
			  buffering = false;
			  proDesc = buff.toString();
			  item.setProductDesc(proDesc);
			 } //if
		  else if (localName.equalsIgnoreCase("imageName")){
			  buffering = false;
			  imageName = buff.toString();
			  item.setImageName(imageName);
		 } //if
		  else if (localName.equalsIgnoreCase("imageUrl")){
			  buffering = false;
			  imageUrl = buff.toString();
			  item.setImageUrl(imageUrl);
		 } //if
			  
		  else if (localName.equalsIgnoreCase("productPrice")){
			  // Price and the fields below are stored as raw strings, without number parsing.
			  item.setProductPrice(currentValue);
		 }
		  
		  else if (localName.equalsIgnoreCase("CatId")) {
			  item.setCatId(currentValue);
			 } //if
		  
		  else if (localName.equalsIgnoreCase("productDeleteStatus")) {
			  item.setProductDeleteStatus(currentValue);
			 } //if
		  
		  else if (localName.equalsIgnoreCase("productStatus")) {
			  item.setProductStatus(currentValue);
			 } //if
		  
		  else if (localName.equalsIgnoreCase("productOrder")) {
			  item.setProductOrder(currentValue);
			 } //if
		  
		  else if (localName.equalsIgnoreCase("serviceStatus")) {
			  item.setServiceStatus(currentValue);
			 } //if
		  
		  else if  (localName.equalsIgnoreCase("product")) {
			  // Records are appended in document order when each product element closes.
			  itemsList.add(item);
		  } // if
		  
		  }
		  
	  } // endElement

}
