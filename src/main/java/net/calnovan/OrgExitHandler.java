/*
 * Extends OrganizationExitParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationExitParser;

class OrgExitHandler extends OrganizationExitParser{

	final IqPacketRouter router;
	
	OrgExitHandler(IqPacketRouter router){
		this.router = router;
	}
}
