/*
 * Plain holder for one team member's values, all kept as the strings set on it with no parsing or
 * checks. Every field stays null until its setter is called, and a second call simply replaces the
 * first value.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one team member element, as the strings OurTeamHandler read from the XML.
 */
public class OurTeamGetterSetter {

	private String teamId;
	private String imageUrl;
	private String imageName;
	private String name;
	private String description;
	/**
	 * Status flags are text, so callers compare them as strings rather than as numbers or
	 * booleans.
	 */
	private String deleteStatus;
	private String activeStatus;

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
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
}
