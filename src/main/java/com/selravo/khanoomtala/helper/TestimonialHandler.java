/*
 * Parses a server XML response into TestimonialGetterSetter objects through SAX callbacks that
 * share currentValue, buff, buffering and item. Each start tag clears currentValue and turns
 * buffering on, characters appends the text to both currentValue and buff, and each end tag turns
 * buffering off and stores the text in the current item by tag name. An UpdateStatus element sets
 * the static testiUpdateStatus, and fields are stored and finished testimonial items added to
 * itemsList only while it equals "1". Name and Description take their text from buff, the other
 * fields from currentValue.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TestimonialHandler extends DefaultHandler{
    
    String name, desc;
    /**
     * Static, so it is shared by all instances and carries over into the next parse until a new
     * UpdateStatus element arrives.
     */
    public static String testiUpdateStatus = "";
    
    String currentValue = "";
    
    //For extracting data from XML file.
    boolean buffering = false;

    /**
     * Null until the first testimonial start tag; once the status is "1", field elements have to
     * sit inside a testimonial element.
     */
    TestimonialGetterSetter item = null;
    private ArrayList<TestimonialGetterSetter> itemsList = new ArrayList<TestimonialGetterSetter>();

    //For receiving all the elements
    StringBuffer buff = null;
    
    public ArrayList<TestimonialGetterSetter> getItemsList(){
        return itemsList;
    }
    
    @Override
    public void startDocument() throws SAXException {
        //Do Nothing
    }

    @Override
    public void endDocument() throws SAXException {
        //Do Nothing
    }

    @Override
    public void startElement(String namespaceURI, String localName,
            String qName, Attributes atts) throws SAXException {
        // Initialize the data
        
        buffering = true;
        // Clearing for every element means currentValue holds only the latest element's text, and
        // buffering is on for every tag, including UpdateStatus, which has no block of its own
        // below.
        currentValue = "";
        
        //Restaurant
        if (localName.equalsIgnoreCase("DemoRestaurant")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("testimonial")){
            // Besides creating the item, this resets buff, which starts out null; characters
            // appends to buff whenever buffering is on, so one of the listed tags, such as
            // DemoRestaurant, has to open before any text arrives.
            item = new TestimonialGetterSetter();
            
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("testimonialId")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("Name")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("Description")){
            buff = new StringBuffer("");
            buffering = true;
        
        }
        
        if (localName.equalsIgnoreCase("Description")){
            buff = new StringBuffer("");
            buffering = true;
        
        }
        
        if (localName.equalsIgnoreCase("Date")){
            buff = new StringBuffer("");
            buffering = true;
            System.out.println("Inside Testimonila Date");
        }
        
        if(localName.equalsIgnoreCase("testimonialDeleteStatus")){
            buff = new StringBuffer("");
            buffering = true;
            System.out.println("Inside Testimonila Delete status");
        }
        
        if(localName.equalsIgnoreCase("testimonialActiveStatus")){
            buff = new StringBuffer("");
            buffering = true;
            System.out.println("Inside Testimonila Active status");
        }
        
        
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Concatenate character data
        
        if(buffering){
            currentValue += new String(ch, start, length);
            // buff receives the same chunks as currentValue, up to the end tag. Name and Description
            // are read from buff, which is reset at each of their start tags.
            buff.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName,
            String qName) throws SAXException {
        // Assign the data to the data model
        
        buffering = false;
        
        // UpdateStatus is read outside the status check, so its own end tag switches storing on or
        // off: for example <UpdateStatus>1</UpdateStatus> makes later testimonial fields fill
        // items, while any other text leaves itemsList unchanged.
        if(localName.equalsIgnoreCase("UpdateStatus")){
            testiUpdateStatus = currentValue;
        }
        
        if(testiUpdateStatus.equalsIgnoreCase("1")){
        
            if (localName.equalsIgnoreCase("testimonialId")){
                buffering = false;
                System.out.println("Testimonial ID-----"+currentValue);
                item.setTestimonialId(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("Name")){
                buffering = false;
                // buff was reset at the Name start tag, so for a Name element with no child
                // elements it holds the same text as currentValue.
                name = buff.toString();
                
                System.out.println("Testimonial Name--"+name);
                item.setName(name);
            }
            
            else if (localName.equalsIgnoreCase("Description")){
                buffering = false;
                desc = buff.toString();
                
                System.out.println("Testimonial Desc--"+desc);
                item.setDescription(desc);
            }
            
            
            
            else if (localName.equalsIgnoreCase("Date")){
                buffering = false;
                System.out.println("Testimonial Date--"+currentValue);
                item.setDate(currentValue);
            }
            else if(localName.equalsIgnoreCase("testimonialDeleteStatus")){
                buffering = false;
                System.out.println("Testimonila Delete Status-"+currentValue);
                item.setTestiDeleteStatus(currentValue);
            }
            else if(localName.equalsIgnoreCase("testimonialActiveStatus")){
                buffering = false;
                System.out.println("Testimonila Active Status-"+currentValue);
                item.setTestimonialActiveStatus(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("testimonial")){
                // Added at the testimonial end tag, after its child fields have been set; the
                // object itself is stored, and the next testimonial start tag replaces item with a
                // new one.
                itemsList.add(item);
            }
        }
    }
}
