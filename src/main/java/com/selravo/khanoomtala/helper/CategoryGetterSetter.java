/*
 * CategoryHandler fills it through the setters as each child element closes, then adds it to its
 * list; nothing here parses or checks the values.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one Category element. Every value is the string read from the XML.
 */
public class CategoryGetterSetter {
	/**
	 * Every field starts as null, so a getter returns null for any element the XML did not
	 * contain. Numeric values such as catId, catStatus and catOrder stay strings.
	 */
	String catId,catName,catImageName,catImage,catParentId,catDeleteStatus,catStatus,catOrder,updateStatus;

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public String getCatImageName() {
		return catImageName;
	}

	public void setCatImageName(String catImageName) {
		this.catImageName = catImageName;
	}

	public String getCatImage() {
		return catImage;
	}

	public void setCatImage(String catImage) {
		this.catImage = catImage;
	}

	public String getCatParentId() {
		return catParentId;
	}

	public void setCatParentId(String catParentId) {
		this.catParentId = catParentId;
	}

	public String getCatDeleteStatus() {
		return catDeleteStatus;
	}

	public void setCatDeleteStatus(String catDeleteStatus) {
		this.catDeleteStatus = catDeleteStatus;
	}

	public String getCatStatus() {
		return catStatus;
	}

	public void setCatStatus(String catStatus) {
		this.catStatus = catStatus;
	}

	public String getCatOrder() {
		return catOrder;
	}

	public void setCatOrder(String catOrder) {
		this.catOrder = catOrder;
	}

	
}
