package net.calnovan;

import net.welvelix.parser.OrganizationsPlazaStyleParser;

/**
 * Shares OrganizationsPlazaStyleParser with PlazaStyleHandler2; keeps the given IqPacketRouter.
 */
class PlazaStyleHandler extends OrganizationsPlazaStyleParser{

	final IqPacketRouter router;
	
	PlazaStyleHandler(IqPacketRouter router){
		this.router = router;
	}
}
