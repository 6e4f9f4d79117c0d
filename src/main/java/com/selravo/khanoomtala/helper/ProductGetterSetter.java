/*
 * Plain holder for one product's values, every one a String exactly as set, with no parsing,
 * trimming or checks. Fields are null until set, and each setter overwrites the earlier value.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one product element, as the strings ProductHandler read from the XML.
 */
public class ProductGetterSetter {

	private String productId;
	private String productName;
	private String productDesc;
	private String imageName;
	private String imageUrl;
	/**
	 * Kept as text, so values such as "95.50" or an empty string survive unchanged, and any
	 * numeric use must parse them first.
	 */
	private String productPrice;
	/**
	 * Category id as text; matching it against a category's id is a string comparison.
	 */
	private String catId;
	private String productDeleteStatus;
	private String productStatus;
	/**
	 * As text, "10" sorts before "9" when compared directly, so numeric ordering needs parsing.
	 */
	private String productOrder;
	private String serviceStatus;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getProductDeleteStatus() {
		return productDeleteStatus;
	}

	public void setProductDeleteStatus(String productDeleteStatus) {
		this.productDeleteStatus = productDeleteStatus;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	public String getProductOrder() {
		return productOrder;
	}

	public void setProductOrder(String productOrder) {
		this.productOrder = productOrder;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}
}
