/*
 * An InviteToOrgParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.InviteToOrgParser;

class OrganizationInviteHandler extends InviteToOrgParser{

	final IqPacketRouter router;
	
	OrganizationInviteHandler(IqPacketRouter router){
		this.router = router;
	}
}
