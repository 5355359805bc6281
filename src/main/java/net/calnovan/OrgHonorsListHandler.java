/*
 * Inherits OrganizationHonorsParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationHonorsParser;

class OrgHonorsListHandler extends OrganizationHonorsParser{

	final IqPacketRouter router;
	
	OrgHonorsListHandler(IqPacketRouter router){
		this.router = router;
	}
}
