/*
 * Extends OrganizationsPlazaNewMessageParser and only keeps the IqPacketRouter passed to its
 * constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationsPlazaNewMessageParser;

class PlazaNewMessageHandler extends OrganizationsPlazaNewMessageParser{

	final IqPacketRouter router;
	
	PlazaNewMessageHandler(IqPacketRouter router){
		this.router = router;
	}
}
