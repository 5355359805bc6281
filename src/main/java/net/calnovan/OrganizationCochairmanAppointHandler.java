package net.calnovan;

import net.welvelix.parser.OrganizationCochairmanAppointParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationCochairmanAppointHandler extends OrganizationCochairmanAppointParser{

	final IqPacketRouter router;
	
	OrganizationCochairmanAppointHandler(IqPacketRouter router){
		this.router = router;
	}
}
