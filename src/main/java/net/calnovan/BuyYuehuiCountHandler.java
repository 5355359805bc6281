package net.calnovan;

import net.welvelix.parser.BuyYuehuiCountParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class BuyYuehuiCountHandler extends BuyYuehuiCountParser{

	final IqPacketRouter router;
	
	BuyYuehuiCountHandler(IqPacketRouter router){
		this.router = router;
	}
}
