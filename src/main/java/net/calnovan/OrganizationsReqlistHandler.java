package net.calnovan;

import net.welvelix.parser.OrganizationsReqlistParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationsReqlistHandler extends OrganizationsReqlistParser{

	final IqPacketRouter router;
	
	OrganizationsReqlistHandler(IqPacketRouter router){
		this.router = router;
	}
}
