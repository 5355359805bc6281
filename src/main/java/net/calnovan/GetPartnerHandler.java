/*
 * XiehouInfoParser subclass keeping the IqPacketRouter given at construction.
 */
package net.calnovan;

import net.welvelix.parser.XiehouInfoParser;

class GetPartnerHandler extends XiehouInfoParser{

	final IqPacketRouter router;
	
	GetPartnerHandler(IqPacketRouter router){
		this.router = router;
	}
}
