package net.calnovan;

import net.welvelix.parser.BindEmailSendAgainParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class BindEmailSendAgainHandler extends BindEmailSendAgainParser{

	final IqPacketRouter router;
	
	BindEmailSendAgainHandler(IqPacketRouter router){
		this.router = router;
	}
}
