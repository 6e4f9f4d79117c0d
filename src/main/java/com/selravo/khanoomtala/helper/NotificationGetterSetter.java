/*
 * Holds one notification's string fields, which NotificationHandler sets during parsing and
 * callers read back through the getters; fields never set stay null.
 */
package com.selravo.khanoomtala.helper;

public class NotificationGetterSetter {
	
	/**
	 * Fields are package-private, so code in the same package can read them without the getters.
	 */
	String notId,notName,description,status,notiDelStatus,startDate;
	
	public String getNotId() {
		return notId;
	}

	public void setNotId(String ID) {
		notId = ID;
	}

	public String getNotName() {
		return notName;

	}

	public void setNotName(String name) {
		notName = name;
	}

	public String getDesc() {
		return description;
	}

	public void setDesc(String desc) {
		description = desc;
	}
	
	public String getStatus() {
		return status;
	}

	/**
	 * Receives the notActiveStatus element's text, while setDelStatus receives notDeleteStatus.
	 */
	public void setStatus(String notStatus) {
		this.status = notStatus;
	}
	
	public String getDelStatus() {
		return notiDelStatus;
	}

	public void setDelStatus(String delStatus) {
		this.notiDelStatus = delStatus;
	}
	
	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String sdate) {
		this.startDate = sdate;
	}
	
	
		
	
}
