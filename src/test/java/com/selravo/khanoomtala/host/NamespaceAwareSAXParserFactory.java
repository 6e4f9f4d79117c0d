/*
 * Wraps the JDK's built-in SAX parser factory with namespace awareness switched on, so the parsers
 * it hands out report local names to handlers. Parser creation and feature calls all pass to that
 * single wrapped factory.
 */
package com.selravo.khanoomtala.host;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/** Host: Android's SAX parsers report localName; the JDK's do so only when namespace aware. */
public class NamespaceAwareSAXParserFactory extends SAXParserFactory {
	/**
	 * newDefaultInstance always gives the JDK's built-in factory, skipping the configurable lookup
	 * that newInstance performs.
	 */
	private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

	public NamespaceAwareSAXParserFactory() {
		// Only this flag and the feature calls reach the wrapped factory; setters such as
		// setValidating change only the wrapper's own fields.
		jdk.setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		return jdk.newSAXParser();
	}

	@Override
	public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		jdk.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return jdk.getFeature(name);
	}
}
