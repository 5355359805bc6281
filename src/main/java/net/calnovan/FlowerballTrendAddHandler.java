/*
 * Extends FlowerballTrendAddParser and only keeps the IqPacketRouter passed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.FlowerballTrendAddParser;

class FlowerballTrendAddHandler extends FlowerballTrendAddParser{

	final IqPacketRouter router;
	
	FlowerballTrendAddHandler(IqPacketRouter router){
		this.router = router;
	}
}
