/*
 * OrganizationCochairmanRelieveParser subclass that keeps the IqPacketRouter given to its
 * constructor.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationCochairmanRelieveParser;

class CochairmanRelieveHandler extends OrganizationCochairmanRelieveParser{

	final IqPacketRouter router;
	
	CochairmanRelieveHandler(IqPacketRouter router){
		this.router = router;
	}
}
