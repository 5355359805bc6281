/*
 * Subclasses OrganizationJoinSuccessParser without overriding anything, keeping the constructor's
 * IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationJoinSuccessParser;

class OrgJoinSuccessHandler extends OrganizationJoinSuccessParser{

	final IqPacketRouter router;
	
	OrgJoinSuccessHandler(IqPacketRouter router){
		this.router = router;
	}
}
