package net.dorroria;

/**
 * XmlReader for the gift and IQ parsers.
 */
public class XmlParserBase extends XmlReader {

	/**
	 * The text of the current element when it is the named one, else null.
	 */
	public String getText(String tag) {
		if (tag != null && !tag.equals(parser.getName()))
			return null;
		try {
			return readText();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
