package net.calnovan;

import net.welvelix.parser.OrganizationsPlazaStyleParser;

/**
 * Same parser base as PlazaStyleHandler; holds its own IqPacketRouter reference.
 */
class PlazaStyleHandler2 extends OrganizationsPlazaStyleParser{

	final IqPacketRouter router;
	
	PlazaStyleHandler2(IqPacketRouter router){
		this.router = router;
	}
}
