/*
 * LimitGiftParser subclass that stores the IqPacketRouter passed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.LimitGiftParser;

class GiftLimitHandler extends LimitGiftParser{

	final IqPacketRouter router;
	
	GiftLimitHandler(IqPacketRouter router){
		this.router = router;
	}
}
