package net.calnovan;

import net.welvelix.parser.SetRankLocationParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class SetRankLocationHandler extends SetRankLocationParser{

	final IqPacketRouter router;
	
	SetRankLocationHandler(IqPacketRouter router){
		this.router = router;
	}
}
