/*
 * CouponHandler fills it as each field element closes; nothing here parses or checks the values.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one Coupon element, as the strings CouponHandler read from the XML.
 */
public class CouponGetterSetter {
	/**
	 * Some accessor names differ from the fields: the CouponId accessors use cpId and the ValidNo
	 * accessors use validno. Every field starts as null.
	 */
	String cpId,validno,activeNew,Name,Description,deleteStatus,UpdateStatus,activeStatus;

	public String getUpdateStatus() {
		return UpdateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		UpdateStatus = updateStatus;
	}

	/**
	 * Returns null until a cpId element has been read for this coupon.
	 */
	public String getCouponId() {
		return cpId;
	}

	public void setCouponId(String cpId) {
		this.cpId = cpId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getValidNo() {
		return validno;
	}

	public void setValidNo(String validno) {
		this.validno = validno;
	}

	public String getActiveNew() {
		return activeNew;
	}

	public void setActiveNew(String ActiveNew) {
		activeNew = ActiveNew;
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
