/*
 * OrganizationCochairmanAppointParser subclass holding a final reference to the IqPacketRouter
 * passed in.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationCochairmanAppointParser;

class CochairmanAppointHandler extends OrganizationCochairmanAppointParser{

	final IqPacketRouter router;
	
	CochairmanAppointHandler(IqPacketRouter router){
		this.router = router;
	}
}
