/*
 * Plain holder of six String fields, each stored and returned unchanged by its own setter and
 * getter, with no checks or conversion.
 */
package com.selravo.khanoomtala.helper;

/**
 * Holds one testimonial element, as the strings TestimonialHandler read from the XML.
 */
public class TestimonialGetterSetter {

	private String testimonialId;
	private String name;
	private String description;
	/**
	 * Kept as the text given, not parsed into a date, so ordering or formatting is left to
	 * callers.
	 */
	private String date;
	/**
	 * Both status fields stay strings, so callers compare their text rather than test a boolean;
	 * each is null until its setter runs.
	 */
	private String testiDeleteStatus;
	private String testimonialActiveStatus;

	public String getTestimonialId() {
		return testimonialId;
	}

	public void setTestimonialId(String testimonialId) {
		this.testimonialId = testimonialId;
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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTestiDeleteStatus() {
		return testiDeleteStatus;
	}

	public void setTestiDeleteStatus(String testiDeleteStatus) {
		this.testiDeleteStatus = testiDeleteStatus;
	}

	public String getTestimonialActiveStatus() {
		return testimonialActiveStatus;
	}

	public void setTestimonialActiveStatus(String testimonialActiveStatus) {
		this.testimonialActiveStatus = testimonialActiveStatus;
	}
}
