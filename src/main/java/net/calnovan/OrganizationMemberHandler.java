package net.calnovan;

import net.welvelix.parser.OrganizationMemberParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationMemberHandler extends OrganizationMemberParser{

	final IqPacketRouter router;
	
	OrganizationMemberHandler(IqPacketRouter router){
		this.router = router;
	}
}
