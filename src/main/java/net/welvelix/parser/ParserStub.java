package net.welvelix.parser;

/**
 * Declares an empty public class that has no declared fields or methods.
 */
public class ParserStub {
}
