package net.calnovan;

import net.welvelix.parser.OrganizationQuitParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationQuitHandler extends OrganizationQuitParser{

	final IqPacketRouter router;
	
	OrganizationQuitHandler(IqPacketRouter router){
		this.router = router;
	}
}
