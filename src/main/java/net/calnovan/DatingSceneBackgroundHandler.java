package net.calnovan;

import net.welvelix.parser.DatingSceneBackgroundParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class DatingSceneBackgroundHandler extends DatingSceneBackgroundParser{

	final IqPacketRouter router;
	
	DatingSceneBackgroundHandler(IqPacketRouter router){
		this.router = router;
	}
}
