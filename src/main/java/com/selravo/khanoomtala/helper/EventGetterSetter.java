/*
 * Holds one event read from the XML feed, with every value kept as the raw string from the feed,
 * including the id, the image order and the date-time. EventHandler creates one per Event element
 * and fills it through the setters as each child tag closes; no value is parsed or checked here.
 */
package com.selravo.khanoomtala.helper;

public class EventGetterSetter {

	String eventId;
	String imageName;
	String imageUrl;
	/**
	 * Kept as text, so comparing two orders as strings puts "10" before "9".
	 */
	String imageOrder;
	String Caption;
	String eventDateTime;
	String activeStatus;
	String Description;
	String deleteStatus;
	/**
	 * EventHandler keeps the feed's UpdateStatus in its own static field and does not set this
	 * one.
	 */
	String UpdateStatus;

	public String getUpdateStatus() {
		return UpdateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		UpdateStatus = updateStatus;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	
	public String getCaption() {
		return Caption;
	}

	public void setCaption(String name) {
		this.Caption = name;
	}
	
	public String getImageOrder() {
		return imageOrder;
	}

	public void setImageOrder(String order) {
		this.imageOrder = order;
	}
	
	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}
	
	public String getEventDateTime() {
		return eventDateTime;
	}

	public void setEventDateTime(String dateTime) {
		this.eventDateTime = dateTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

}
