/*
 * Plain value holder for one information record, with no logic. Each setter stores the parsed XML
 * text as given and each getter returns it, so numbers, coordinates and flags all stay strings.
 * Most fields match info_update's columns by name, which makes copying into that table one field
 * per column. A field the handler never set reads back as null.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one information element (about text, contact, links, address, hours, background image),
 * as the strings InformationHandler read from the XML.
 */
public class InformationGetterSetter {

	/**
	 * Text as given, like every field here; info_update also declares updateStatus as TEXT.
	 */
	private String updateStatus;
	private String aboutTitle;
	private String aboutDetails;
	private String contactDetails;
	private String businessDetails;
	private String facebookLink;
	private String twitterLink;
	private String youtubeLink;
	/**
	 * The background image has both a URL and a name here, while info_update has a single bgImage
	 * column.
	 */
	private String bgImageUrl;
	private String bgImageName;
	/**
	 * Five separate address lines, any of which may be null or empty. Contact shows the same
	 * five-line layout for map locations and drops the empty lines.
	 */
	private String addressLine1;
	private String addressLine2;
	private String addressLine3;
	private String addressLine4;
	private String addressLine5;
	/**
	 * Declared in a different order from info_update's phone, fax, email and website. The getters
	 * go by name, so the order of fields here does not matter.
	 */
	private String phone;
	private String email;
	private String website;
	private String fax;
	/**
	 * Latitude and longitude are strings, so callers must parse them, for example with
	 * Double.parseDouble, before using them as coordinates. A null or empty value throws there.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Seven hour lines, one per setter, matching workingHour1 to workingHour7 in info_update.
	 */
	private String workingHour1;
	private String workingHour2;
	private String workingHour3;
	private String workingHour4;
	private String workingHour5;
	private String workingHour6;
	private String workingHour7;

	/**
	 * Each accessor pair reads or replaces one field with no checks; setting null clears the
	 * field.
	 */
	public String getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	public String getAboutTitle() {
		return aboutTitle;
	}

	public void setAboutTitle(String aboutTitle) {
		this.aboutTitle = aboutTitle;
	}

	public String getAboutDetails() {
		return aboutDetails;
	}

	public void setAboutDetails(String aboutDetails) {
		this.aboutDetails = aboutDetails;
	}

	public String getContactDetails() {
		return contactDetails;
	}

	public void setContactDetails(String contactDetails) {
		this.contactDetails = contactDetails;
	}

	public String getBusinessDetails() {
		return businessDetails;
	}

	public void setBusinessDetails(String businessDetails) {
		this.businessDetails = businessDetails;
	}

	public String getFacebookLink() {
		return facebookLink;
	}

	public void setFacebookLink(String facebookLink) {
		this.facebookLink = facebookLink;
	}

	public String getTwitterLink() {
		return twitterLink;
	}

	public void setTwitterLink(String twitterLink) {
		this.twitterLink = twitterLink;
	}

	public String getYoutubeLink() {
		return youtubeLink;
	}

	public void setYoutubeLink(String youtubeLink) {
		this.youtubeLink = youtubeLink;
	}

	public String getBgImageUrl() {
		return bgImageUrl;
	}

	public void setBgImageUrl(String bgImageUrl) {
		this.bgImageUrl = bgImageUrl;
	}

	public String getBgImageName() {
		return bgImageName;
	}

	public void setBgImageName(String bgImageName) {
		this.bgImageName = bgImageName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getAddressLine4() {
		return addressLine4;
	}

	public void setAddressLine4(String addressLine4) {
		this.addressLine4 = addressLine4;
	}

	public String getAddressLine5() {
		return addressLine5;
	}

	public void setAddressLine5(String addressLine5) {
		this.addressLine5 = addressLine5;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getWorkingHour1() {
		return workingHour1;
	}

	public void setWorkingHour1(String workingHour1) {
		this.workingHour1 = workingHour1;
	}

	public String getWorkingHour2() {
		return workingHour2;
	}

	public void setWorkingHour2(String workingHour2) {
		this.workingHour2 = workingHour2;
	}

	public String getWorkingHour3() {
		return workingHour3;
	}

	public void setWorkingHour3(String workingHour3) {
		this.workingHour3 = workingHour3;
	}

	public String getWorkingHour4() {
		return workingHour4;
	}

	public void setWorkingHour4(String workingHour4) {
		this.workingHour4 = workingHour4;
	}

	public String getWorkingHour5() {
		return workingHour5;
	}

	public void setWorkingHour5(String workingHour5) {
		this.workingHour5 = workingHour5;
	}

	public String getWorkingHour6() {
		return workingHour6;
	}

	public void setWorkingHour6(String workingHour6) {
		this.workingHour6 = workingHour6;
	}

	public String getWorkingHour7() {
		return workingHour7;
	}

	public void setWorkingHour7(String workingHour7) {
		this.workingHour7 = workingHour7;
	}
}
