package net.calnovan;

import net.welvelix.parser.UnWeiboBindParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class UnWeiboBindHandler extends UnWeiboBindParser{

	final IqPacketRouter router;
	
	UnWeiboBindHandler(IqPacketRouter router){
		this.router = router;
	}
}
