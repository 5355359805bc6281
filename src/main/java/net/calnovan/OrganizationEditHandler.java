package net.calnovan;

import net.welvelix.parser.OrganizationEditParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationEditHandler extends OrganizationEditParser{

	final IqPacketRouter router;
	
	OrganizationEditHandler(IqPacketRouter router){
		this.router = router;
	}
}
