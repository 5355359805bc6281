/*
 * BuyYuehuiCountParser subclass keeping the IqPacketRouter given at construction, never
 * reassigned.
 */
package net.calnovan;

import net.welvelix.parser.BuyYuehuiCountParser;

class ChanceAddUsePropHandler extends BuyYuehuiCountParser{

	final IqPacketRouter router;
	
	ChanceAddUsePropHandler(IqPacketRouter router){
		this.router = router;
	}
}
