/*
 * Inherits OrganizationDissolveParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationDissolveParser;

class OrgDissolveHandler extends OrganizationDissolveParser{

	final IqPacketRouter router;
	
	OrgDissolveHandler(IqPacketRouter router){
		this.router = router;
	}
}
