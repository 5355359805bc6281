/*
 * Inherits OrganizationListParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationListParser;

class OrgGetAllHandler extends OrganizationListParser{

	final IqPacketRouter router;
	
	OrgGetAllHandler(IqPacketRouter router){
		this.router = router;
	}
}
