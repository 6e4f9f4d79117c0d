/*
 * Parses a server XML response into RouteGetterSetter objects through SAX callbacks that share
 * currentValue, buffering, buff and item. Every start tag clears currentValue and turns buffering
 * on, and characters appends text while buffering is on. Every end tag turns buffering off and
 * copies currentValue into the current item according to the tag name. The mapStatus element sets
 * the static mapUpdateStatus, and values are stored and finished map items added to itemsList only
 * while that status is "1", so mapStatus has to come before the map elements. Tag names are
 * matched ignoring case.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RouteHandler extends DefaultHandler{
    
    /**
     * Static, so it is shared by every RouteHandler and keeps its value between parses; a later
     * parse whose mapStatus has not arrived yet still acts on the last status seen.
     */
    public static String mapUpdateStatus = "";
    
    //For receiving all the elements
    StringBuffer buff = null;
    /**
     * Set from buff when the matching end tags arrive, while the item itself receives currentValue
     * for those elements.
     */
    String contactDetails, businessDetails, fb, tw, yt, abt;
    
    //For storing current value of the Elements
    String currentValue = "";
    
    //For receiving character data
    boolean buffering = false;

    /**
     * The map entry being filled; it stays null until the first map start tag, so once the status
     * is "1" every field element has to sit inside a map element.
     */
    RouteGetterSetter item = null;
    private ArrayList<RouteGetterSetter> itemsList = new ArrayList<RouteGetterSetter>();
    
    /**
     * Returns the list itself, which keeps growing if the same handler is used for another parse.
     */
    public ArrayList<RouteGetterSetter> getItemsList(){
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
        // Clearing here gives each element its own text, and the buffering flag set just above
        // means every element's text is collected, not only the tags listed below, which is how
        // BgImageUrl, AddressLine1 and the other unlisted fields get their values.
        currentValue = "";
        
        //Restaurant
        if (localName.equalsIgnoreCase("DemoRestaurant")){
            // These blocks only replace buff with an empty buffer, since buffering is already true
            // for every element.
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if(localName.equalsIgnoreCase("mapUpdate")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if(localName.equalsIgnoreCase("mapStatus")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        //Getting Values from the Server Side XML file
        //Main Node
        if (localName.equalsIgnoreCase("map")){
            // A new object for each map element; the previous one was already added to itemsList
            // at its end tag if the status was "1".
            item = new RouteGetterSetter();
        }
        
        if (localName.equalsIgnoreCase("mapId")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("latitude")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("longitude")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("other")){
            buff = new StringBuffer("");
            buffering = true;
            System.out.println("Locale Name Inside Other Details--"+localName);

        }
        
        if (localName.equalsIgnoreCase("ContactDetails")){
            buff = new StringBuffer("");
            buffering = true;
            System.out.println("Locale Name Inside Contact Details--"+localName);
        }
        
        else if (localName.equalsIgnoreCase("BusinessDetails")){
            buff = new StringBuffer("");
            buffering = true;

        }
        
        
        if (localName.equalsIgnoreCase("FacebookLink")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("TwitterLink")){
            buff = new StringBuffer("");
            buffering = true;
        }
        
        if (localName.equalsIgnoreCase("YoutubeLink")){
            
            buff = new StringBuffer("");
            buffering = true;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Concatenate character data
        
        //Concatenating currentValue with received element data
        if(buffering){
            // Buffering stays on until the end tag, so if the parser splits an element's text into
            // several calls, every part reaches currentValue.
            currentValue += new String(ch, start, length);
        }
    }

    /**
     * Turning buffering off first drops text that falls between an end tag and the next start tag,
     * such as indentation, so currentValue still holds the element's own text when it is assigned
     * below.
     */
    @Override
    public void endElement(String namespaceURI, String localName,
            String qName) throws SAXException {
        // Assign the data to the data model
        
        buffering = false;
        // The status is read before the check that follows, so the mapStatus end tag takes effect
        // at once: for example <mapStatus>1</mapStatus> makes later field tags fill the item,
        // while 0 leaves every map unstored and itemsList empty. The text is compared as is, so
        // surrounding whitespace keeps it from matching "1".
        if(localName.equalsIgnoreCase("mapStatus")){
            mapUpdateStatus = currentValue;
            System.out.println("Map Update Status-"+mapUpdateStatus);
        }
        //Check status of the Map Update
        if(mapUpdateStatus.equalsIgnoreCase("1")){
        
            // Only one branch runs per end tag, and the first tag name that matches, ignoring
            // case, is the one used.
            if (localName.equalsIgnoreCase("mapId")){
                buffering = false;
                System.out.println("Map Id-"+currentValue);
                item.setMapId(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("latitude")){
                buffering = false;
                System.out.println("Latitude---"+currentValue);
                item.setLatitude(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("longitude")){
                buffering = false;
                System.out.println("Latitude---"+currentValue);
                item.setLongitude(currentValue);
            }
            else if (localName.equalsIgnoreCase("other")){
                buffering = false;
                System.out.println("Other---"+currentValue);
                item.setOther(currentValue);
            }
            else if (localName.equalsIgnoreCase("ContactDetails")){
                buffering = false;
                // contactDetails is copied from buff, while the item is given currentValue, the
                // text collected since the ContactDetails start tag.
                contactDetails = buff.toString();
                System.out.println("Contact Details---"+currentValue);
                item.setContactDetails(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("BusinessDetails")){
                buffering = false;
                businessDetails = buff.toString();
                
                item.setBusinessDetails(currentValue);
            }
            

            else if (localName.equalsIgnoreCase("FacebookLink")){
                buffering = false;
                fb = buff.toString();
                System.out.println("Facebook Link--"+fb);
                item.setFacebookLink(currentValue);
            }
            else if (localName.equalsIgnoreCase("TwitterLink")){
                buffering  = false;
                tw = buff.toString();
                System.out.println("Facebook Link--"+tw);
                item.setTwitterLink(currentValue);
            }
            else if (localName.equalsIgnoreCase("YoutubeLink")){
                buffering = false;
                yt = buff.toString();
                System.out.println("Youtube Link--"+yt);
                item.setYoutubeLink(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("BgImageUrl")){
                System.out.println("Bg Image URL--"+currentValue);
                item.setBgImageUrl(currentValue);
            }
            else if (localName.equalsIgnoreCase("BgImageName")){
                item.setBgImageName(currentValue);
            }
            
            // Business details.
            else if (localName.equalsIgnoreCase("AddressLine1")){
                item.setAddressLine1(currentValue);
            }
            else if (localName.equalsIgnoreCase("AddressLine2")){
                item.setAddressLine2(currentValue);
            }
            else if (localName.equalsIgnoreCase("AddressLine3")){
                item.setAddressLine3(currentValue);
            }
            else if (localName.equalsIgnoreCase("AddressLine4")){
                item.setAddressLine4(currentValue);
            }
            else if (localName.equalsIgnoreCase("AddressLine5")){
                item.setAddressLine5(currentValue);
            }
            else if (localName.equalsIgnoreCase("Phone")){
                item.setPhone(currentValue);
            }
            else if (localName.equalsIgnoreCase("Email")){
                item.setEmail(currentValue);
            }
            else if (localName.equalsIgnoreCase("Website")){
                item.setWebsite(currentValue);
            }
            else if (localName.equalsIgnoreCase("Fax")){
                item.setFax(currentValue);
            }
            else if (localName.equalsIgnoreCase("Latitude")){
                item.setLatitude(currentValue);
            }
            else if (localName.equalsIgnoreCase("Longitude")){
                item.setLongitude(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour1")){
                item.setWorkingHour1(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour2")){
                item.setWorkingHour2(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour3")){
                item.setWorkingHour3(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour4")){
                item.setWorkingHour4(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour5")){
                item.setWorkingHour5(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour6")){
                item.setWorkingHour6(currentValue);
            }
            else if (localName.equalsIgnoreCase("WorkingHour7")){
                item.setWorkingHour7(currentValue);
            }
            
            //Delete and Active Status
            else if(localName.equalsIgnoreCase("mapDeleteStatus")){
                // Delete, active and order values are passed on as the raw element text, with
                // nothing here interpreting them.
                item.setMapDeleteStatus(currentValue);
            }
            
            else if(localName.equalsIgnoreCase("mapActiveStatus")){
                item.setMapActiveStatus(currentValue);
            }
            
            //Order
            else if(localName.equalsIgnoreCase("mapOrder")){
                item.setMapOrder(currentValue);
            }
            
            else if (localName.equalsIgnoreCase("map")){
                // This is the last branch, so a map entry is added only after all of its child
                // elements have been assigned; the item object itself is stored, and the next map
                // start tag replaces item with a new one.
                itemsList.add(item);
            }
        }
    }

}
