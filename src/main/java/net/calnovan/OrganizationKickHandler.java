/*
 * An OrganizationKickoutParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationKickoutParser;

class OrganizationKickHandler extends OrganizationKickoutParser{

	final IqPacketRouter router;
	
	OrganizationKickHandler(IqPacketRouter router){
		this.router = router;
	}
}
