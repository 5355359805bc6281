package net.calnovan;

import net.welvelix.parser.OrganizationDissolveParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationDissolveHandler extends OrganizationDissolveParser{

	final IqPacketRouter router;
	
	OrganizationDissolveHandler(IqPacketRouter router){
		this.router = router;
	}
}
