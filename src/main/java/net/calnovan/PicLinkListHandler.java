package net.calnovan;

import net.welvelix.parser.PicLinkListParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class PicLinkListHandler extends PicLinkListParser{

	final IqPacketRouter router;
	
	PicLinkListHandler(IqPacketRouter router){
		this.router = router;
	}
}
