/*
 * Inherits all parsing from ActiveMedalIqParser and keeps the given IqPacketRouter, set once.
 */
package net.calnovan;

import net.welvelix.parser.ActiveMedalIqParser;

class HonorsItemLightHandler extends ActiveMedalIqParser{

	final IqPacketRouter router;
	
	HonorsItemLightHandler(IqPacketRouter router){
		this.router = router;
	}
}
