/*
 * Subclasses OrganizationJoinRequestParser without overriding anything, keeping the constructor's
 * IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationJoinRequestParser;

class OrgJoinRequestHandler extends OrganizationJoinRequestParser{

	final IqPacketRouter router;
	
	OrgJoinRequestHandler(IqPacketRouter router){
		this.router = router;
	}
}
