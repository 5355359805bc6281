package net.calnovan;

import net.welvelix.parser.OrganizationMemberListParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrgMembersListHandler extends OrganizationMemberListParser{

	final IqPacketRouter router;
	
	OrgMembersListHandler(IqPacketRouter router){
		this.router = router;
	}
}
