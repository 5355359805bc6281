package net.calnovan;

import net.welvelix.parser.OrganizationRecordParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationRecordHandler extends OrganizationRecordParser{

	final IqPacketRouter router;
	
	OrganizationRecordHandler(IqPacketRouter router){
		this.router = router;
	}
}
