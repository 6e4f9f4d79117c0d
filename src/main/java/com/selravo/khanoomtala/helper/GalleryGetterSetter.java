/*
 * Plain value holder with no logic. Each setter stores the parsed XML text unchanged and each
 * getter returns it, so every field, numbers and flags included, is a string. A field the handler
 * never set reads back as null.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one gallery image element, as the strings GalleryHandler read from the XML.
 */
public class GalleryGetterSetter {

	private String imageId;
	private String imageUrl;
	private String imageName;
	private String caption;
	private String description;
	/**
	 * The delete and active flags stay raw strings, so checks on them are text comparisons.
	 */
	private String imageDeleteStatus;
	private String imageActiveStatus;
	/**
	 * The order is kept as text, so sorting these strings directly would put "10" before "2";
	 * parse them first to order by number.
	 */
	private String imageOrder;

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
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

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageDeleteStatus() {
		return imageDeleteStatus;
	}

	public void setImageDeleteStatus(String imageDeleteStatus) {
		this.imageDeleteStatus = imageDeleteStatus;
	}

	public String getImageActiveStatus() {
		return imageActiveStatus;
	}

	public void setImageActiveStatus(String imageActiveStatus) {
		this.imageActiveStatus = imageActiveStatus;
	}

	public String getImageOrder() {
		return imageOrder;
	}

	public void setImageOrder(String imageOrder) {
		this.imageOrder = imageOrder;
	}
}
