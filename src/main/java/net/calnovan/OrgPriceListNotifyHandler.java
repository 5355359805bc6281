package net.calnovan;

import net.welvelix.parser.OrganizationsPlazaStyleParser;

/**
 * Same parser base as OrgPriceListHandler; holds its own IqPacketRouter reference.
 */
class OrgPriceListNotifyHandler extends OrganizationsPlazaStyleParser{

	final IqPacketRouter router;
	
	OrgPriceListNotifyHandler(IqPacketRouter router){
		this.router = router;
	}
}
