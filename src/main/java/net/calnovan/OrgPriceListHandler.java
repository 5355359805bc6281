package net.calnovan;

import net.welvelix.parser.OrganizationsPlazaStyleParser;

/**
 * Shares OrganizationsPlazaStyleParser with OrgPriceListNotifyHandler; keeps the given IqPacketRouter.
 */
class OrgPriceListHandler extends OrganizationsPlazaStyleParser{

	final IqPacketRouter router;
	
	OrgPriceListHandler(IqPacketRouter router){
		this.router = router;
	}
}
