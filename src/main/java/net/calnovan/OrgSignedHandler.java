/*
 * Inherits OrganizationsSignedParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationsSignedParser;

class OrgSignedHandler extends OrganizationsSignedParser{

	final IqPacketRouter router;
	
	OrgSignedHandler(IqPacketRouter router){
		this.router = router;
	}
}
