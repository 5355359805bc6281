package net.calnovan;

import net.welvelix.parser.XiuqiuRankParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class XiuqiuRankHandler extends XiuqiuRankParser{

	final IqPacketRouter router;
	
	XiuqiuRankHandler(IqPacketRouter router){
		this.router = router;
	}
}
