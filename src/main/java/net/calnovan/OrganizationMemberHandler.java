/*
 * Extends OrganizationMemberListParser and only keeps the IqPacketRouter passed to its
 * constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationMemberListParser;

class OrganizationMemberHandler extends OrganizationMemberListParser{

	final IqPacketRouter router;
	
	OrganizationMemberHandler(IqPacketRouter router){
		this.router = router;
	}
}
