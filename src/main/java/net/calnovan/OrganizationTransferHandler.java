package net.calnovan;

import net.welvelix.parser.OrganizationTransferParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationTransferHandler extends OrganizationTransferParser{

	final IqPacketRouter router;
	
	OrganizationTransferHandler(IqPacketRouter router){
		this.router = router;
	}
}
