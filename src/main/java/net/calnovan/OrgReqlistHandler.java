/*
 * Inherits OrganizationsReqlistParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationsReqlistParser;

class OrgReqlistHandler extends OrganizationsReqlistParser{

	final IqPacketRouter router;
	
	OrgReqlistHandler(IqPacketRouter router){
		this.router = router;
	}
}
