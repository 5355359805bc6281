/*
 * BuyDatingSceneBackgroundParser subclass holding the IqPacketRouter it is built with, set once.
 */
package net.calnovan;

import net.welvelix.parser.BuyDatingSceneBackgroundParser;

class DatingBackgroundsBuyHandler extends BuyDatingSceneBackgroundParser{

	final IqPacketRouter router;
	
	DatingBackgroundsBuyHandler(IqPacketRouter router){
		this.router = router;
	}
}
