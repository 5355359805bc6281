package net.calnovan;

import net.welvelix.parser.InviteCodeParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class InviteCodeHandler extends InviteCodeParser{

	final IqPacketRouter router;
	
	InviteCodeHandler(IqPacketRouter router){
		this.router = router;
	}
}
