package net.calnovan;

import net.welvelix.parser.XiehouInfoParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class XiehouInfoHandler extends XiehouInfoParser{

	final IqPacketRouter router;
	
	XiehouInfoHandler(IqPacketRouter router){
		this.router = router;
	}
}
