package net.calnovan;

import net.welvelix.parser.ActiveMedalIqParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class ActiveMedalIqHandler extends ActiveMedalIqParser{

	final IqPacketRouter router;
	
	ActiveMedalIqHandler(IqPacketRouter router){
		this.router = router;
	}
}
