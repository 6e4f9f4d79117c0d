/*
 * Plain bean with no logic: each setter stores its argument as given, null included, and each
 * getter returns it unchanged. All three fields start null, so a value the parser never set reads
 * back as null.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds the update check answer: update status, update date and language, as the XML strings.
 */
public class CarmelinaUpdateGetterSetter {

	private String updateStatus;
	private String updateDate;
	private String language;

	public String getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
