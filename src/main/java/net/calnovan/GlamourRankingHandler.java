/*
 * GlobalGlamourParser subclass holding the IqPacketRouter it was constructed with, unchanged.
 */
package net.calnovan;

import net.welvelix.parser.GlobalGlamourParser;

class GlamourRankingHandler extends GlobalGlamourParser{

	final IqPacketRouter router;
	
	GlamourRankingHandler(IqPacketRouter router){
		this.router = router;
	}
}
