package net.calnovan;

import net.welvelix.parser.LimitGiftParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class LimitGiftHandler extends LimitGiftParser{

	final IqPacketRouter router;
	
	LimitGiftHandler(IqPacketRouter router){
		this.router = router;
	}
}
