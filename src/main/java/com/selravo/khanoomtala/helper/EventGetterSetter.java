package com.selravo.khanoomtala.helper;

/**
 * Plain string holder for one event. Every field stays null until its setter is called, and the
 * setters store values exactly as given.
 */
public class EventGetterSetter {

	String eventId;
	String imageName;
	String imageUrl;
	String imageOrder;
	String Caption;
	String eventDateTime;
	String activeStatus;
	String Description;
	String deleteStatus;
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

	/**
	 * EventHandler passes text whose single quotes are already doubled, so getCaption returns it
	 * in that form.
	 */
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

	/**
	 * Like the caption, descriptions set by EventHandler arrive with single quotes doubled.
	 */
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

	public void setImageUrl(String dealImageUrl) {
		this.imageUrl = dealImageUrl;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String dealImageName) {
		this.imageName = dealImageName;
	}

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(String dealstatus) {
		this.deleteStatus = dealstatus;
	}

	public void setActiveStatus(String dealstatus) {
		this.activeStatus = dealstatus;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

}
