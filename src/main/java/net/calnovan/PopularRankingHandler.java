/*
 * Inherits GlobalPopularParser's behaviour and stores the given IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.GlobalPopularParser;

class PopularRankingHandler extends GlobalPopularParser{

	final IqPacketRouter router;
	
	PopularRankingHandler(IqPacketRouter router){
		this.router = router;
	}
}
