/*
 * Extends OrganizationJoinParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationJoinParser;

class OrgJoinHandler extends OrganizationJoinParser{

	final IqPacketRouter router;
	
	OrgJoinHandler(IqPacketRouter router){
		this.router = router;
	}
}
