/*
 * Plain value holder with no logic. Each setter stores the parsed XML text as given and each
 * getter returns it, so the id, flags and dates all stay strings. A field the handler never set
 * reads back as null.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one special deal element, as the strings DealHandler read from the XML.
 */
public class DealGetterSetter {

	/**
	 * The id is text here even though it is numeric; callers convert it where a number is needed.
	 */
	private String dealId;
	private String imageUrl;
	private String imageName;
	private String name;
	private String description;
	private String shortDescription;
	/**
	 * The delete and active flags are raw strings, so checks on them are text comparisons.
	 */
	private String deleteStatus;
	private String activeStatus;
	/**
	 * Start and end dates are unparsed, so comparing them as strings orders them correctly only if
	 * the format is fixed-width and year first.
	 */
	private String startDate;
	private String endDate;

	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
