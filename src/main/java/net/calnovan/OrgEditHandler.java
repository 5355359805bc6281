/*
 * Extends OrganizationEditParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationEditParser;

class OrgEditHandler extends OrganizationEditParser{

	final IqPacketRouter router;
	
	OrgEditHandler(IqPacketRouter router){
		this.router = router;
	}
}
