/*
 * XiuqiuRankParser subclass that holds the IqPacketRouter it is built with.
 */
package net.calnovan;

import net.welvelix.parser.XiuqiuRankParser;

class FlowerballRankingHandler extends XiuqiuRankParser{

	final IqPacketRouter router;
	
	FlowerballRankingHandler(IqPacketRouter router){
		this.router = router;
	}
}
