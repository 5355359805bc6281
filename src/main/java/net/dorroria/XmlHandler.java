/*
 * Callbacks fired while walking a document, for its bounds and for each element by tag.
 */
package net.dorroria;

public interface XmlHandler {
    public void startDocument();
    public void endDocument();
    public void startElement(String tag);
    public void endElement(String tag);

}
