/*
 * Extends OrganizationInfoParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationInfoParser;

class OrgInfoHandler extends OrganizationInfoParser{

	final IqPacketRouter router;
	
	OrgInfoHandler(IqPacketRouter router){
		this.router = router;
	}
}
