/*
 * Inherits OrganizationCreateParser's behaviour and stores the given IqPacketRouter in a final
 * field.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationCreateParser;

class OrgCreateHandler extends OrganizationCreateParser{

	final IqPacketRouter router;
	
	OrgCreateHandler(IqPacketRouter router){
		this.router = router;
	}
}
