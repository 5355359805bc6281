package net.calnovan;

import net.welvelix.parser.OrganizationsSpecificQueryParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationsSpecificQueryHandler extends OrganizationsSpecificQueryParser{

	final IqPacketRouter router;
	
	OrganizationsSpecificQueryHandler(IqPacketRouter router){
		this.router = router;
	}
}
