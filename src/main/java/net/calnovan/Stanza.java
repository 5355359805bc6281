package net.calnovan;

/**
 * Base of the packets this client builds: the finished xml and the builder that writes it.
 */
public class Stanza {

	protected String xml;
	protected XmlBuilder xmlBuilder;

}
