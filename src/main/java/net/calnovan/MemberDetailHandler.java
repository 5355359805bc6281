package net.calnovan;

import net.welvelix.parser.MemberDetailParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class MemberDetailHandler extends MemberDetailParser{

	final IqPacketRouter router;
	
	MemberDetailHandler(IqPacketRouter router){
		this.router = router;
	}
}
