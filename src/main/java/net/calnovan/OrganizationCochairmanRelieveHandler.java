package net.calnovan;

import net.welvelix.parser.OrganizationCochairmanRelieveParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationCochairmanRelieveHandler extends OrganizationCochairmanRelieveParser{

	final IqPacketRouter router;
	
	OrganizationCochairmanRelieveHandler(IqPacketRouter router){
		this.router = router;
	}
}
