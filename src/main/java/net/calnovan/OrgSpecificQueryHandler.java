/*
 * Subclasses OrganizationsSpecificQueryParser without overriding anything, keeping the
 * constructor's IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationsSpecificQueryParser;

class OrgSpecificQueryHandler extends OrganizationsSpecificQueryParser{

	final IqPacketRouter router;
	
	OrgSpecificQueryHandler(IqPacketRouter router){
		this.router = router;
	}
}
