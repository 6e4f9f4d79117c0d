/*
 * Plain value holder. Setters store the parsed XML text as given and getters return it, with no
 * conversion or checks. Ids, flags and dates therefore stay strings for callers to parse, and any
 * field never set reads back as null.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one discount coupon element, as the strings DCouponHandler read from the XML.
 */
public class DCouponGetterSetter {

	private String couponID;
	private String imgURL;
	private String imgName;
	private String couponName;
	private String desc;
	private String sdesc;
	/**
	 * The delete and active flags are kept as raw strings, so callers compare them as text, not as
	 * booleans or numbers.
	 */
	private String delete;
	private String active;
	/**
	 * Start and end dates are unparsed text, in whatever format the XML carried.
	 */
	private String sDate;
	private String eDate;

	public String getCouponID() {
		return couponID;
	}

	public void setCouponID(String couponID) {
		this.couponID = couponID;
	}

	public String getImgURL() {
		return imgURL;
	}

	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSdesc() {
		return sdesc;
	}

	public void setSdesc(String sdesc) {
		this.sdesc = sdesc;
	}

	public String getDelete() {
		return delete;
	}

	public void setDelete(String delete) {
		this.delete = delete;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getsDate() {
		return sDate;
	}

	public void setsDate(String sDate) {
		this.sDate = sDate;
	}

	public String geteDate() {
		return eDate;
	}

	public void seteDate(String eDate) {
		this.eDate = eDate;
	}
}
