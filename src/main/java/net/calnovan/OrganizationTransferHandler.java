/*
 * A RenmingOrgBossParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.RenmingOrgBossParser;

class OrganizationTransferHandler extends RenmingOrgBossParser{

	final IqPacketRouter router;
	
	OrganizationTransferHandler(IqPacketRouter router){
		this.router = router;
	}
}
