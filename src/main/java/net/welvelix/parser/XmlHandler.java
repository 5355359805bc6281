package net.welvelix.parser;

/**
 * The handler a parser hands to its parse task: it receives the same events as an
 * IqElementHandler.
 */
public interface XmlHandler extends IqElementHandler {
}
