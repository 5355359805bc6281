/*
 * An OrganizationExitParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationExitParser;

class OrganizationQuitHandler extends OrganizationExitParser{

	final IqPacketRouter router;
	
	OrganizationQuitHandler(IqPacketRouter router){
		this.router = router;
	}
}
