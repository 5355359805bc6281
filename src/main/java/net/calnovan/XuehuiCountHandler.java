package net.calnovan;

import net.welvelix.parser.XuehuiCountParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class XuehuiCountHandler extends XuehuiCountParser{

	final IqPacketRouter router;
	
	XuehuiCountHandler(IqPacketRouter router){
		this.router = router;
	}
}
