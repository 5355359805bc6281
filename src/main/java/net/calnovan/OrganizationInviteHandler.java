package net.calnovan;

import net.welvelix.parser.OrganizationInviteParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationInviteHandler extends OrganizationInviteParser{

	final IqPacketRouter router;
	
	OrganizationInviteHandler(IqPacketRouter router){
		this.router = router;
	}
}
