/*
 * Inherits OrganizationJoinRejectParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationJoinRejectParser;

class OrgJoinRejectHandler extends OrganizationJoinRejectParser{

	final IqPacketRouter router;
	
	OrgJoinRejectHandler(IqPacketRouter router){
		this.router = router;
	}
}
