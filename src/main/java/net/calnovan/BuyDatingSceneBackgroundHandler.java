package net.calnovan;

import net.welvelix.parser.BuyDatingSceneBackgroundParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class BuyDatingSceneBackgroundHandler extends BuyDatingSceneBackgroundParser{

	final IqPacketRouter router;
	
	BuyDatingSceneBackgroundHandler(IqPacketRouter router){
		this.router = router;
	}
}
