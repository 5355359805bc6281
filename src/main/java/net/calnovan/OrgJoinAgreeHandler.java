/*
 * Inherits OrganizationJoinAgreeParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationJoinAgreeParser;

class OrgJoinAgreeHandler extends OrganizationJoinAgreeParser{

	final IqPacketRouter router;
	
	OrgJoinAgreeHandler(IqPacketRouter router){
		this.router = router;
	}
}
