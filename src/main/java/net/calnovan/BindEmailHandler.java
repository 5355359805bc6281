package net.calnovan;

import net.welvelix.parser.BindEmailParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class BindEmailHandler extends BindEmailParser{

	final IqPacketRouter router;
	
	BindEmailHandler(IqPacketRouter router){
		this.router = router;
	}
}
